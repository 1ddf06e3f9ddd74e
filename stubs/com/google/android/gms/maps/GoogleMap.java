package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Maps SDK's GoogleMap: no map is drawn; the view of its SupportMapFragment shows
 * as text the markers it was given and the camera's target and zoom.
 */
public class GoogleMap {

	public interface CancelableCallback {
		void onFinish();
	}

	private final TextView view;
	private final StringBuilder markers = new StringBuilder();
	private LatLng target = new LatLng(0, 0);
	private float zoom = 2;

	GoogleMap(TextView view) {
		this.view = view;
		show();
	}

	public void addMarker(MarkerOptions options) {
		markers.append(options).append('\n');
		show();
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null)
			target = update.target;
		if (update.zoom != null)
			zoom = update.zoom;
		show();
	}

	/** No animation is drawn: the update applies at once and the callback, if any, finishes. */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null)
			callback.onFinish();
	}

	private void show() {
		view.setText(markers + "Camera: " + target + " zoom " + zoom);
	}
}
