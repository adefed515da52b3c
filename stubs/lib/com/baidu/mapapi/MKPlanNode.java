// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** One end of a route search. */
public class MKPlanNode {
	public GeoPoint pt;
}
