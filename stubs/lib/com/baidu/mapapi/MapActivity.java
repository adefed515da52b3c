// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.app.Activity;

/** The base activity of a map screen. */
public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();

	/** The stand-in needs nothing from the manager; returns true. */
	public boolean initMapActivity(BMapManager manager) {
		return true;
	}
}
