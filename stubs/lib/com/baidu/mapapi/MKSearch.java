// Part of the plain stand-in for the Baidu map SDK (com.baidu.mapapi); not a renderer.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Searches answered from the small tables below; each answer is posted on the main looper to
 * the listener given to init. A search that finds nothing, or lacks its input, answers
 * NOT_FOUND with a null result. The methods return 0 once the search is posted.
 */
public class MKSearch {
	private static final int NOT_FOUND = 100;
	/** Result type passed to onGetPoiResult: a list of places. */
	private static final int POI_LIST = 11;

	/** province, city, latitude E6, longitude E6 of each city centre. */
	private static final String[][] CITIES = {
		{"福建省", "福州市", "26074500", "119296500"},
		{"福建省", "厦门市", "24479800", "118089400"},
		{"北京市", "北京市", "39904200", "116407400"},
		{"上海市", "上海市", "31230400", "121473700"},
		{"广东省", "广州市", "23129100", "113264400"},
		{"广东省", "深圳市", "22543100", "114057900"},
	};

	/** city, place name, latitude E6, longitude E6 of the places a POI search can find. */
	private static final String[][] PLACES = {
		{"福州市", "五四路", "26088000", "119305000"},
		{"福州市", "八一七北路", "26083000", "119296000"},
		{"福州市", "东街口", "26086000", "119298000"},
		{"福州市", "华林路", "26099000", "119300000"},
		{"福州市", "工业路", "26068000", "119284000"},
		{"福州市", "福州火车站", "26115000", "119320000"},
		{"厦门市", "厦禾路", "24468000", "118105000"},
		{"厦门市", "湖滨南路", "24472000", "118111000"},
		{"厦门市", "中山路", "24456000", "118080000"},
		{"北京市", "长安街", "39907500", "116397200"},
		{"北京市", "天安门", "39908700", "116397500"},
		{"上海市", "南京东路", "31238000", "121480000"},
		{"上海市", "人民广场", "31231700", "121470000"},
		{"广州市", "天河路", "23132000", "113324000"},
		{"广州市", "环市东路", "23137000", "113288000"},
		{"深圳市", "深南大道", "22540000", "114050000"},
	};

	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** Answers the nearest city of the table; the address is that city and its nearest place. */
	public int reverseGeocode(GeoPoint point) {
		MKAddrInfo info = null;
		if (point != null) {
			String[] city = CITIES[nearest(CITIES, point, null)];
			info = new MKAddrInfo();
			info.addressComponents = new MKGeocoderAddressComponent();
			info.addressComponents.province = city[0];
			info.addressComponents.city = city[1];
			info.strAddr = city[1] + PLACES[nearest(PLACES, point, city[1])][1];
		}
		final MKAddrInfo result = info;
		post(new Runnable() {
			public void run() {
				listener.onGetAddrResult(result, result == null ? NOT_FOUND : 0);
			}
		});
		return 0;
	}

	/**
	 * Finds the places of the city (any city when null) whose name is part of the key or
	 * holds it, e.g. key "五四路与湖东路交叉口" finds 五四路.
	 */
	public int poiSearchInCity(String city, String key) {
		ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();
		if (key != null && key.trim().length() > 0) {
			key = key.trim();
			for (String[] place : PLACES) {
				if ((city == null || place[0].startsWith(city))
						&& (key.contains(place[1]) || place[1].contains(key))) {
					MKPoiInfo poi = new MKPoiInfo();
					poi.pt = pointOf(place);
					pois.add(poi);
				}
			}
		}
		final MKPoiResult result = pois.isEmpty() ? null : new MKPoiResult(pois);
		post(new Runnable() {
			public void run() {
				listener.onGetPoiResult(result, POI_LIST, result == null ? NOT_FOUND : 0);
			}
		});
		return 0;
	}

	/** Answers one plan with one route from start to end; the cities are not needed. */
	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		MKDrivingRouteResult route = null;
		if (start != null && start.pt != null && end != null && end.pt != null) {
			route = new MKDrivingRouteResult(new MKRoutePlan(new MKRoute(start.pt, end.pt)));
		}
		final MKDrivingRouteResult result = route;
		post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(result, result == null ? NOT_FOUND : 0);
			}
		});
		return 0;
	}

	private void post(Runnable answer) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(answer);
		}
	}

	private static GeoPoint pointOf(String[] row) {
		return new GeoPoint(Integer.parseInt(row[row.length - 2]), Integer.parseInt(row[row.length - 1]));
	}

	/** Index of the row nearest to point, among rows whose first column is city (all when null). */
	private static int nearest(String[][] rows, GeoPoint point, String city) {
		int best = -1;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < rows.length; i++) {
			if (city != null && !rows[i][0].equals(city)) {
				continue;
			}
			GeoPoint p = pointOf(rows[i]);
			long dLat = p.getLatitudeE6() - point.getLatitudeE6();
			long dLon = p.getLongitudeE6() - point.getLongitudeE6();
			long distance = dLat * dLat + dLon * dLon;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = i;
			}
		}
		return best;
	}
}
