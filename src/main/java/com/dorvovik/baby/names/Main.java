package com.dorvovik.baby.names;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/********************************************************************************************************
 * 																										*
 * 	Activity Class: Home																				*
 * 																										*
 ********************************************************************************************************/

public class Main extends Activity implements View.OnClickListener {
	MyDatabaseHelper myDbHelper;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		// Super
		super.onCreate(savedInstanceState);
		
		// Set Content View
		setContentView(R.layout.main);
		
		// ---------------------------------------------------------------
		
		// Title
		((TextView) findViewById(R.id.tvHeader)).setText("Simple Baby Name Generator");
		
		// Home Image View
		((ImageView) findViewById(R.id.ivHome)).setVisibility(View.GONE);
		
		// Search Image View
		final ImageView ivSearch = (ImageView) findViewById(R.id.ivSearch);
		
		// Set onClickListener
		ivSearch.setOnClickListener(this);
		
		// ---------------------------------------------------------------
		
		// Button Go To Find
		Button btnGoToFind = (Button) findViewById(R.id.btnGoToFind);
		
		// Button Go To Random
		Button btnGoToRandom = (Button) findViewById(R.id.btnGoToRandom);
		
		// Button Go To Favs
		Button btnGoToFavs = (Button) findViewById(R.id.btnGoToFavs);
		
		// Button Go To Add
		Button btnGoToAdd = (Button) findViewById(R.id.btnGoToAdd);
		
		// Button Go To About
		Button btnGoToAbout = (Button) findViewById(R.id.btnGoToAbout);
		
		// TextView Go To Find
		TextView tvGoToFind = (TextView) findViewById(R.id.tvGoToFind);
		
		// TextView Go To Random
		TextView tvGoToRandom = (TextView) findViewById(R.id.tvGoToRandom);
		
		// TextView Go To Favs
		TextView tvGoToFavs = (TextView) findViewById(R.id.tvGoToFavs);
		
		// TextView Go To Add
		TextView tvGoToAdd = (TextView) findViewById(R.id.tvGoToAdd);
		
		// TextView Go To About
		TextView tvGoToAbout = (TextView) findViewById(R.id.tvGoToAbout);
		
		// Set onClickListener
		btnGoToFind.setOnClickListener(this);
		btnGoToRandom.setOnClickListener(this);
		btnGoToFavs.setOnClickListener(this);
		btnGoToAdd.setOnClickListener(this);
		btnGoToAbout.setOnClickListener(this);
		tvGoToFind.setOnClickListener(this);
		tvGoToRandom.setOnClickListener(this);
		tvGoToFavs.setOnClickListener(this);
		tvGoToAdd.setOnClickListener(this);
		tvGoToAbout.setOnClickListener(this);
    }
	
	@Override
	public void onClick(View v) {			
		// One handler serves every control. Each button and the label next to it lead to the same
		// action.
		if (v.getId() == R.id.ivSearch) {
			// Initiate Search			
			onSearchRequested();
		} else if (v.getId() == R.id.btnGoToFind || v.getId() == R.id.tvGoToFind) {
			// Go to Find
			Intent iFind = new Intent(this, Find.class);
			startActivity(iFind);
		} else if (v.getId() == R.id.btnGoToRandom || v.getId() == R.id.tvGoToRandom) {			
			// Random Name
			Methods.getNameDetails(this, null, 0, true).show();
		} else if (v.getId() == R.id.btnGoToFavs || v.getId() == R.id.tvGoToFavs) {
			// Execute Async Task
			new goToFavsTask().execute();
		} else if (v.getId() == R.id.btnGoToAdd || v.getId() == R.id.tvGoToAdd) {
			// Go to Add
			Intent iAdd = new Intent(this, Add.class);
			startActivity(iAdd);
		} else if (v.getId() == R.id.btnGoToAbout || v.getId() == R.id.tvGoToAbout) {			
			// Open About Dialog
			buildAboutDialog().show();
		}	
	}
	
	public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {		
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {			
		}
	}
	
	/**
	 * Loads the favorite names off the UI thread behind a progress dialog, then opens the tabs.
	 */
	private class goToFavsTask extends AsyncTask<ArrayList<String>, Void, Intent> {
		private final ProgressDialog dialog = new ProgressDialog(Main.this);
		
		@Override
		protected void onPreExecute()
		{
			dialog.setTitle(null);				
			dialog.setMessage("Loading...");
			dialog.setIndeterminate(true);
			dialog.show();
		}
	
		@Override
		protected Intent doInBackground(ArrayList<String>... values)
		{																		
			// Load Boy and Girl Favorite Names
			Methods.getNamesByGender(getBaseContext(), null, null, true, null);
			
			// Go to Favs
			Intent iFavs = new Intent(Main.this, NameTabHost.class);
			// Tells the tab screen to use the favorites header.
			iFavs.putExtra("useFavHeader", true);
			
			// Allow Remove Options for Items from Favorites
			Methods.isListItemRemovable = true;
			
			return (iFavs);
		}
	
		@Override
		protected void onPostExecute(Intent result)
		{
			// The dialog may already be closed, so it is dismissed only if still showing.
			if (dialog.isShowing())
			{
				dialog.dismiss();
			}
			
			startActivity(result);
		}
	}
	
	/**
	 * Builds a new dialog on each call. The caller is responsible for showing it.
	 */
	public Dialog buildAboutDialog() {
		// Instance of Dialog
		final Dialog dialog = new Dialog(this, R.style.dTheme);
		
		// Set View
		dialog.setContentView(R.layout.about_dialog);
		
		// Set Title
		dialog.setTitle("About");
		
		// Close on Back Button Click
		dialog.setCancelable(true);
		
		// Set About Text    
	    ((TextView) dialog.findViewById(R.id.tvAbout)).setText(R.string.about);
	    
	    // Button Close Dialog
	  	Button btnClose = (Button) dialog.findViewById(R.id.btnClose); 
	  
        // Set onClickListener
	    btnClose.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
	        	dialog.cancel();
	        }
	    });
	    	    
	    // Set Dialog Width to MATCH_PARENT
	    dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
	    	  	
		return dialog;
	}
}
