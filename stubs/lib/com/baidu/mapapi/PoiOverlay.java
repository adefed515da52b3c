// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.app.Activity;

import java.util.ArrayList;

/** Holds the places of a POI search result. */
public class PoiOverlay extends Overlay {
	private final MapView mapView;
	private ArrayList<MKPoiInfo> data;

	public PoiOverlay(Activity activity, MapView mapView) {
		this.mapView = mapView;
	}

	public void setData(ArrayList<MKPoiInfo> data) {
		this.data = data;
	}
}
