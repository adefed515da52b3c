// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import cn.android.config.SystemProps;

import java.util.ArrayList;
import java.util.List;

/**
 * Device location from the setting map_location ("lat,lon" in degrees). Each listener gets one
 * fix, posted on the main looper once the manager is started; without the setting it gets null.
 */
public class MKLocationManager {
	private final BMapManager manager;
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();
	private final List<LocationListener> pending = new ArrayList<LocationListener>();

	MKLocationManager(BMapManager manager) {
		this.manager = manager;
	}

	public void requestLocationUpdates(LocationListener listener) {
		if (listener == null) {
			return;
		}
		listeners.add(listener);
		pending.add(listener);
		if (manager.started) {
			deliverPending();
		}
	}

	public void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
		pending.remove(listener);
	}

	void deliverPending() {
		for (final LocationListener listener : pending) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (listeners.contains(listener)) {
						listener.onLocationChanged(readLocation());
					}
				}
			});
		}
		pending.clear();
	}

	private static Location readLocation() {
		String value = SystemProps.getProperty("map_location");
		if (value == null) {
			return null;
		}
		String[] latLon = value.split(",");
		Location location = new Location("map_location");
		location.setLatitude(Double.parseDouble(latLon[0].trim()));
		location.setLongitude(Double.parseDouble(latLon[1].trim()));
		return location;
	}
}
