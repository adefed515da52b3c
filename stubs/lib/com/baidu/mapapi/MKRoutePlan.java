// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** A plan made of one route. */
public class MKRoutePlan {
	private final MKRoute route;

	MKRoutePlan(MKRoute route) {
		this.route = route;
	}

	/** The plan holds one route, returned for any index. */
	public MKRoute getRoute(int index) {
		return route;
	}
}
