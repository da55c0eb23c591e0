/*
 * Covers the Find screen and what depends on it: the tabs it opens for two chosen origins, its
 * refusal when your own origin is missing, and the home icon shared with Add and the tabs. It also
 * covers the letter index of the names adapter and the pressed look of the Find and Add buttons.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FindTest {

	@Before
	public void runBackgroundWorkInline() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void findListsTheBoysAndGirlsOfEitherOriginInTheirTabs() {
		NameTabHost tabs = Screens.findTabs("Greek", "Irish");
		assertEquals("Baby Names by Gender", Screens.text(tabs, R.id.tvHeader));
		ListActivity boys = Screens.startTab(tabs, "Boy", BoyTab.class);
		// Each tab holds the names of either origin, merged into one list in alphabetical order.
		assertArrayEquals(new String[] {"Aidan", "Alexander", "Andrew", "Brendan", "Connor", "Liam", "Nicholas", "Theodore"}, Screens.names(boys));
		assertArrayEquals(new String[] {"Alexandra", "Aoife", "Brigid", "Helen", "Niamh", "Siobhan", "Sophia", "Zoe"}, Screens.names(Screens.startTab(tabs, "Girl", GirlTab.class)));
		assertEquals(6, boys.getListView().getDividerHeight());
	}

	@Test
	public void findWithoutYourOriginNamesTheRequiredFieldAndStartsNothing() {
		Find find = Robolectric.buildActivity(Find.class).setup().get();
		Screens.choose(find, R.id.spSpouseOrigin, "Irish");
		find.findViewById(R.id.btnFind).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.contains("Your Origin or Nationality"));
		// Null means the click started no activity, so the tabs never opened.
		assertNull(shadowOf(find).getNextStartedActivity());
	}

	@Test
	public void homeIconOnFindAddAndTheTabsGoesBackToMain() {
		// The tabs screen gets the useFavHeader extra, here false, before it is built.
		Intent tabsIntent = new Intent(RuntimeEnvironment.getApplication(), NameTabHost.class).putExtra("useFavHeader", false);
		for (Activity screen : new Activity[] {
				Robolectric.buildActivity(Find.class).setup().get(),
				Robolectric.buildActivity(Add.class).setup().get(),
				Robolectric.buildActivity(NameTabHost.class, tabsIntent).setup().get()}) {
			screen.findViewById(R.id.ivHome).performClick();
			assertEquals(Main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void letterIndexMapsRowsToSectionsAndSectionsToFirstRows() {
		ArrayList<NameObject> list = new ArrayList<NameObject>();
		for (String name : new String[] {"Adam", "Alden", "Bradley", "Brendan", "Clara"}) {
			// Ids run from 1 to 5, taken from the list's size before each add; only the names
			// matter to the index.
			list.add(new NameObject(list.size() + 1, name, "Boy", "English", "", "N"));
		}
		MyArrayAdapter adapter = new MyArrayAdapter(RuntimeEnvironment.getApplication(), list);

		// Sections are the distinct first letters in list order. Adam and Alden at rows 0 and 1
		// make A, Bradley and Brendan at 2 and 3 make B, and Clara at 4 makes C.
		assertArrayEquals(new Object[] {"A", "B", "C"}, adapter.getSections());
		assertEquals(0, adapter.getSectionForPosition(1));
		assertEquals(1, adapter.getSectionForPosition(3));
		assertEquals(2, adapter.getSectionForPosition(4));
		// Going the other way, section 1 (B) starts at Bradley in row 2, and section 2 (C) starts
		// at Clara in row 4.
		assertEquals(2, adapter.getPositionForSection(1));
		assertEquals(4, adapter.getPositionForSection(2));
	}

	@Test
	public void findAndAddButtonsHighlightWhilePressed() {
		for (View button : new View[] {
				Robolectric.buildActivity(Find.class).setup().get().findViewById(R.id.btnFind),
				Robolectric.buildActivity(Add.class).setup().get().findViewById(R.id.btnAdd)}) {
			// A press swaps the background to button_hover and the release puts the plain button
			// drawable back, each checked by the resource the drawable came from.
			button.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_DOWN));
			assertEquals(R.drawable.button_hover, shadowOf(button.getBackground()).getCreatedFromResId());
			button.dispatchTouchEvent(Screens.touch(MotionEvent.ACTION_UP));
			assertEquals(R.drawable.button, shadowOf(button.getBackground()).getCreatedFromResId());
		}
	}
}
