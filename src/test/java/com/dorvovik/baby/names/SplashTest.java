/*
 * Follows the launcher's start of the app: Splash shows a loading dialog while the name script
 * loads in the background, then starts Main and finishes. A second test gives Splash a context
 * without the app's assets and expects Main to open anyway.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashLoadsTheDatabaseThenOpensMain() throws Exception {
		// Background work is held back so the loading screen can be seen before it runs.
		List<Runnable> background = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		// Started as the launcher starts the app.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dorvovik.baby.names");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();

		// While the queued load has not run, the latest dialog is the loading dialog.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading...", shadowOf(loading).getMessage());

		// Running the held load and then idling the looper completes the load and whatever Splash
		// does after it on the main thread.
		background.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();

		// All 40 rows exist and none is starred yet, so the script ran in full on first open.
		MyDatabaseHelper db = new MyDatabaseHelper(splash);
		Cursor cur = db.select("SELECT COUNT(*) FROM tbl_baby_names WHERE is_fav = 'N';");
		cur.moveToFirst();
		assertEquals(40, cur.getInt(0));
		db.close();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Main is built from the intent Splash recorded, as the system would launch it.
		Main main = Robolectric.buildActivity(Main.class, next).setup().get();
		assertEquals("Simple Baby Name Generator", Screens.text(main, R.id.tvHeader));
		assertEquals(View.GONE, main.findViewById(R.id.ivHome).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ivSearch).getVisibility());
	}

	@Test
	public void splashStillOpensMainWhenTheNamesCannotBeRead() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Background work runs inline; the script cannot be opened from this context, yet Main
		// must still be started.
		Splash splash = Robolectric.buildActivity(SplashWithoutAssets.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	/** A Splash whose context has only the framework's assets, so the names' script cannot be opened. */
	public static class SplashWithoutAssets extends Splash {
		@Override
		public Context getBaseContext() {
			// Every call goes to the real base context except getAssets, which returns the
			// framework's assets, where the app's script is absent.
			return new ContextWrapper(super.getBaseContext()) {
				@Override
				public AssetManager getAssets() {
					return Resources.getSystem().getAssets();
				}
			};
		}
	}
}
