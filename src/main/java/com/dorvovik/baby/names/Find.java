package com.dorvovik.baby.names;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/********************************************************************************************************
 * 																										*
 * 	Activity Class: Find (Find by Origin)																*
 * 																										*
 ********************************************************************************************************/

public class Find extends Activity implements View.OnClickListener, View.OnTouchListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Super
		super.onCreate(savedInstanceState);
		
		// Set Content View
		setContentView(R.layout.find);
		
		// ---------------------------------------------------------------
		
		// Title
		((TextView) findViewById(R.id.tvHeader)).setText("Find Baby Names");
		
		// Home Image View
		final ImageView ivHome = (ImageView) findViewById(R.id.ivHome); 
		
		// Set onClickListener
		ivHome.setOnClickListener(this);
		
		// Search Image View
		ImageView ivSearch = (ImageView) findViewById(R.id.ivSearch);
		
		// Set onClickListener
		ivSearch.setOnClickListener(this);
		
		// ---------------------------------------------------------------
		
		// Spinner Your Origin
		final Spinner spYO = (Spinner) findViewById(R.id.spYourOrigin);
		
		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence>  adapterYO = ArrayAdapter.createFromResource(this, R.array.array_origins, android.R.layout.simple_spinner_item);
		 
		// Specify the layout to use when the list of choices appears
		adapterYO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 
		// Apply the adapter to the spinner
		spYO.setAdapter(adapterYO);
		 
		// Set "setOnItemSelectedListener", the implementation of the AdapterView.OnItemSelectedListener interface
		spYO.setOnItemSelectedListener(new MyOnItemSelectedListener());	
		
		// Spinner Spouse's Origin
		final Spinner spSO = (Spinner) findViewById(R.id.spSpouseOrigin);
		
		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence>  adapterSO = ArrayAdapter.createFromResource(this, R.array.array_origins, android.R.layout.simple_spinner_item);
		 
		// Specify the layout to use when the list of choices appears
		adapterSO.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 
		// Apply the adapter to the spinner
		spSO.setAdapter(adapterSO);
		 
		// Set "setOnItemSelectedListener", the implementation of the AdapterView.OnItemSelectedListener interface
		spSO.setOnItemSelectedListener(new MyOnItemSelectedListener());
		
		// Button Find
		Button btnFind = (Button) findViewById(R.id.btnFind);
		
		// Set onTouchListener
		btnFind.setOnTouchListener(this);
		
		// Set onClickListener
		btnFind.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only "your origin" is checked. The spouse's origin is passed on even when it is
				// still at position 0.
				String strYO = spYO.getSelectedItem().toString();
				int posYO = spYO.getSelectedItemPosition();
				String strSO = spSO.getSelectedItem().toString();
				
				// validateForm returns 0 when an origin is chosen and 1 when "your origin" is at
				// position 0.
				switch (validateForm(posYO)) {
					case 0:
						// Add Origins to List
						ArrayList<String> origins = new ArrayList<String>();
												
						// The order is fixed: doInBackground reads index 0 as your origin and
						// index 1 as the spouse's.
						origins.add(strYO);
						origins.add(strSO);
						
						// Execute Async Task
						new goToNamesTask().execute(origins);
												
						break;
					
					case 1:
						createCommonAlert("The following fields are required: \n\n"
			    								+ "\u2022 Your Origin or Nationality", "OK"); 
						break;
					
					default:
						break;
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {				
		if (v.getId() == R.id.ivHome) {		
			// Finish Current Activity
			finish();
					
			// Go To Home
			Intent iHome = new Intent(this, Main.class);
			startActivity(iHome);
		} else if (v.getId() == R.id.ivSearch) {
			// Open Search
			onSearchRequested();
		}
	}
	
	/**
	 * Same highlight handling as Add. Returning false keeps the click listener working.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			// Highlight Button on Touch Down
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_hover));
		} else {
			// Remove Highlighting on Touch Up
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
		}
		
		return false;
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
	 * Position 0 of array_origins is treated as "not chosen".
	 */
	public int validateForm(int posYO) {
		int isValid = 0; // TRUE
				
		// If Required Fields Blank, Return 1
		if (posYO == 0) { 
			isValid = 1; // FALSE
		}
		
		return isValid;
	}
	
	public void createCommonAlert(String strMessage, String strButtonText) {
		AlertDialog.Builder adAlert = new AlertDialog.Builder(this);
			
		// Set Title
		adAlert.setTitle(null);
		
		// Set Message
		adAlert.setMessage(strMessage);
	      			
		// Negative Button
		adAlert.setNegativeButton(strButtonText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 
				dialog.cancel();
			}
		});
							
		// Show Alert
		adAlert.show();
	}
	
	/**
	 * Loads the name lists off the UI thread while a progress dialog is shown, then opens the tabs
	 * on the UI thread.
	 */
	private class goToNamesTask extends AsyncTask<ArrayList<String>, Void, Intent> {
		/**
		 * The dialog is built when the task is created and tied to this Find instance.
		 */
		private final ProgressDialog dialog = new ProgressDialog(Find.this);
		
		@Override
		protected void onPreExecute()
		{
			dialog.setTitle(null);				
			dialog.setMessage("Loading...");
			dialog.setIndeterminate(true);
			dialog.show();
		}
	
		@Override
		protected Intent doInBackground(ArrayList<String>... origins)
		{				
			// Only the first argument list is used, and it must hold at least two entries.
			ArrayList<String> values = origins[0];
			String strYO = values.get(0);
			String strSO = values.get(1);
				
			// Load Boy and Girl Names with Associated Origins
			Methods.getNamesByGender(getBaseContext(), strYO, strSO, false, null);
				
			// Go to Names
			Intent iFind = new Intent(Find.this, NameTabHost.class);
			// Tells the tab screen not to use the favorites header.
			iFind.putExtra("useFavHeader", false);
			
			// Remove Menu and Dialog Options
			// Remove Items from Favorites
			Methods.isListItemRemovable = false;
			
			return (iFind);
		}
	
		@Override
		protected void onPostExecute(Intent result)
		{
			// Checked because the dialog may already be closed by the time loading finishes.
			if (dialog.isShowing())
			{
				dialog.dismiss();
			}
			
			// Started from onPostExecute, which runs on the UI thread.
			startActivity(result);
		}
	}
}
