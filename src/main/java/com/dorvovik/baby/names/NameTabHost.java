package com.dorvovik.baby.names;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Show the Boy and Girl tabs
 * 
 */
public class NameTabHost extends TabActivity implements OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.name_tabhost);

		//Get query if this is a search request as opposed to a general tabhost request
		Intent i = getIntent();
		boolean search = Intent.ACTION_SEARCH.equals(i.getAction());
		if(search) {
			String searchQuery = i.getStringExtra(SearchManager.QUERY);
			// Only letters and digits reach the query, so "O'Neil" becomes "ONeil". A query left
			// empty matches every name.
			searchQuery = Methods.alphaAndNumericOnly(searchQuery);
			ArrayList<String> searchArray = new ArrayList<String>();
			searchArray.add(searchQuery);
			// The search fills the Methods lists off the UI thread; the tabs are set up once it
			// has filled them.
			new searchTask().execute(searchArray);
		}

		//Header title customized to indicate whether boy and girl names or this is the favorites list
		TextView tvHeader = (TextView) findViewById(R.id.tvHeader);
		// Every intent that starts this activity needs extras; a missing flag reads as false.
		boolean useFavHeader = getIntent().getExtras().getBoolean("useFavHeader");
		if (search) {
			tvHeader.setText("Search Results");
		} else {
			if (useFavHeader) {
				tvHeader.setText("My Favorites");
			} else {
				tvHeader.setText("Baby Names by Gender");
			}
		}

		//Home image
		ImageView ivHome = (ImageView) findViewById(R.id.ivHome);
		ivHome.setOnClickListener(this);

		//Hide search image in NameTabHost
		ImageView ivSearch = (ImageView) findViewById(R.id.ivSearch);
		ivSearch.setVisibility(View.GONE);

		if (!search) {
			setUpTabs();
		}
	}

	private void setUpTabs() {
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

		// Create an Intent to launch an Activity for the tab
		intent = new Intent().setClass(this, BoyTab.class);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("Boy").setIndicator("Boy", res.getDrawable(R.drawable.male_tab_selector)).setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(this, GirlTab.class);
		spec = tabHost.newTabSpec("Girl").setIndicator("Girl", res.getDrawable(R.drawable.female_tab_selector)).setContent(intent);
		tabHost.addTab(spec);

		// Tab 0 is the Boy tab added first.
		tabHost.setCurrentTab(0);

		Toast toast = Toast.makeText(this, "Click on the name to view details.", Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivHome) {
			// Finishing first keeps this activity off the back stack when Main opens.
			finish();
			Intent i = new Intent(this, Main.class);
			startActivity(i);
		}
	}

	/**
	 * Perform search request on a background thread.
	 */
	private class searchTask extends AsyncTask<ArrayList<String>, Void, Boolean> {

		private final ProgressDialog dialog = new ProgressDialog(NameTabHost.this);

		@Override
		protected void onPreExecute()
		{
			this.dialog.setTitle(null);
			this.dialog.setMessage("Searching...");
			this.dialog.setIndeterminate(true);
			this.dialog.show();
		}

		@Override
		protected Boolean doInBackground(ArrayList<String>... searchQuery)
		{

			ArrayList<String> values = searchQuery[0];
			String query = values.get(0);
			// getFavsOnly is passed as true but has no effect, because a non-null query takes
			// precedence in getNamesByGender.
			Methods.getNamesByGender(getBaseContext(), null, null, true, query);

			return true;
		}

		@Override
		protected void onPostExecute(final Boolean done)
		{
			// Dismiss only if the dialog is still showing.
			if (dialog.isShowing())
			{
				dialog.dismiss();
			}
			setUpTabs();
		}
	}

}
