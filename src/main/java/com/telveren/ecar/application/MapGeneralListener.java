/*
 * Receives Baidu map engine callbacks and reaches the app through MapApplication.instance, so
 * MapApplication.onCreate must have run first.
 */
package com.telveren.ecar.application;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.telveren.ecar.R;

public final class MapGeneralListener implements MKGeneralListener {
	 @Override
     public final void onGetNetworkState(int iError) {
         Toast.makeText(MapApplication.instance.getApplicationContext(), R.string.network_error, Toast.LENGTH_LONG).show();
     }
 
     @Override
     public final void onGetPermissionState(int iError) {
         // Only a state of 300 changes the flag, and nothing here sets it back to true.
         if (iError ==  300) {
        	 MapApplication.permissionOk = false;
         } 
     }
 }
