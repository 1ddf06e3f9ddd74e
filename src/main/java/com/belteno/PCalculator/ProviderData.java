/*
 * Holds one hospital row of the Provider table, copied from a cursor field by field; only the id
 * is private, behind getID.
 */
package com.belteno.PCalculator;

import android.database.Cursor;

/**
 * One network hospital, as a row of the Provider table.
 */
public class ProviderData {

	private String id;
	public String name;
	public String address;
	public String city;
	public String state;
	public String pin;
	public String tele1;
	public String fax1;
	public String email;
	public String web;

	/**
	 * Looks columns up by name, so the CSV header's order does not matter; the cursor must sit on
	 * a row holding all ten, as fetchHospitalList's all-column query gives.
	 */
	ProviderData(Cursor c) {
		id = c.getString(c.getColumnIndex("id"));
		name = c.getString(c.getColumnIndex("hospital_name"));
		address = c.getString(c.getColumnIndex("address"));
		city = c.getString(c.getColumnIndex("city"));
		state = c.getString(c.getColumnIndex("state"));
		pin = c.getString(c.getColumnIndex("pin"));
		tele1 = c.getString(c.getColumnIndex("tele1"));
		fax1 = c.getString(c.getColumnIndex("fax1"));
		email = c.getString(c.getColumnIndex("email"));
		web = c.getString(c.getColumnIndex("web"));
	}

	public String getID() {
		return id;
	}
}
