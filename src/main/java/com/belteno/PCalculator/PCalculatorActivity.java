/*
 * Home screen: wires six buttons of the main layout so that each click starts one screen, the two
 * calculators, the three plans screens or the hospital search; no state is kept between clicks.
 */
package com.belteno.PCalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: one button for each calculator, plans screen and the network-hospital search.
 */
public class PCalculatorActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the open calls, since findViewById finds the buttons only in the
		// inflated layout.
		setContentView(R.layout.main);

		open(R.id.ib_hb, CalculatorHeartbeatActivty.class);
		open(R.id.ib_calc, CalculatorFamilyFirstActivity.class);
		open(R.id.ib_plans, PlansHeartbeatActivity.class);
		open(R.id.ib_hc, PlansHealthCompanionActivity.class);
		open(R.id.ib_imep, PlansRuralActivity.class);
		open(R.id.ib_provider, ProviderHospitalMainActivity.class);
	}

	private void open(int buttonId, final Class<?> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(PCalculatorActivity.this, screen));
			}
		});
	}
}
