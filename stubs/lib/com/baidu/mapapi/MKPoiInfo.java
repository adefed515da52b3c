// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** One place found by a POI search. */
public class MKPoiInfo {
	public GeoPoint pt;
}
