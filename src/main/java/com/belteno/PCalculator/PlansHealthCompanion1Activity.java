package com.belteno.PCalculator;

import android.app.Activity;
import android.os.Bundle;

/**
 * A plans tab: shows the plan its tab names.
 */
public class PlansHealthCompanion1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plans_healthcompanion1);
	}
}
