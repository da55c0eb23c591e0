/*
 * Checks the ways a name is shown and starred: the random dialog, the details dialog opened from a
 * row, the two star icons, and the Favorites screen. Every test reaches its screens as a user
 * would, through Screens. It reads the stored flag back through Methods.getFavoriteValue or a
 * fresh MyDatabaseHelper, so what the UI shows is compared with what the database holds.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void runBackgroundWorkInline() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void randomShowsANameFromTheDatabase() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.btnGoToRandom).performClick();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String title = shadowOf(dialog).getTitle().toString();
		MyDatabaseHelper db = new MyDatabaseHelper(context);
		Cursor row = db.select("SELECT name, gender, origin, meaning FROM tbl_baby_names;");
		// The empty body only advances the cursor until a name framed as "- name -" matches the
		// title. With no match, the cursor ends after the last row and the next assertion fails,
		// naming the title.
		while (row.moveToNext() && !title.equals("- " + row.getString(0) + " -")) {
		}
		assertFalse(title, row.isAfterLast());
		assertEquals(row.getString(1), text(dialog, R.id.tvGender));
		assertEquals(row.getString(2), text(dialog, R.id.tvOrigin));
		assertEquals(row.getString(3), text(dialog, R.id.tvMeaning));
		db.close();
	}

	@Test
	public void aTapOnARowOpensItsDetailsAndCloseClosesThem() {
		// Alexandra is the first Greek or Irish girl in the list order that FindTest checks, so
		// row 0 is hers.
		ListActivity girls = Screens.startTab(Screens.findTabs("Greek", "Irish"), "Girl", GirlTab.class);
		ListView list = girls.getListView();
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("- Alexandra -", shadowOf(dialog).getTitle().toString());
		assertEquals("Girl", text(dialog, R.id.tvGender));
		assertEquals("Greek", text(dialog, R.id.tvOrigin));
		assertEquals("Defender of the people", text(dialog, R.id.tvMeaning));
		dialog.findViewById(R.id.btnClose).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theDialogStarAndTheRowStarEachSetAndClearTheFavorite() {
		// Leaves the spouse spinner on its prompt; the test expects Dominic in row 0.
		ListActivity boys = Screens.startTab(Screens.findTabs("Latin", "Select an origin"), "Boy", BoyTab.class);
		ListView list = boys.getListView();
		NameObject dominic = (NameObject) list.getAdapter().getItem(0);
		assertEquals("Dominic", dominic.getName());

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		View dialogStar = ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogFav);
		View rowStar = list.getAdapter().getView(0, null, list).findViewById(R.id.ivFav);
		// Each star is clicked twice, setting Y and then clearing back to N, so the second star
		// starts from the same cleared state as the first.
		for (View star : new View[] {dialogStar, rowStar}) {
			star.performClick();
			assertEquals("Y", Methods.getFavoriteValue(context, dominic.getId()));
			assertEquals("Dominic was successfully added to favorites.", ShadowToast.getTextOfLatestToast());
			star.performClick();
			assertEquals("N", Methods.getFavoriteValue(context, dominic.getId()));
			assertEquals("Dominic was successfully removed from favorites.", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void favoritesListsTheStarredNamesAndDropsARowWhenItsStarIsTakenOff() {
		NameTabHost find = Screens.findTabs("Hebrew", "English");
		ListActivity boys = Screens.startTab(find, "Boy", BoyTab.class);
		ListActivity girls = Screens.startTab(find, "Girl", GirlTab.class);
		star(boys, "Adam");
		star(boys, "David");
		star(girls, "Audrey");

		// A fresh Main leads to the Favorites screen, which must list only the three names starred
		// above, split by gender.
		NameTabHost favorites = Screens.clickThrough(Robolectric.buildActivity(Main.class).setup().get(), R.id.btnGoToFavs, NameTabHost.class);
		assertEquals("My Favorites", Screens.text(favorites, R.id.tvHeader));
		ListActivity favoriteBoys = Screens.startTab(favorites, "Boy", BoyTab.class);
		assertArrayEquals(new String[] {"Adam", "David"}, Screens.names(favoriteBoys));
		assertArrayEquals(new String[] {"Audrey"}, Screens.names(Screens.startTab(favorites, "Girl", GirlTab.class)));

		// Clicking the star again in the Favorites tab clears the flag, and that same list drops
		// the row without being rebuilt.
		star(favoriteBoys, "Adam");
		assertArrayEquals(new String[] {"David"}, Screens.names(favoriteBoys));
	}

	private static void star(ListActivity tab, String name) {
		ListView list = tab.getListView();
		// The name must be in the tab's list. The row view is then built fresh from the adapter,
		// and clicking its star acts on the name at that position.
		int position = Arrays.asList(Screens.names(tab)).indexOf(name);
		list.getAdapter().getView(position, null, list).findViewById(R.id.ivFav).performClick();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
