package com.dorvovik.baby.names;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shared functionality
 *
 */
public class Methods {

	/**
	 * Every method below replaces this shared field with a new helper and closes it in its finally
	 * block, so calls from different threads share one field.
	 */
	static MyDatabaseHelper myDbHelper;

	/**
	 * Filled only by getNamesByGender and cleared at the start of each call, so the lists hold
	 * only the most recent query's rows.
	 */
	static ArrayList<NameObject> boyNames = new ArrayList<NameObject>();
	static ArrayList<NameObject> girlNames = new ArrayList<NameObject>();

	/**
	 * When true, un-favoriting a row in MyArrayAdapter also removes that row from its list.
	 */
	static boolean isListItemRemovable;

	static String searchQuery = null;

	/**
	 * Checks to see if a string is numeric or not.
	 *
	 * @param inputData String to be checked
	 * @return true is the inputData passed in is a valid number, False if not.
	 */
	public static boolean isNumeric(String inputData) {
		// Optional sign, digits, then an optional fraction with at least one digit: "-12" and
		// "+3.5" match, ".5", "3." and "" do not. A null input throws.
		return inputData.matches("[-+]?\\d+(\\.\\d+)?");
	}

	/**
	 * Checks if the network is available.
	 *
	 * @param context Context of the application
	 * @return true if network is available, false if not.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager netMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = netMgr.getActiveNetworkInfo();

		// Only a null active network gives false.
		if (netInfo != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Programmatically set the listview divider used to separate rows by giving it a background color.
	 *
	 * @param c Context of the application
	 * @param lv ListView to set the divider onto
	 */
	public static void setListViewDivider(Context c, ListView lv)
	{
		ColorDrawable colorDrawable = new ColorDrawable(c.getResources().getColor(R.color.lighter_grey));
		lv.setDivider(colorDrawable);
		// Divider height in pixels.
		lv.setDividerHeight(6);
	}

	/**
	 * Main global method used to retrieve a list of girl and boy names.
	 *
	 * @param c Context of the application
	 * @param strYO Your origin string value
	 * @param strSO Your spouse's origin string value
	 * @param getFavsOnly True if you want to just get the favorited items, false if not
	 * @param searchQuery Query parameter from a search request
	 */
	public static void getNamesByGender(Context c, String strYO, String strSO, boolean getFavsOnly, String searchQuery)
	{
		// Any exception ends the fill early; the lists keep the rows read before it and nothing is
		// reported to the caller.
		try
		{
			boyNames.clear();
			girlNames.clear();

			myDbHelper = new MyDatabaseHelper(c);

			// Single quotes are doubled so the values stay inside the SQL string literals
			String sql = "";
			// A non-null search query wins over getFavsOnly, which wins over the origin filter.
			// The search matches names that start with the query.
			if (searchQuery != null) {
				sql = "SELECT * FROM tbl_baby_names WHERE name LIKE '"+searchQuery.replace("'", "''")+"%' ORDER BY name ASC;";
			} else if (getFavsOnly) {
				sql = "SELECT * FROM tbl_baby_names WHERE is_fav = 'Y' ORDER BY name ASC;";
			} else {
				// String.valueOf turns a null origin into the text "null" instead of throwing.
				// With no wildcards, LIKE matches the whole origin, ignoring ASCII case.
				sql = "SELECT * FROM tbl_baby_names WHERE (origin LIKE '"+String.valueOf(strYO).replace("'", "''")+"' OR origin LIKE '"+String.valueOf(strSO).replace("'", "''")+"') ORDER BY name ASC;";
			}
			Cursor cur = myDbHelper.select(sql);
			// On an empty result isAfterLast is already true, so the loop never runs and both
			// lists stay empty.
			cur.moveToFirst();
			for (int i=0; !cur.isAfterLast(); i++)
			{
				int id = cur.getInt(cur.getColumnIndex("id"));
				String name = cur.getString(cur.getColumnIndex("name")).trim();
				String gender = cur.getString(cur.getColumnIndex("gender")).trim();
				String origin = cur.getString(cur.getColumnIndex("origin")).trim();
				// Removes the two-character text backslash-r, not real carriage returns.
				String meaning = cur.getString(cur.getColumnIndex("meaning")).trim()
						.replaceAll("\\\\r", "");
				String is_fav = cur.getString(cur.getColumnIndex("is_fav")).trim();

				NameObject nameObj = new NameObject(id, name, gender, origin, meaning, is_fav);
				// Rows whose gender is neither "boy" nor "girl" (any case) go into neither list.
				if (gender.equalsIgnoreCase("boy")) {
					boyNames.add(nameObj);
				} else if (gender.equalsIgnoreCase("girl")) {
					girlNames.add(nameObj);
				}
				cur.moveToNext();
			}
			cur.close();
		}
		catch (final Exception e)
		{
			//do nothing
		}
		finally
		{
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}
	}

