/*
 * Opens one SQLite database for the helper's lifetime and, the first time the file is created,
 * fills it by running the asset script line by line. The constructor opens the writable database
 * at once, so a failure to read the script surfaces there as the IOException it declares. select
 * and execute then share that one open connection until close() is called.
 */
package com.dorvovik.baby.names;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * Opens the application's database, creating it on first use from the SQL script in the assets.
 *
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "baby_names.db";

	/** One statement a line: the table, then the names. */
	private static final String DB_SCRIPT = "baby_names.sql";

	private final Context context;

	private final SQLiteDatabase db;

	public MyDatabaseHelper(Context context) throws IOException {
		super(context, DB_NAME, null, 1);
		this.context = context;
		try {
			db = getWritableDatabase();
		} catch (UncheckedIOException e) {
			// The script could not be read: onCreate's transaction is rolled back.
			throw e.getCause();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try (BufferedReader script = new BufferedReader(new InputStreamReader(context.getAssets().open(DB_SCRIPT), "UTF-8"))) {
			String line;
			while ((line = script.readLine()) != null) {
				if (line.trim().length() > 0) {
					db.execSQL(line);
				}
			}
		} catch (IOException e) {
			// onCreate cannot throw a checked exception, so the IOException leaves it wrapped and
			// the constructor unwraps it.
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public Cursor select(String sql) {
		return db.rawQuery(sql, null);
	}

	public void execute(String sql) {
		db.execSQL(sql);
	}
}
