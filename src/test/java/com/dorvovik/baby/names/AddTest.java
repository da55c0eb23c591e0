/*
 * Drives the Add form through real clicks and checks what reaches the user and the database. A
 * valid entry is cleaned, stored as a favorite and shown in the Girl tab of Favorites. A blank,
 * symbol-only, genderless or numeric name raises an alert and stores nothing.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTest {

	private Add add;

	@Before
	public void openAdd() {
		// Background tasks run at once on the calling thread, so the insert is done before the
		// toast and the lists are read.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		add = Robolectric.buildActivity(Add.class).setup().get();
	}

	@Test
	public void addStoresTheCleanedNameAsAFavoriteAndClearsTheForm() {
		// "o'neil 2" loses its apostrophe, space and digit and is capitalized to "Oneil". The
		// empty meaning later reads back as "Unknown", and so does the origin, which this form
		// never fills.
		fill("o'neil 2", "Girl", "");
		add.findViewById(R.id.btnAdd).performClick();

		assertEquals("Oneil was successfully added to favorites.", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) add.findViewById(R.id.etName)).getText().toString());
		assertEquals(0, ((Spinner) add.findViewById(R.id.spGender)).getSelectedItemPosition());

		NameTabHost favorites = Screens.clickThrough(Robolectric.buildActivity(Main.class).setup().get(), R.id.btnGoToFavs, NameTabHost.class);
		GirlTab girls = (GirlTab) Screens.startTab(favorites, "Girl", GirlTab.class);
		assertArrayEquals(new String[] {"Oneil"}, Screens.names(girls));
		NameObject oneil = (NameObject) girls.getListAdapter().getItem(0);
		assertEquals("Unknown", oneil.getOrigin());
		assertEquals("Unknown", oneil.getMeaning());
	}

	@Test
	public void aMissingNameOrGenderOrANumericNameIsRefusedWithItsAlert() throws Exception {
		String required = "The following fields are required: \n\n\u2022 Name\n\u2022 Gender";
		String[][] cases = {
				{"   ", "Boy", required},
				{"?!", "Boy", required},
				{"Remy", "Select a gender", required},
				{"2024", "Boy", "Name cannot be numeric."}};
		for (String[] form : cases) {
			fill(form[0], form[1], "Meaning");
			add.findViewById(R.id.btnAdd).performClick();
			// Lets queued main-thread work run, so the alert for this click is the latest one
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(alert.isShowing());
			assertEquals(form[2], shadowOf(alert).getMessage().toString());
			// Dismissed so that the next case starts with no alert on screen.
			alert.dismiss();
		}

		MyDatabaseHelper db = new MyDatabaseHelper(add);
		Cursor count = db.select("SELECT COUNT(*) FROM tbl_baby_names;");
		assertTrue(count.moveToFirst());
		// Still the 40 rows that SplashTest counts after the script loads, so no refused form
		// wrote a row.
		assertEquals(40, count.getInt(0));
		db.close();
	}

	private void fill(String name, String gender, String meaning) {
		((EditText) add.findViewById(R.id.etName)).setText(name);
		Screens.choose(add, R.id.spGender, gender);
		((EditText) add.findViewById(R.id.etMeaning)).setText(meaning);
	}
}