	/**
	 * Get the name's details when prompted by the View Details option.
	 *
	 * @param context Context of the application
	 * @param names Array of NameObjects that you want to retrieve details from
	 * @param position Position of the NameObject in names whose details are to be shown
	 * @param isRand True if you want a random name object to be returned, False if not
	 * @return A dialog containing the following details about the name: is_fav<star>, gender, origin, and meaning fields
	 */
	public static Dialog getNameDetails(final Context context, ArrayList<NameObject> names, int position, boolean isRand) {

		// Built before the try so a dialog is returned even when filling it fails.
		final Dialog dialog = new Dialog(context, R.style.dTheme);

		try {

			myDbHelper = new MyDatabaseHelper(context);

			int id = 0;
			String name = "";
			String gender = "";
			String origin = "";
			String meaning = "";
			String is_fav = "";

			// position must be valid in names when isRand is false; names is not read when it is
			// true.
			if (!isRand)
			{
				id = names.get(position).getId();
				name = names.get(position).getName();
				gender = names.get(position).getGender();
				origin = names.get(position).getOrigin();
				meaning = names.get(position).getMeaning();
				is_fav = names.get(position).getIsFav();
			}
			else
			{
				Random r = new Random();
				// The table's largest id bounds the draw.
				Cursor maxCur = myDbHelper.select("SELECT MAX(id) FROM tbl_baby_names;");
				maxCur.moveToFirst();
				int maxId = maxCur.getInt(0);
				maxCur.close();
				// randomId is 1..maxId. If no row has that id, reading the cursor throws and the
				// dialog is returned without its layout.
				int randomId = r.nextInt(maxId) + 1;

				String sql = "SELECT * FROM tbl_baby_names WHERE id = '"+randomId+"' LIMIT 1;";
				Cursor cur = myDbHelper.select(sql);
				cur.moveToFirst();

				id = cur.getInt(cur.getColumnIndex("id"));
				name = cur.getString(cur.getColumnIndex("name")).trim();
				gender = cur.getString(cur.getColumnIndex("gender")).trim();
				origin = cur.getString(cur.getColumnIndex("origin")).trim();
				meaning = cur.getString(cur.getColumnIndex("meaning")).trim()
						.replaceAll("\\\\r", "");
				is_fav = cur.getString(cur.getColumnIndex("is_fav")).trim();
				cur.close();
			}

			//Set dialog layout and texts
			dialog.setContentView(R.layout.details_dialog);
			dialog.setTitle("- "+name+" -");
			dialog.setCancelable(true);

			//Favorite or un-favorite functionality
			final int favId = id;
			final String toastName = name;
			final ImageView ivFav = (ImageView) dialog.findViewById(R.id.ivDialogFav);

			//Default favorite star icon: any value other than "N" (any case) shows the filled star.
			if (is_fav.equalsIgnoreCase("N")) {
				ivFav.setImageResource(android.R.drawable.btn_star_big_off);
			} else {
				ivFav.setImageResource(android.R.drawable.btn_star_big_on);
			}

			ivFav.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The current value is read from the database on each click, so repeated
					// clicks keep toggling.
					if (getFavoriteValue(context, favId).equalsIgnoreCase("N")) {
						if (setFavoriteValue(context, favId, "Y")) {
							ivFav.setImageResource(android.R.drawable.btn_star_big_on);
							Toast.makeText(context, toastName+" was successfully added to favorites.", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, toastName+" was not added to favorites.", Toast.LENGTH_SHORT).show();
						}
					} else {
						if (setFavoriteValue(context, favId, "N")) {
							ivFav.setImageResource(android.R.drawable.btn_star_big_off);
							Toast.makeText(context, toastName+" was successfully removed from favorites.", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, toastName+" was not removed to favorites.", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});

			//Gender
			TextView tvGender = (TextView) dialog.findViewById(R.id.tvGender);
			tvGender.setText(gender);

			//Origin
			TextView tvOrigin = (TextView) dialog.findViewById(R.id.tvOrigin);
			tvOrigin.setText(origin);

			//Meaning
			TextView tvMeaning = (TextView) dialog.findViewById(R.id.tvMeaning);
			tvMeaning.setText(meaning);

			//Close button functionality
			Button btnClose = (Button) dialog.findViewById(R.id.btnClose);
			btnClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});

			// Makes the dialog span the full screen width.
			dialog.getWindow().getAttributes().width = LayoutParams.FILL_PARENT;
		} catch (Exception e) {
			//Do nothing
		} finally {
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}

