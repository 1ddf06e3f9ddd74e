/*
 * Plain unit tests of PCalculatorBL's age, category, column-key and age-band helpers, run under
 * Robolectric without any screen.
 */
package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PCalculatorBLTest {

	private final PCalculatorBL bl = new PCalculatorBL();

	@Test
	public void ageCountsWholeYearsUpToTheBirthdayAndNeverGoesNegative() {
		assertEquals(35, bl.getAge(1990, 6, 15, 2026, 6, 14));
		assertEquals(36, bl.getAge(1990, 6, 15, 2026, 6, 15));
		// A birth date after the given date yields 0, not a negative age.
		assertEquals(0, bl.getAge(2027, 1, 1, 2026, 6, 15));
	}

	@Test
	public void categoryPricesThirdAndFourthChildrenAsTwoAndRefusesOtherAdults() {
		// Three children price as two, so 1 adult and 3 children is 1A2C.
		assertEquals("1A2C", bl.getCategory(1, 3));
		assertEquals("2A2C", bl.getCategory(2, 4));
		assertNull(bl.getCategory(3, 0));
	}

	@Test
	public void columnKeysFollowSumAndProductAndGroupMembers() {
		assertEquals("go_five_l", bl.GetColNameHB(500000, "gold"));
		assertEquals("0", bl.GetColNameHB(500000, "Silver"));
		assertEquals("pl_five_l", bl.GetColNameFF(500000, "Platinum"));
		assertEquals("three_l", bl.GetColName(3000));
		assertEquals("2_5", bl.GetMemCount(5));
		assertEquals("6_9", bl.GetMemCount(6));
		assertEquals("0", bl.GetMemCount(21));
	}

	@Test
	public void ageBandsAbove80FollowThePolicyHoweverItsNameWasBuilt() {
		// new String gives an object other than the literal, so these pass only when the policy
		// name is compared by content.
		assertEquals("81+", bl.GetAgeBand(85, new String("HC")));
		assertEquals("82_82", bl.GetAgeBand(82, new String("CI")));
		assertEquals("0", bl.GetAgeBand(85, "FF"));
	}
}
