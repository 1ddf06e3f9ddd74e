package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's LatLng (the Maps SDK is not served): a latitude and longitude pair.
 */
public class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
