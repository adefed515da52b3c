// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** Zoom and centre of a MapView. */
public class MapController {
	private int zoom = 12;
	private GeoPoint center;

	MapController() {
	}

	/** Zoom levels run from 3 to 18; other values are clamped. Returns the level set. */
	public int setZoom(int level) {
		zoom = Math.max(3, Math.min(18, level));
		return zoom;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
