/*
 * Walks the network-hospital search end to end: state, city and locality spinners filled from the
 * Provider table, the hospital list the list button opens, the first row's fields, and the map
 * screen, whose map view reports its marker and camera as text.
 */
package com.belteno.PCalculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {

	@Test
	public void searchListsTheLocalitysHospitalsAndTheMapMarksOne() {
		ProviderHospitalMainActivity search = App.open(R.id.ib_provider, ProviderHospitalMainActivity.class);
		// Distinct values come back sorted by the column, so states appear in alphabetical order.
		assertEquals(Arrays.asList("Delhi", "Karnataka", "Maharashtra"), items(search, R.id.sp_state));
		App.select(search, R.id.sp_state, "Maharashtra");
		assertEquals(Arrays.asList("Mumbai", "Pune"), items(search, R.id.sp_city));
		App.select(search, R.id.sp_city, "Mumbai");
		assertEquals(Arrays.asList("Andheri", "Colaba"), items(search, R.id.sp_locality));
		// The locality is left at the spinner's first item, Andheri.
		search.findViewById(R.id.btnhospitallist).performClick();

		ProviderHospital hospitals = App.next(search, ProviderHospital.class);
		ListView list = hospitals.findViewById(android.R.id.list);
		// Rows are ordered by hospital name, so index 0 is the first name alphabetically.
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		int[] fields = {R.id.tvname, R.id.tvaddress, R.id.tvcity, R.id.tvstate, R.id.tvpin, R.id.tvtele, R.id.tvfax,
				R.id.tvemail, R.id.tvweb};
		String[] expected = {"City Care Hospital", "12 Andheri Kurla Road", "Mumbai", "Maharashtra", "400059",
				"022-26830001", "022-26830002", "care@citycare.example", "www.citycare.example"};
		for (int i = 0; i < fields.length; i++)
			assertEquals(expected[i], ((TextView) row.findViewById(fields[i])).getText().toString());
		row.findViewById(R.id.btn_view_map).performClick();

		ProviderHospitalMap map = App.next(hospitals, ProviderHospitalMap.class);
		View shown = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// Each marker line comes first, then the camera; the camera sits on the hospital's own
		// coordinates at zoom 15.
		assertEquals("Marker: City Care Hospital at 19.1136,72.8697\nCamera: 19.1136,72.8697 zoom 15.0",
				((TextView) shown).getText().toString());
	}

	private static List<String> items(ProviderHospitalMainActivity search, int spinnerId) {
		// Lists every adapter item, not only the selected one.
		Spinner spinner = search.findViewById(spinnerId);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++)
			items.add(spinner.getItemAtPosition(i).toString());
		return items;
	}
}
