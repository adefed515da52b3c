// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.content.Context;

/** Marks the device location on a map. */
public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.mapView = mapView;
	}

	public boolean enableMyLocation() {
		enabled = true;
		return true;
	}
}
