/*
 * Sets up the Baidu map engine once per process. onCreate publishes the static instance, creates
 * BMapManager and initialises it with authKey and MapGeneralListener; onTerminate destroys it,
 * though Android does not call onTerminate on real devices.
 */
package com.telveren.ecar.application;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

public class MapApplication extends Application {
	public String authKey="YOUR_BAIDU_MAP_KEY";
    public BMapManager mapManager;
	public static MapApplication instance;
    public boolean ready=true;
    /**
     * Static so MapGeneralListener can clear it without holding a reference.
     */
    public static boolean permissionOk=true;
	
	@Override
    public void onCreate() {   
        super.onCreate();      
		instance=this;
        mapManager = new BMapManager(this); 
        mapManager.init(authKey, new MapGeneralListener());
    }

    @Override
    public void onTerminate() {              
         if (mapManager != null) {
        	 mapManager.destroy();
        	 mapManager = null;
         }
         super.onTerminate();
    }
}
