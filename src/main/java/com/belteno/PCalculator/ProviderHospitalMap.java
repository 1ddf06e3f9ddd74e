/*
 * Shows one hospital as a map marker. onCreate reads the "ID" extra and queries its location row,
 * copying longitude, latitude and hospital name into static fields. setUpMapIfNeeded then creates
 * the marker and camera only once the map fragment returns a map. onResume calls it again to retry
 * if the map was not ready the first time.
 */
package com.belteno.PCalculator;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ProviderHospitalMap extends FragmentActivity{

	private GoogleMap mMap; 
	PCalculatorDbAdapter db;
	private static final int REQUEST_CODE = 10;
  /**
   * These are static, so they are shared by every instance; if no row is found, the previous
   * hospital's values, or 0.0, 0.0 and a null title, are shown.
   */
  public static double lon = 0.0;
  public static double lat = 0.0;
  public static String hosname = null;
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.provider_hospital_map);
		
		db=new PCalculatorDbAdapter(this);
		Button btn_home=(Button)findViewById(R.id.btnhome);
		btn_home.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				finish();
			}
		});

		String ID=this.getIntent().getExtras().getString("ID");
		
		
		Cursor c = db.fetchLocationByID(ID);
		startManagingCursor(c);
		if (c != null) 
		{
	    // On an empty cursor moveToFirst fails and isFirst is false, so the fields below are left
	    // unchanged.
	    c.moveToFirst();

	    int longitude = c.getColumnIndex("longitude");
	    int latitude =  c.getColumnIndex("latitude");
	    int name = 		c.getColumnIndex("hospital_name");

	    if (c.isFirst()) {
	        lon = c.getDouble(longitude);
	        lat = c.getDouble(latitude);
	        hosname = c.getString(name);
	    }


		}
		
		setUpMapIfNeeded(lon,lat,hosname);
		}
	
	 @Override
	protected void onResume() {

	 super.onResume();
	 setUpMapIfNeeded(lon,lat,hosname);
	 }
	 
	 private void setUpMapIfNeeded(Double lon,Double lat,String hosname) {
	 // Checking mMap first means both onCreate and onResume can call this without adding a second
	 // marker.
	 if (mMap == null) {
	 mMap = 
	((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	 if (mMap != null) {
	 setUpMap(lon,lat,hosname);
	 }
	 }
	}
	 private void setUpMap(Double lon,Double lat,String hosname) {
		 
		 // LatLng takes latitude first, while this method receives longitude first.
		 LatLng location = new LatLng(lat, lon);
		 mMap.addMarker(new MarkerOptions().position(location)
	.title(hosname));
		 // The camera jumps to the marker at zoom 15, and then an animation to zoom 15 runs for
		 // 2000 ms with no callback.
		 mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));

		 
		 mMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null); 
	}

}
