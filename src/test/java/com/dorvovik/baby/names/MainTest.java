/*
 * Checks that every entry on Main, whether the button or the label next to it, opens the same
 * place: Find, Favorites, Add, a random name dialog, or the About dialog, which its Close button
 * shuts.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main main;

	@Before
	public void openMain() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void eachButtonAndTheLabelBesideItLeadToTheSameScreen() {
		int[][] pairs = {
				{R.id.btnGoToFind, R.id.tvGoToFind},
				{R.id.btnGoToFavs, R.id.tvGoToFavs},
				{R.id.btnGoToAdd, R.id.tvGoToAdd}};
		Class<?>[] screens = {Find.class, NameTabHost.class, Add.class};
		// Row i of pairs must lead to screens[i]; getNextStartedActivity removes the intent it
		// returns, so each click is checked on its own.
		for (int i = 0; i < pairs.length; i++) {
			for (int id : pairs[i]) {
				main.findViewById(id).performClick();
				// Runs queued main-thread work so the click's activity start is recorded before it
				// is read.
				shadowOf(Looper.getMainLooper()).idle();
				Intent next = shadowOf(main).getNextStartedActivity();
				assertEquals(screens[i].getName(), next.getComponent().getClassName());
			}
		}
		for (int id : new int[] {R.id.btnGoToRandom, R.id.tvGoToRandom}) {
			main.findViewById(id).performClick();
			Dialog random = ShadowDialog.getLatestDialog();
			assertTrue(random.isShowing());
			// A random name's title is framed as "- name -", so only the opening is checked here.
			assertTrue(shadowOf(random).getTitle().toString().startsWith("- "));
			random.dismiss();
		}
	}

	@Test
	public void aboutShowsTheAboutTextAndCloseClosesIt() {
		for (int id : new int[] {R.id.btnGoToAbout, R.id.tvGoToAbout}) {
			main.findViewById(id).performClick();
			Dialog about = ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			assertEquals("About", shadowOf(about).getTitle().toString());
			// The dialog must show the about string resource unchanged.
			assertEquals(main.getString(R.string.about), ((TextView) about.findViewById(R.id.tvAbout)).getText().toString());
			about.findViewById(R.id.btnClose).performClick();
			assertFalse(about.isShowing());
		}
	}
}
