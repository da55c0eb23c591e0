/*
 * Immutable holder for one name row, built once from the stored values and read only through
 * getters; nothing is converted, so each field keeps the database's text as it was.
 */
package com.dorvovik.baby.names;

/**
 * One row of tbl_baby_names, as the lists and the details dialog show it.
 *
 */
public class NameObject {

	private final int id;
	private final String name;
	private final String gender;
	private final String origin;
	private final String meaning;
	/**
	 * Kept as the stored text flag, for example 'N' for a name that is not starred.
	 */
	private final String is_fav;

	public NameObject(int id, String name, String gender, String origin, String meaning, String is_fav) {
		this.id = id;
		this.name = name;
		this.gender = gender;
		this.origin = origin;
		this.meaning = meaning;
		this.is_fav = is_fav;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getGender() {
		return gender;
	}

	public String getOrigin() {
		return origin;
	}

	public String getMeaning() {
		return meaning;
	}

	public String getIsFav() {
		return is_fav;
	}
}
