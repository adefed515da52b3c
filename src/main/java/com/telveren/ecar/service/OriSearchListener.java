/*
 * Handles the reverse-geocode answer started by OriLocationListener; only the address callback has
 * a body, and the bus, route and POI callbacks are empty. On success it stores province, city and
 * address in LocationBean and sets status 2. It then broadcasts action "ori_suc" through the
 * service, records the city in CityParkingConfig and starts an ad query for that city and the page
 * areas. On failure it sets status 3.
 */
package com.telveren.ecar.service;

import android.content.Intent;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.telveren.ecar.ad.AdPageAreaBean;
import com.telveren.ecar.ad.AdQueryTask;
import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.LocationBean;
import com.telveren.ecar.intent.bean.CityParkingConfig;

final class OriSearchListener implements MKSearchListener {
	
	final OriService service;
	
	OriSearchListener(OriService oriservice) {
	  service = oriservice;
	}

    @Override
    public final void onGetAddrResult(MKAddrInfo result, int iError) {
        // A nonzero error code or a null result counts as failure.
        if (iError == 0 && result != null) {
            String city = result.addressComponents.city;
            String addr = result.strAddr;
            LocationBean.setProvince(result.addressComponents.province);
            LocationBean.setCity(city);
            LocationBean.setAddr(addr);
            LocationBean.setOri_status(2);//定位成功
            //发送广播，提示广告获取信息
            Intent intent = new Intent();
            // The LocationBean fields are set before this broadcast, so receivers of "ori_suc" can
            // read the new province, city and address.
            intent.setAction("ori_suc");
            service.sendBroadcast(intent);
            //在线获取广告信息
            AdvInfo advInfo = new AdvInfo();
            advInfo.setCity_info(result.addressComponents.city);
            advInfo.setPage_area(AdPageAreaBean.getAreaArray());
            // This static value is overwritten on each successful geocode.
            CityParkingConfig.cityFullName = result.addressComponents.city;
            new AdQueryTask(service).execute(new AdvInfo[]{advInfo});
            System.out.println("---------->ori_suc");
        } else {
            // Unlike a null fix in OriLocationListener, this failure path starts no ad query.
            LocationBean.setOri_status(3);//定位失败
        }
    }

    /**
     * This is empty because the shown code only requests reverse geocodes on this search.
     */
    @Override
    public final void onGetBusDetailResult(MKBusLineResult result, int error) {

    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {

    }

    @Override
    public final void onGetPoiResult(MKPoiResult result, int type, int error) {

    }

    @Override
    public final void onGetTransitRouteResult(MKTransitRouteResult result, int error) {

    }

    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult result, int error) {


    }
	

}
