/*
 * Checks that the app is wired for system search, with NameTabHost as both the searchable and the
 * default search activity. A search for "al" must show its header at once but build the tabs only
 * after the background search has finished.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void searchListsTheNamesStartingWithTheQueryOnceTheSearchIsDone() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		// Only the app's own activities that accept ACTION_SEARCH are queried, and the first match
		// is taken.
		ActivityInfo searchable = pm.queryIntentActivities(new Intent(Intent.ACTION_SEARCH).setPackage(context.getPackageName()),
				PackageManager.GET_META_DATA).get(0).activityInfo;
		assertEquals(NameTabHost.class.getName(), searchable.name);
		assertEquals(R.xml.searchable, searchable.metaData.getInt("android.app.searchable"));
		assertEquals(".NameTabHost", pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("android.app.default_searchable"));

		List<Runnable> background = new ArrayList<Runnable>();
		// Background tasks are queued instead of run, so the state before the search completes can
		// be seen.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		Intent search = new Intent(Intent.ACTION_SEARCH).setClassName(context, searchable.name).putExtra(SearchManager.QUERY, "al");
		NameTabHost tabs = Robolectric.buildActivity(NameTabHost.class, search).setup().get();
		assertEquals("Search Results", Screens.text(tabs, R.id.tvHeader));
		// No tab is set up while the search is still filling the lists.
		assertNull(shadowOf(tabs.getTabHost()).getSpecByTag("Boy"));

		background.forEach(Runnable::run);
		// The queued work runs first, then the looper delivers its results to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		// The lowercase query matches names starting with "Al", so the match ignores case;
		// Alexander and Alexandra land in their own gender tabs.
		assertArrayEquals(new String[] {"Alden", "Alexander", "Alfred"}, Screens.names(Screens.startTab(tabs, "Boy", BoyTab.class)));
		assertArrayEquals(new String[] {"Alexandra"}, Screens.names(Screens.startTab(tabs, "Girl", GirlTab.class)));
	}
}
