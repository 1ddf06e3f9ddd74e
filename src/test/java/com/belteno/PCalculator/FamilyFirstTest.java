/*
 * Robolectric tests of the Family First calculator opened from the home screen: the first sets the
 * date, spinners and three birth dates and recomputes the toast's premium from the FF.csv and
 * Floater.csv rows; the second checks the errors for birth dates not added, malformed or in the
 * future.
 */
package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyFirstTest {

	@Test
	public void calculateShowsThePremiumFromTheRatesAndFloaterFactor() throws Exception {
		CalculatorFamilyFirstActivity ff = App.open(R.id.ib_calc, CalculatorFamilyFirstActivity.class);
		App.pickDate(ff, R.id.btn_hc_calcdate, 2026, 2, 1);
		App.select(ff, R.id.sp_ff_ptype, "Gold");
		App.select(ff, R.id.sp_no_mem, "3");
		// Add must be pressed before dob, which finds the birth-date fields by the ids 1 to 3.
		ff.findViewById(R.id.btn_add).performClick();
		// Months count from 0, so the calculation date is 1 March 2026; the 15 June birthday is
		// still ahead, so 1990 gives 35.
		dob(ff, 1, "15/06/1990");
		// Either separator may stand between any two parts of a date.
		dob(ff, 2, "15/06-1990");
		dob(ff, 3, "10-01-2015");
		App.select(ff, R.id.sp_indi_sum_ins, "500000");
		App.select(ff, R.id.sp_fl_sum_ins, "1000000");
		App.select(ff, R.id.sp_city, "Mumbai");
		App.select(ff, R.id.sp_tenure, "2 Year");
		App.select(ff, R.id.sp_copay, "20% Co-pay");
		ff.findViewById(R.id.btn_calc).performClick();

		// Ages 11 and 35 (twice), then 12 and 36 in year two, less 12.5%: each the go_five_l rate
		// times its members and the floater factor, rounded up, less the 20% co-pay; Mumbai's 10%
		// and the 14.5% tax, each rounded.
		double valn = Double.parseDouble(App.row(ff, "Floater.csv", "five_l,GOLD,2_5,").get("ten_l"));
		double value = Math.round(member(ff, "11,", 1, valn) + member(ff, "35,", 2, valn));
		value = value + (member(ff, "12,", 1, valn) + member(ff, "36,", 2, valn)) * 0.875;
		value = Math.round(value + 10 * value / 100);
		// Tax is rounded on its own and then added: a value of 11000 gives 1595 and 12595.
		assertEquals("Premium Amount : Rs " + Math.round(value + Math.round(0.145 * value))
				+ "\n (Inclusive of 14.5% service tax)", App.premiumToast());
	}

	private static double member(CalculatorFamilyFirstActivity ff, String age, int count, double valn) throws Exception {
		// The trailing comma keeps "1," from matching an "11," row; a rate of 1000 for 2 members
		// with factor 0.9 gives 1800, less 20% leaves 1440.
		double val = Math.ceil(Double.parseDouble(App.row(ff, "FF.csv", age).get("go_five_l")) * count * valn);
		return val - val * 0.2;
	}

	@Test
	public void calculateRefusesBirthDatesNotAddedMalformedOrInTheFuture() {
		CalculatorFamilyFirstActivity ff = App.open(R.id.ib_calc, CalculatorFamilyFirstActivity.class);
		View calculate = ff.findViewById(R.id.btn_calc);
		calculate.performClick();
		assertEquals("ERROR:\nPress Add DOB to\nSelect Member Date of Birth!", ShadowToast.getTextOfLatestToast());

		ff.findViewById(R.id.btn_add).performClick();
		dob(ff, 2, "31/13/1990");
		calculate.performClick();
		assertEquals("ERROR:\nInvalid Date of Birth!", ShadowToast.getTextOfLatestToast());

		// Both errors read alike, so clearing the last toast keeps the earlier one from passing
		// this assertion.
		ShadowToast.reset();
		dob(ff, 2, "01/01/2099");
		calculate.performClick();
		assertEquals("ERROR:\nInvalid Date of Birth!", ShadowToast.getTextOfLatestToast());
	}

	private static void dob(CalculatorFamilyFirstActivity ff, int member, String date) {
		((EditText) ff.findViewById(member)).setText(date);
	}
}
