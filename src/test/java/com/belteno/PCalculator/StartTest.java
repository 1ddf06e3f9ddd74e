package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashBuildsTheTablesAndOpensHome() {
		PCalculatorActivity home = App.start();
		assertEquals(3, new PCalculatorDbAdapter(home).getAllState().size());
	}

	@Test
	public void missingReaderKeepsTheSplashOpen() {
		List<Runnable> background = new ArrayList<Runnable>();
		SplashActivity splash = App.splash(background);
		SplashActivity.provider = null;
		App.run(background);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void eachHomeButtonOpensItsScreen() {
		int[] buttons = {R.id.ib_hb, R.id.ib_calc, R.id.ib_plans, R.id.ib_hc, R.id.ib_imep, R.id.ib_provider};
		Class<?>[] screens = {CalculatorHeartbeatActivty.class, CalculatorFamilyFirstActivity.class,
				PlansHeartbeatActivity.class, PlansHealthCompanionActivity.class, PlansRuralActivity.class,
				ProviderHospitalMainActivity.class};
		PCalculatorActivity home = App.start();
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
