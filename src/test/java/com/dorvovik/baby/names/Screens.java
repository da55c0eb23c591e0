/*
 * Gives the tests one way to move between screens: pick spinner items, click a view and build the
 * activity its intent names, open a tab's activity, and read names and texts back. Robolectric
 * records started intents instead of launching them, so each helper builds the next activity
 * itself from the recorded intent.
 */
package com.dorvovik.baby.names;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Test helpers: moving between the app's screens as a phone does. */
final class Screens {

	private Screens() {
	}

	/** Clicks a view, lets the background work and the main looper finish, and starts the next screen. */
	static <T extends Activity> T clickThrough(Activity activity, int viewId, Class<T> next) {
		activity.findViewById(viewId).performClick();
		// Idles the main looper so that work posted by the click, including the activity start,
		// finishes before the intent is taken.
		shadowOf(Looper.getMainLooper()).idle();
		return Robolectric.buildActivity(next, shadowOf(activity).getNextStartedActivity()).setup().get();
	}

	/** The tabs that Find opens for the two origins. */
	static NameTabHost findTabs(String yourOrigin, String spouseOrigin) {
		Find find = Robolectric.buildActivity(Find.class).setup().get();
		choose(find, R.id.spYourOrigin, yourOrigin);
		choose(find, R.id.spSpouseOrigin, spouseOrigin);
		return clickThrough(find, R.id.btnFind, NameTabHost.class);
	}

	static void choose(Activity activity, int spinnerId, String item) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		@SuppressWarnings("unchecked")
		ArrayAdapter<CharSequence> items = (ArrayAdapter<CharSequence>) spinner.getAdapter();
		// The item must match a spinner entry exactly, in text and case.
		spinner.setSelection(items.getPosition(item));
	}

	/** Robolectric's TabHost starts no tab activity: the tab's intent is started as the TabHost would. */
	static ListActivity startTab(NameTabHost tabs, String tag, Class<? extends ListActivity> tabClass) {
		// A tag with no tab set up yields a null spec, which SearchTest relies on.
		Intent intent = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(tabClass, intent).setup().get();
	}

	static String[] names(ListActivity tab) {
		ListAdapter adapter = tab.getListAdapter();
		String[] names = new String[adapter.getCount()];
		for (int i = 0; i < names.length; i++) {
			// Assumes every adapter item is a NameObject.
			names[i] = ((NameObject) adapter.getItem(i)).getName();
		}
		return names;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static MotionEvent touch(int action) {
		// A single-pointer event at (1, 1) with no meta keys, timed now for both the down time and
		// the event time.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
	}
}