		return dialog;
	}

	/**
	 * Sets the favorite value in the application database.
	 *
	 * @param c Context of the application
	 * @param id ID of the NameObject that the favorite value is to be associated with
	 * @param favToggle Favorite value of either {"Y" -> this NameObject is to be favorited} or {"N" -> this NameObject is to be unfavorited}
	 * @return true if the favToggle value was set successfully. False if not.
	 */
	public static boolean setFavoriteValue(Context c, int id, String favToggle) {
		// Stays true unless creating the helper or running the update throws.
		Boolean success = true;
		try
		{
			myDbHelper = new MyDatabaseHelper(c);

			// Callers pass "Y" or "N".
			String sql = "UPDATE tbl_baby_names SET is_fav = '"+favToggle+"' WHERE id = '"+id+"';";
			myDbHelper.execute(sql);
		}
		catch (final Exception e)
		{
			success = false;
		}
		finally
		{
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}

		return success;
	}

	/**
	 * Gets the favorite value associated to a NameObject.
	 *
	 * @param c Context of the application
	 * @param id ID of the NameObject that is associated to a favorite
	 * @return "Y" if this NameObject is flagged to be favorited. "N" if this NameObject is not favorited.
	 */
	public static String getFavoriteValue(Context c, int id) {
		// Returned when the lookup fails or no row has this id, so callers then treat the name as
		// not a favorite.
		String is_fav = "N";
		try
		{
			myDbHelper = new MyDatabaseHelper(c);

			String sql = "SELECT is_fav FROM tbl_baby_names WHERE id = '"+id+"';";
			Cursor cur = myDbHelper.select(sql);
			cur.moveToFirst();
			is_fav = cur.getString(cur.getColumnIndex("is_fav")).trim();
			cur.close();
		}
		catch (final Exception e)
		{
			//Do nothing
		}
		finally
		{
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}
		return is_fav;
	}

	/**
	 * Strips off all characters that are not alphabetical from a String.
	 *
	 * @param s String value to be checked
	 * @return String containing only alphabetical characters.
	 */
	public static String alphaOnly(String s)
	{
		// Spaces and non-ASCII letters go too: "Zoë Ann" becomes "ZoAnn".
		s = s.replaceAll("[^a-zA-Z]+", "");
		s = s.trim();
		return s;
	}

	/**
	 * Strips off all characters that are not alphanumeric from a String.
	 *
	 * @param s String value to be checked
	 * @return String containing only alphanumeric characters.
	 */
	public static String alphaAndNumericOnly(String s)
	{
		// "Ann-Marie 2" becomes "AnnMarie2".
		s = s.replaceAll("[^a-zA-Z0-9]+", "");
		s = s.trim();
		return s;
	}

}
