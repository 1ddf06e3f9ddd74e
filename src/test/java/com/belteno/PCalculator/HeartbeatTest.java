/*
 * Robolectric tests of the Heartbeat calculator: a priced case recomputed from HB.csv, the errors
 * for a missing or later birth date, the no-data toast for an age outside the rates, and date
 * picking after the screen is rebuilt with a saved date dialog.
 */
package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatTest {

	@Test
	public void calculateShowsThePremiumFromTheRates() throws Exception {
		CalculatorHeartbeatActivty hb = App.open(R.id.ib_hb, CalculatorHeartbeatActivty.class);
		// Month 5 is June, as months count from 0; against 1 March 2026 this gives age 35.
		App.pickDate(hb, R.id.btn_pickDate, 1990, 5, 15);
		App.pickDate(hb, R.id.btn_calcDate, 2026, 2, 1);
		App.select(hb, R.id.sp_ptype, "Gold");
		App.select(hb, R.id.sp_sum_ins, "1000000");
		App.select(hb, R.id.sp_adult, "2");
		App.select(hb, R.id.sp_child, "3");
		App.select(hb, R.id.sp_city, "Delhi");
		App.select(hb, R.id.sp_tenure, "2 Year");
		App.select(hb, R.id.sp_copay, "10% Co-pay");
		hb.findViewById(R.id.btn_calc).performClick();

		// Age 35, two adults and three children: the 2A2C rate plus go_ten_l's extra child amount;
		// year two at age 36 less 12.5%; then Delhi's 5%, the 10% co-pay and 14.5% tax.
		double val = Integer.parseInt(App.row(hb, "HB.csv", "35,2A2C,").get("go_ten_l")) + 3814;
		val += (Integer.parseInt(App.row(hb, "HB.csv", "36,2A2C,").get("go_ten_l")) + 3814) * 0.875;
		val = val + 5 * val / 100;
		val = val - val * 0.10;
		val = val + val * 0.145;
		// Unlike Family First, only the final figure is rounded: 10000 becomes 10500 with Delhi,
		// 9450 after the co-pay and 10820.25 after tax, shown as 10820.
		assertEquals("Premium Amount : Rs " + Math.round(val) + "\n (Inclusive of 14.5% service tax)",
				App.premiumToast());
	}

	@Test
	public void calculateRefusesAMissingOrLaterBirthDateAndFindsNoRateOutsideTheAges() {
		CalculatorHeartbeatActivty hb = App.open(R.id.ib_hb, CalculatorHeartbeatActivty.class);
		View calculate = hb.findViewById(R.id.btn_calc);
		calculate.performClick();
		assertEquals("ERROR:\nPlease Select Member Date of Birth!", ShadowToast.getTextOfLatestToast());

		App.pickDate(hb, R.id.btn_calcDate, 2026, 2, 1);
		// 1 January 2027 falls after the calculation date, so the birth date is refused.
		App.pickDate(hb, R.id.btn_pickDate, 2027, 0, 1);
		calculate.performClick();
		assertEquals("ERROR:\nInvalid Member Date of Birth!", ShadowToast.getTextOfLatestToast());

		// Age 10 on 1 March 2026 has no HB row, so the premium toast reports no data.
		App.pickDate(hb, R.id.btn_pickDate, 2016, 0, 1);
		calculate.performClick();
		assertEquals("No Data found", App.premiumToast());
	}

	@Test
	public void screenRebuiltWithItsDateDialogStillPicksDates() {
		// The state a device saves for a dialog that showDialog keeps, as on a rotation after a pick.
		Bundle dialogs = new Bundle();
		dialogs.putIntArray("android:savedDialogIds", new int[] {0});
		dialogs.putBundle("android:dialog_0", new Bundle());
		Bundle state = new Bundle();
		state.putBundle("android:savedDialogs", dialogs);
		// setup(state) hands the bundle to the activity, which restores managed dialog 0 before
		// any pick; the date button must still work afterwards.
		CalculatorHeartbeatActivty hb = Robolectric.buildActivity(CalculatorHeartbeatActivty.class).setup(state).get();
		App.pickDate(hb, R.id.btn_pickDate, 1990, 5, 15);
		// The button shows day, 1-based month and year unpadded, with a trailing space.
		assertEquals("15-6-1990 ", ((Button) hb.findViewById(R.id.btn_pickDate)).getText().toString());
	}
}
