/*
 * Android service that drives location lookup through the map SDK. Each start gets the
 * MapApplication and creates and initialises its shared BMapManager if none exists. It then
 * registers a new OriLocationListener, starts the manager and sets the LocationBean status to 1.
 * Fixes then flow to OriLocationListener and OriSearchListener, which set status 2 or 3. Destroy
 * removes the listener and stops the manager.
 */
package com.telveren.ecar.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.telveren.ecar.application.MapApplication;
import com.telveren.ecar.application.MapGeneralListener;
import com.telveren.ecar.http.bean.LocationBean;

public class OriService extends Service {

    /**
     * This is read from getApplication() in onStart and onDestroy, and the listeners use its
     * mapManager.
     */
    MapApplication app;
    /**
     * OriLocationListener replaces this on every fix.
     */
    MKSearch search;
    private LocationListener locationListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only works when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        //记得释放管理器
        app = (MapApplication) this.getApplication();
        app.mapManager.getLocationManager().removeUpdates(locationListener);//释放前删除定位事件通知
        app.mapManager.stop();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        System.out.println("-------------->ori_ing");
        app = (MapApplication) this.getApplication();

        // The manager lives on the application object, so later starts reuse it and skip init.
        if (app.mapManager == null) {
            app.mapManager = new BMapManager(this.getApplication());
            app.mapManager.init(app.authKey, new MapGeneralListener());
        }

        //定位事件通知，定义地图用
        if (locationListener != null) {
            // A later start replaces the listener of the one before, so only one stays registered
            // and onDestroy removes it.
            app.mapManager.getLocationManager().removeUpdates(locationListener);
        }
        locationListener = new OriLocationListener(this);
        app = (MapApplication) this.getApplication();
        app.mapManager.getLocationManager().requestLocationUpdates(locationListener);//添加定位事件通知

        // The manager is started after the listener is registered, and the status is set to 1
        // before any fix can change it.
        app.mapManager.start();

        LocationBean.setOri_status(1);//正在定位

        super.onStart(intent, startId);
    }

}
