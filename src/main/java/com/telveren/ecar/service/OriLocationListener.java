/*
 * Receives location fixes for OriService. A fix is stored in LocationBean as an integer
 * microdegree point, and a reverse geocode is started whose answer goes to OriSearchListener. A
 * null fix instead starts an ad query with only the page areas and sets the location status to 3.
 */
package com.telveren.ecar.service;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.telveren.ecar.ad.AdPageAreaBean;
import com.telveren.ecar.ad.AdQueryTask;
import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.LocationBean;

final class OriLocationListener implements LocationListener {

    final OriService service;

    OriLocationListener(OriService oriservice) {
        service = oriservice;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            // Each degree value is multiplied by 1E6 and truncated toward zero, because GeoPoint
            // takes integer microdegrees.
            LocationBean.setPoint(new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6)));
            // A fresh MKSearch replaces the one on the service for every fix. It is initialised
            // with the shared map manager before the request, and the address arrives later in
            // OriSearchListener.onGetAddrResult.
            service.search = new MKSearch();
            service.search.init(service.app.mapManager, new OriSearchListener(service));
            service.search.reverseGeocode(LocationBean.getPoint());//逆向地理编码获得地址
        } else {
            //定位失败也能查询广告信息
            AdvInfo advInfo = new AdvInfo();
            advInfo.setPage_area(AdPageAreaBean.getAreaArray());
            new AdQueryTask(service).execute(new AdvInfo[]{advInfo});
            LocationBean.setOri_status(3);//定位失败
        }
    }
}
