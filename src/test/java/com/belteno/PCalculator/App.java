package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Test helper: runs the app from SplashActivity, and follows one screen to the next. */
class App {

	/** The splash screen, created, with its background check queued but not yet run. */
	static SplashActivity splash(List<Runnable> background) {
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	static void run(List<Runnable> background) {
		for (Runnable task : background)
			task.run();
		idle();
	}

	/** The home screen, as the start opens it. */
	static PCalculatorActivity start() {
		List<Runnable> background = new ArrayList<Runnable>();
		SplashActivity splash = splash(background);
		run(background);
		return next(splash, PCalculatorActivity.class);
	}

	/** The screen a home button opens. */
	static <T extends Activity> T open(int buttonId, Class<T> screen) {
		PCalculatorActivity home = start();
		home.findViewById(buttonId).performClick();
		return next(home, screen);
	}

	/** Starts the activity that from asked for last, checking that it is screen. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static void select(Activity activity, int spinnerId, String item) {
		Spinner spinner = (Spinner) activity.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++)
			if (spinner.getItemAtPosition(i).toString().equals(item))
				spinner.setSelection(i);
		assertEquals(item, spinner.getSelectedItem().toString());
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
