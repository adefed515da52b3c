/*
 * Writes a debug message either to Android's log, tagged with the class's full name, or through
 * the logger that LogFactory returns for that class.
 */
package com.telveren.ecar.activity.log;

import android.util.Log;

import cn.android.log.LogFactory;

public final  class LogHelper {

	public static void print(Class cls, String message, boolean isAndroidLog){
		if(isAndroidLog){
			Log.d(cls.getName(), message);
		}else{
			cn.android.log.Log log = LogFactory.getLog(cls);
			log.debug(message);
		}
		

	}
}
