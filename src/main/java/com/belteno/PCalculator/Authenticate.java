package com.belteno.PCalculator;

import android.os.AsyncTask;

/**
 * Checks in the background that the database built from SplashActivity's readers holds its rows,
 * and hands the answer to SplashActivity.setValue.
 */
public class Authenticate extends AsyncTask<String, Void, Boolean> {

	private SplashActivity activity;

	public Authenticate(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return new PCalculatorDbAdapter(activity).hasRows();
	}

	@Override
	protected void onPostExecute(Boolean valid) {
		activity.setValue(valid);
	}
}
