// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

/** The answer to MKSearch.drivingSearch: one plan. */
public class MKDrivingRouteResult {
	private final MKRoutePlan plan;

	MKDrivingRouteResult(MKRoutePlan plan) {
		this.plan = plan;
	}

	/** The result holds one plan, returned for any index. */
	public MKRoutePlan getPlan(int index) {
		return plan;
	}
}
