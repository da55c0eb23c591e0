/*
 * Shows each NameObject as a list row with its name and a favorite star, and lets a fast-scroll
 * list jump between first-letter sections. The constructor builds the section data once from the
 * list as given. Tapping a star toggles the name's favorite flag in the database through Methods,
 * swaps the icon and shows a toast. When Methods.isListItemRemovable is set, unfavoriting also
 * drops the row from the list.
 */
package com.dorvovik.baby.names;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Custom ArrayAdapter
 * 
 */
public class MyArrayAdapter extends ArrayAdapter<NameObject> implements SectionIndexer {

	private final Context context;
	private final ArrayList<NameObject> names;
	/**
	 * alphaIndexer maps each name's first character to its earliest position, and sections holds
	 * those characters in sorted order.
	 */
	HashMap<String, Integer> alphaIndexer;
	String[] sections;

	public MyArrayAdapter(Context context, ArrayList<NameObject> values) {
		super(context, R.layout.name_listitem, values);
		this.context = context;
		this.names = values;

		alphaIndexer = new HashMap<String, Integer>();
		int size = values.size();
		// Walking from the end means the smallest index is put last and wins: Adam(0), Alex(1),
		// Ben(2) leaves A->0 and B->2. Each name needs at least one character, and case matters,
		// so "a" and "A" become separate sections.
		for (int i=size-1; i>=0; i--)
		{
			NameObject element = values.get(i);
			alphaIndexer.put(element.getName().substring(0, 1), i);
		}

		Set<String> keys = alphaIndexer.keySet();
		Iterator<String> it = keys.iterator();
		ArrayList<String> keyList = new ArrayList<String>();
		while (it.hasNext())
		{
			String key = it.next();
			keyList.add(key);
		}
		// The sort is required because getSectionForPosition binary-searches this array.
		Collections.sort(keyList);

		sections = new String[keyList.size()];
		keyList.toArray(sections);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on every call and convertView is not reused, so the holder tag is
		// set but never read back.
		View rowView = inflater.inflate(R.layout.name_listitem, parent, false);

		final ViewHolder holder = new ViewHolder();
		holder.text = (TextView) rowView.findViewById(R.id.tvName);
		holder.image = (ImageView) rowView.findViewById(R.id.ivFav);
		rowView.setTag(holder);

		// fill data
		final int id = names.get(position).getId();
		final String name = names.get(position).getName();
		String is_fav = names.get(position).getIsFav();
		holder.text.setText(name);

		if (is_fav.equalsIgnoreCase("N")) {
			holder.image.setImageResource(android.R.drawable.btn_star_big_off);
		} else {
			holder.image.setImageResource(android.R.drawable.btn_star_big_on);
		}

		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The click reads the current flag from the database rather than the cached
				// is_fav, since a toggle updates only the table and the icon, not the NameObject.
				if (Methods.getFavoriteValue(context, id).equalsIgnoreCase("N")) {
					if (Methods.setFavoriteValue(context, id, "Y")) {
						holder.image.setImageResource(android.R.drawable.btn_star_big_on);
						Toast.makeText(MyArrayAdapter.this.context, name+" was successfully added to favorites.", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MyArrayAdapter.this.context, name+" was not added to favorites.", Toast.LENGTH_SHORT).show();
					}
				} else {
					if (Methods.setFavoriteValue(context, id, "N")) {
						holder.image.setImageResource(android.R.drawable.btn_star_big_off);
						if (Methods.isListItemRemovable) {
							// ArrayAdapter.remove takes the item out of the same list held in
							// names and refreshes the list view.
							remove(getItem(position));
						}
						Toast.makeText(MyArrayAdapter.this.context, name+" was successfully removed from favorites.", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MyArrayAdapter.this.context, name+" was not removed to favorites.", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		return rowView;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.SectionIndexer#getPositionForSection(int)
	 */
	@Override
	public int getPositionForSection(int section) {
		String letter = sections[section];
		return alphaIndexer.get(letter);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.SectionIndexer#getSectionForPosition(int)
	 */
	@Override
	public int getSectionForPosition(int position) {
		// Gives the index of this name's first character in the sorted sections array.
		return Arrays.binarySearch(sections, names.get(position).getName().substring(0, 1));
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.SectionIndexer#getSections()
	 */
	@Override
	public Object[] getSections() {
		return sections;
	}

	static class ViewHolder {
		public ImageView image;
		public TextView text;
	}
}
