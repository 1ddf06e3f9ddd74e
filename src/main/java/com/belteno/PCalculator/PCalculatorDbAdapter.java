package com.belteno.PCalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rate and hospital tables. On first opening, the helper builds HB, FF, Floater and Provider
 * from the CSV readers SplashActivity opened: the header line gives the columns, each further line
 * a row. A reader left null leaves its table unbuilt.
 */
public class PCalculatorDbAdapter {

	private static final String MYDATABASE_NAME = "PCalculator.db";
	private static final int MYDATABASE_VERSION = 1;

	private SQLiteHelper sqLiteHelper;

	public PCalculatorDbAdapter(Context c) {
		sqLiteHelper = new SQLiteHelper(c);
	}

	private SQLiteDatabase db() {
		return sqLiteHelper.getReadableDatabase();
	}

	/** True when every table holds rows; Authenticate hands this to SplashActivity. */
	public boolean hasRows() {
		try {
			for (String table : new String[] {"HB", "FF", "Floater", "Provider"})
				if (DatabaseUtils.queryNumEntries(db(), table) == 0)
					return false;
			return true;
		} catch (SQLException e) {
			Log.w("PCalculatorDbAdapter", e);
			return false;
		}
	}

	/** The Heartbeat rate row of that age and category, with the column colName. */
	public Cursor queueAll(String age, String colName, String category) {
		return db().query("HB", new String[] {colName}, "age = ? AND category = ?",
				new String[] {age, category}, null, null, null);
	}

	/** One Family First row for each distinct age among ages, with the columns age and colName. */
	public Cursor GetFFAmount(String[] ages, String colName) {
		String[] marks = new String[ages.length];
		Arrays.fill(marks, "?");
		return db().query(true, "FF", new String[] {"age", colName},
				"age IN (" + String.join(",", marks) + ")", ages, null, null, null, null);
	}

	/** The floater factor row of that individual sum key, category and member group. */
	public Cursor GetFloaterAmount(String isum, String category, String memberGroup, String floaterCol) {
		return db().query("Floater", new String[] {floaterCol}, "isum = ? AND category = ? AND members = ?",
				new String[] {isum, category, memberGroup}, null, null, null);
	}

	public List<String> getAllState() {
		return distinct("state", null);
	}

	public List<String> getCityByState(String state) {
		return distinct("city", "state = ?", state);
	}

	public List<String> getLocalityByCity(String city) {
		return distinct("locality", "city = ?", city);
	}

	private List<String> distinct(String column, String where, String... args) {
		List<String> values = new ArrayList<String>();
		Cursor c = db().query(true, "Provider", new String[] {column}, where, args, null, null, column, null);
		while (c.moveToNext())
			values.add(c.getString(0));
		c.close();
		return values;
	}

	public ArrayList<ProviderData> fetchHospitalList(String state, String city, String locality) {
		ArrayList<ProviderData> list = new ArrayList<ProviderData>();
		Cursor c = db().query("Provider", null, "state = ? AND city = ? AND locality = ?",
				new String[] {state, city, locality}, null, null, "hospital_name");
		while (c.moveToNext())
			list.add(new ProviderData(c));
		c.close();
		return list;
	}

	public Cursor fetchLocationByID(String id) {
		return db().query("Provider", new String[] {"hospital_name", "latitude", "longitude"}, "id = ?",
				new String[] {id}, null, null, null);
	}

	private static class SQLiteHelper extends SQLiteOpenHelper {

		SQLiteHelper(Context context) {
			super(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			load(db, "HB", SplashActivity.hb);
			load(db, "FF", SplashActivity.ff);
			load(db, "Floater", SplashActivity.fa);
			load(db, "Provider", SplashActivity.provider);
		}

		private void load(SQLiteDatabase db, String table, InputStreamReader reader) {
			if (reader == null)
				return;
			try {
				BufferedReader in = new BufferedReader(reader);
				String[] columns = in.readLine().trim().split(",");
				db.execSQL("CREATE TABLE " + table + " (" + String.join(" TEXT, ", columns) + " TEXT)");
				String line;
				while ((line = in.readLine()) != null) {
					if (line.trim().isEmpty())
						continue;
					String[] values = line.trim().split(",", -1);
					ContentValues row = new ContentValues();
					for (int i = 0; i < columns.length; i++)
						row.put(columns[i], values[i]);
					db.insert(table, null, row);
				}
				in.close();
			} catch (IOException e) {
				Log.e("PCalculatorDbAdapter", "Reading " + table, e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
