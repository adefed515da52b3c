// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
