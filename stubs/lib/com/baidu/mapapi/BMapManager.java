// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.content.Context;

/**
 * The map engine. init accepts any key and calls no listener (no network or permission
 * report). While started, the location manager delivers its fixes.
 */
public class BMapManager {
	private final MKLocationManager locationManager = new MKLocationManager(this);
	boolean started;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return true;
	}

	public boolean start() {
		started = true;
		locationManager.deliverPending();
		return true;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		started = false;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
