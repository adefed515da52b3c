/*
 * Static slots shared app-wide for one CarDataNew and a CarDataNew array; both start null.
 */
package com.telveren.ecar.intent.bean;

import com.telveren.ecar.http.bean.CarDataNew;

/**
 * 我的车辆(车辆点赞系统)
 * 
 */
public final class CarDataHolder {

	/**
	 * 车辆信息
	 */
	public static CarDataNew carData;

	public static  CarDataNew  [] carDataArray;
	
}
