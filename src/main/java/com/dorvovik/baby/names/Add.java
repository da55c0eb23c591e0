package com.dorvovik.baby.names;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/********************************************************************************************************
 * 																										*
 * 	Activity Class: Add																					*
 * 																										*
 ********************************************************************************************************/

public class Add extends Activity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Replaced with a new helper on every add() call and closed again in its finally block.
	 */
	MyDatabaseHelper myDbHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Super
		super.onCreate(savedInstanceState);
		
		// Set Content View
		setContentView(R.layout.add);
		
		// ---------------------------------------------------------------
		
		// Title
		((TextView) findViewById(R.id.tvHeader)).setText("Add a Baby Name");
		
		// Home Image View
		final ImageView ivHome = (ImageView) findViewById(R.id.ivHome); 
		
		// Set onClickListener
		ivHome.setOnClickListener(this);
		
		// Search Image View
		ImageView ivSearch = (ImageView) findViewById(R.id.ivSearch);
		
		// Set onClickListener
		ivSearch.setOnClickListener(this);
		
		// ---------------------------------------------------------------
		
		final EditText etName = (EditText) findViewById(R.id.etName);
		
		// Spinner Gender
		final Spinner spGender = (Spinner) findViewById(R.id.spGender);
		
		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence>  adapterGender = ArrayAdapter.createFromResource(this, R.array.array_gender, android.R.layout.simple_spinner_item);
		
		// Specify the layout to use when the list of choices appears
		adapterGender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Apply the adapter to the spinner
		spGender.setAdapter(adapterGender);
		 
		// Set "setOnItemSelectedListener", the implementation of the AdapterView.OnItemSelectedListener interface
		spGender.setOnItemSelectedListener(new MyOnItemSelectedListener());
			
		// Spinner Origin
		final Spinner spOrigin = (Spinner) findViewById(R.id.spOrigin);
			 
		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence>  adapterOrigin = ArrayAdapter.createFromResource(this, R.array.array_origins, android.R.layout.simple_spinner_item);
		 
		// Specify the layout to use when the list of choices appears
		adapterOrigin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				 
		// Apply the adapter to the spinner
		spOrigin.setAdapter(adapterOrigin);
				 
		// Set "setOnItemSelectedListener", the implementation of the AdapterView.OnItemSelectedListener interface
		spOrigin.setOnItemSelectedListener(new MyOnItemSelectedListener());
		
		final EditText etMeaning = (EditText) findViewById(R.id.etMeaning);
		
		// Button Add
		Button btnAdd = (Button) findViewById(R.id.btnAdd);
		
		// Set onTouchListener
				btnAdd.setOnTouchListener(this);
				
			// Set onClickListener
			btnAdd.setOnClickListener(new View.OnClickListener() {
				
			@Override
			public void onClick(View v) {
				// Name and meaning are trimmed, so input made only of spaces counts as empty when
				// validated.
				String strName = etName.getText().toString().trim();
				String strGender = spGender.getSelectedItem().toString();
				int posGender = spGender.getSelectedItemPosition();
				String strOrigin = spOrigin.getSelectedItem().toString();
				int posOrigin = spOrigin.getSelectedItemPosition();
				String strMeaning = etMeaning.getText().toString().trim();
				
				// validateForm returns 0 when the form is valid, 1 when name or gender is missing,
				// and 2 when the name is numeric.
				switch(validateForm(strName, posGender, strMeaning)) {
						
					// Name cleaning runs only after validation has passed, so a name that is only
					// spaces gets the "required" alert instead.
					case 0:
						// Alpha Only
						strName = Methods.alphaOnly(strName);
					
						// First Letter Capitalized
						strName = strName.substring(0, 1).toUpperCase() + strName.substring(1);
					
						// Alpha & Numeric Only
						strMeaning = Methods.alphaAndNumericOnly(strMeaning);
					
						// Default Origin if Necessary
						if (posOrigin == 0) { strOrigin = "Unknown"; } 
					
						// Default Meaning if Necessary
						if (strMeaning.length() == 0) { strMeaning = "Unknown"; }
							
						// The form is cleared only on success, so after a failed insert the user's
						// input is still there to retry.
						if (add(strName, strGender, strOrigin, strMeaning)) {							
							// Refresh Form
							etName.setText("");
							// Position 0 is the entry that validateForm treats as "nothing
							// chosen", so this puts both spinners back to unselected.
							spGender.setSelection(0);
							spOrigin.setSelection(0);
							etMeaning.setText("");
								
							// The message shows the cleaned and capitalized name, not the raw text
							// that was typed.
							Toast.makeText(getBaseContext(), strName + " was successfully added to favorites.", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getBaseContext(), strName + " was not added to favorites.", Toast.LENGTH_SHORT).show();
						}
						break;
					
					case 1:
						createCommonAlert("The following fields are required: \n\n"
			    								+ "\u2022 Name\n"
			    								+ "\u2022 Gender", "OK"); 
						break;
										
					case 2:
						createCommonAlert("Name cannot be numeric.", "OK"); 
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
			
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_MOVE keeps the highlight while the finger slides. Any other action, including UP
		// and CANCEL, restores the normal background.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			// Highlight Button on Touch Down
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_hover));
		} else {
			// Remove Highlighting on Touch Up
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
		}
		
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
		
	/**
	 * Both callbacks are empty. Spinner values are read only when Add is pressed.
	 */
	public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {		
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {			
		}
	}
			
	/**
	 * Returns 0 for valid, 1 when the name is empty or has no letters or the gender is at position 0,
	 * and 2 when the name is numeric. The missing-field check comes first, so an empty name gives 1,
	 * not 2.
	 */
	public int validateForm(String name, int gender, String meaning) {
		int isValid = 0; // TRUE
						
		// If Required Fields Blank, Return 1; If Name Numeric, Return 2
		if (name.length() != 0 && gender != 0) {
			if (Methods.isNumeric(name)) {
				isValid = 2; // FALSE
			} else if (Methods.alphaOnly(name).length() == 0) {
				isValid = 1; // FALSE: no letters are left to store
			}
		} else {
			isValid = 1; // FALSE
		}
				
		return isValid;
	}
		
	/**
	 * Returns false if anything in opening or writing throws. A new helper is opened for each
	 * insert and closed before returning.
	 */
	public boolean add(String name, String gender, String origin, String meaning) {
		Boolean success = true;
			
		// Initialize MyDatabaseHelper
		try {			
			myDbHelper = new MyDatabaseHelper(this);
			// is_fav is written as 'Y', so every added name is stored as a favorite.
			myDbHelper.execute("INSERT INTO tbl_baby_names (name, gender, origin, meaning, is_fav) "
									+ "VALUES ('" + escapeSql(name) + "', '" + escapeSql(gender) + "', '" + escapeSql(origin) + "', " 
									+ "'" + escapeSql(meaning) + "', 'Y');");
			
		} catch (Exception e) {			
			success = false;
		} finally {
			if (myDbHelper != null) {
				myDbHelper.close();
			}
		}
			
		return success;
	}
	
	// Double single quotes so a value cannot end its SQL string literal
	private static String escapeSql(String value) {
		// Example: O'Neil becomes O''Neil. A null value is passed back unchanged.
		return value == null ? null : value.replace("'", "''");
	}
		
	/**
	 * Shows a dialog with no title and a single button that dismisses it.
	 */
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
}
