/*
 * Checks each of the three tabbed plans screens opened from one home screen: every tab's label and
 * icon, the plan activity its intent names, and that the plan's layout root is a TextView showing
 * the tab's label.
 */
package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class PlansTest {

	@Test
	public void eachPlansScreenShowsItsTabsAndEachTabStartsItsPlan() {
		PCalculatorActivity home = App.start();
		check(home, R.id.ib_plans, PlansHeartbeatActivity.class, new String[] {"Individual", "Family First", "Family Floater"},
				PlansHeartbeat1Activity.class, PlansHeartbeat2Activity.class, PlansHeartbeat3Activity.class);
		check(home, R.id.ib_hc, PlansHealthCompanionActivity.class, new String[] {"Individual", "Family Floater"},
				PlansHealthCompanion1Activity.class, PlansHealthCompanion2Activity.class);
		check(home, R.id.ib_imep, PlansRuralActivity.class, new String[] {"Swasthya Pratham", "Swasth Parivar"},
				DetailsPersonalActivity.class, DetailsPolicyActivity.class);
	}

	/**
	 * tabs and plans pair by index; each tab is looked up by a tag equal to its label.
	 */
	private static void check(PCalculatorActivity home, int button, Class<? extends TabActivity> screen, String[] tabs,
			Class<?>... plans) {
		home.findViewById(button).performClick();
		// getNextStartedActivity takes the requests in order, so this finds the screen the click
		// above asked for.
		TabHost host = App.next(home, screen).getTabHost();
		for (int i = 0; i < tabs.length; i++) {
			ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(host).getSpecByTag(tabs[i]));
			assertEquals(tabs[i], tab.getIndicatorLabel());
			assertNotNull(tab.getIndicatorIcon());
			Intent intent = tab.getContentAsIntent();
			assertEquals(plans[i].getName(), intent.getComponent().getClassName());
			Activity plan = Robolectric.buildActivity(plans[i].asSubclass(Activity.class), intent).setup().get();
			ViewGroup content = plan.findViewById(android.R.id.content);
			// Child 0 of the content frame is the plan's layout root, which must be a TextView
			// holding the tab label.
			assertEquals(tabs[i], ((TextView) content.getChildAt(0)).getText().toString());
		}
	}
}
