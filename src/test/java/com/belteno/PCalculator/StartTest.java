/*
 * Tests the start path: the splash builds the tables and opens home, a null CSV reader keeps the
 * splash up, each home button starts its screen, and the Home menu item of each screen but the
 * hospital search returns home.
 */
package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** The home buttons and the screens they open; every screen but the last has the Home item. */
	private static final int[] BUTTONS = {R.id.ib_hb, R.id.ib_calc, R.id.ib_plans, R.id.ib_hc, R.id.ib_imep,
			R.id.ib_provider};
	/**
	 * SCREENS[i] is the screen BUTTONS[i] opens; both arrays must keep the same order.
	 */
	private static final Class<?>[] SCREENS = {CalculatorHeartbeatActivty.class, CalculatorFamilyFirstActivity.class,
			PlansHeartbeatActivity.class, PlansHealthCompanionActivity.class, PlansRuralActivity.class,
			ProviderHospitalMainActivity.class};

	@Test
	public void splashBuildsTheTablesAndOpensHome() {
		PCalculatorActivity home = App.start();
		// Three distinct states in the Provider table show the CSV was loaded.
		assertEquals(3, new PCalculatorDbAdapter(home).getAllState().size());
	}

	@Test
	public void missingReaderKeepsTheSplashOpen() {
		List<Runnable> background = new ArrayList<Runnable>();
		SplashActivity splash = App.splash(background);
		// Cleared after the splash is created but before its queued check runs, so load skips
		// Provider, counting the absent table throws, hasRows gives false and no screen starts.
		SplashActivity.provider = null;
		App.run(background);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void eachHomeButtonOpensItsScreen() {
		PCalculatorActivity home = App.start();
		for (int i = 0; i < BUTTONS.length; i++) {
			home.findViewById(BUTTONS[i]).performClick();
			assertEquals(SCREENS[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void everyScreensHomeItemReturnsHome() {
		PCalculatorActivity home = App.start();
		for (int i = 0; i < BUTTONS.length - 1; i++) {
			home.findViewById(BUTTONS[i]).performClick();
			Activity screen = App.next(home, SCREENS[i].asSubclass(Activity.class));
			RoboMenu menu = new RoboMenu(screen);
			screen.onCreateOptionsMenu(menu);
			MenuItem item = menu.findItem(R.id.home);
			assertEquals("Home", item.getTitle());
			screen.onOptionsItemSelected(item);
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(PCalculatorActivity.class.getName(), intent.getComponent().getClassName());
			// Flags must be exactly CLEAR_TOP, with no other flag set.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
		}
	}
}
