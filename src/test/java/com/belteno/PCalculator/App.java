package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

	/**
	 * Clicks a date button and sets the date picker it opens; month counts from 0. Robolectric's
	 * showDialog calls onPrepareDialog only when it creates the dialog, where a device calls it at
	 * every showing; removing the dialog (id 0 on both calculators) lets the next pick prepare it.
	 */
	static void pickDate(Activity activity, int buttonId, int year, int month, int day) {
		activity.findViewById(buttonId).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		activity.removeDialog(0);
	}

	/** The text of the premium toast shown last. */
	static String premiumToast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
	}

	/** The first row of an asset CSV whose line starts with prefix, by column name. */
	static Map<String, String> row(Activity activity, String asset, String prefix) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(asset)));
		String[] columns = in.readLine().split(",");
		String line;
		while (!(line = in.readLine()).startsWith(prefix))
			;
		Map<String, String> row = new HashMap<String, String>();
		String[] values = line.split(",");
		for (int i = 0; i < columns.length; i++)
			row.put(columns[i], values[i]);
		return row;
	}
}
