/*
 * Lists the girl names held in the static Methods.girlNames list, which the loading tasks in Find
 * and Main fill through Methods.getNamesByGender, and opens a details dialog for a tapped row.
 */
package com.dorvovik.baby.names;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/********************************************************************************************************
 * 																										*
 * 	Activity Class: Main - Tab 1 (Girls)																*
 * 																										*
 ********************************************************************************************************/

public class GirlTab extends ListActivity {
	
	/**
	 * Builds the rows from Methods.girlNames as that list stands when the tab is created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Super
		super.onCreate(savedInstanceState);
			
		// MyArrayAdapter Instance
		ArrayAdapter<NameObject> adapter = new MyArrayAdapter(this, Methods.girlNames);
		
		// Set Adapter
		this.setListAdapter(adapter);
		
		// Initialize ListView
		ListView lv = getListView();
		
		// Set lv as FastScroll Enabled
		lv.setFastScrollEnabled(true);
		
		// Set ListView Divider
		Methods.setListViewDivider(this, lv);
	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
		// The tapped position indexes Methods.girlNames directly, so that list must still match
		// the shown rows; false asks for that entry, unlike Main's random pick with a null list.
		Methods.getNameDetails(this, Methods.girlNames, position, false).show();		
    }
}
