/*
 * Shows a "Loading..." dialog while a MyDatabaseHelper is built and closed on a background thread.
 * Then it dismisses the dialog, finishes this activity and starts Main.
 */
package com.dorvovik.baby.names;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The loading indicator screen - while the program's app database is created.
 *
 */
public class Splash extends Activity {

	MyDatabaseHelper myDbHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Run this on a background thread
		new createDbTask().execute(new ArrayList[0]);
	}

	/**
	 * Creates the application's database on a background thread.
	 */
	private class createDbTask extends AsyncTask<ArrayList<String>, Void, Boolean> {

		private final ProgressDialog dialog = new ProgressDialog(Splash.this);

		@Override
		protected void onPreExecute()
		{
			this.dialog.setTitle(null);
			this.dialog.setMessage("Loading...");
			this.dialog.setIndeterminate(true);
			this.dialog.show();
		}

		@Override
		protected Boolean doInBackground(ArrayList<String>... values)
		{
			try {
				// An IOException is only printed, and doInBackground returns true anyway, so Main
				// opens even if this step fails.
				myDbHelper = new MyDatabaseHelper(getBaseContext());
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (myDbHelper != null) {
					myDbHelper.close();
				}
			}

			return true;
		}

		@Override
		protected void onPostExecute(final Boolean endTask)
		{
			if (dialog.isShowing())
			{
				dialog.dismiss();
			}

			// Finishing before starting Main keeps this screen off the back stack.
			finish();
			Intent i = new Intent(Splash.this, Main.class);
			startActivity(i);
		}
	}
}
