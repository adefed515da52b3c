/*
 * Receives Baidu map search results for ECarMapActivity and draws them on its map view. A driving
 * result draws the first route of the first plan as a route overlay. A POI result becomes one
 * overlay that replaces all existing ones. Address, bus, transit and walking results are ignored.
 */
package com.telveren.ecar.activity;

import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MKRoutePlan;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.PoiOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.telveren.ecar.R;

final class MapSearchListener implements MKSearchListener {
    
    final ECarMapActivity activity;
    
    MapSearchListener(ECarMapActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onGetAddrResult(MKAddrInfo addrInfo, int error) {
    }
    
    @Override
    public final void onGetBusDetailResult(MKBusLineResult result, int error) {
    }
    
    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
        // Only a null result is skipped. The route is added on top of any overlays already
        // present, and nothing here clears the map.
        if (result != null) {
            RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
            MKRoutePlan plan = result.getPlan(0);
            MKRoute route = plan.getRoute(0);
            routeOverlay.setData(route);
            activity.mapView.getOverlays().add(routeOverlay);
        }
    }
    
    @Override
    public final void onGetPoiResult(MKPoiResult result, int index, int error) {
        // A nonzero error or a null result shows addr_not_found; a successful search with zero
        // POIs shows nothing.
        if (error != 0 || result == null) {
            Toast.makeText(activity, R.string.addr_not_found, Toast.LENGTH_LONG).show();
        } else if (result.getCurrentNumPois() > 0) {
            PoiOverlay poiOverlay = new PoiOverlay(activity, activity.mapView);
            poiOverlay.setData(result.getAllPoi());
            // Clearing before adding leaves only this POI overlay. invalidate redraws the map,
            // which then animates to the first POI's point.
            activity.mapView.getOverlays().clear();
            activity.mapView.getOverlays().add(poiOverlay);
            activity.mapView.invalidate();
            activity.mapView.getController().animateTo(result.getPoi(0).pt);
        }
    }
    
    @Override
    public final void onGetTransitRouteResult(MKTransitRouteResult result, int error) {
    }
    
    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {
    }
}
