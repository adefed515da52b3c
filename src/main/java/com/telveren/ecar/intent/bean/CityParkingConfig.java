/*
 * Static, writable defaults for the current area and parking search, starting with one parking
 * type 11 and a search radius of 500.
 */
package com.telveren.ecar.intent.bean;

/**
 * 本地存储城市情况
 *
 */
public final class CityParkingConfig {
	public static Integer[] parkingTypes = new Integer[] {
		11
	};
	public static int maxSearchRadius = 500;

	/**
	 * 城市的名称
	 */
	public static String areaName = "福州";
	/**
	 * 城市的类型
	 */
	public static int areaType = 1;
	public static String parkingName = "停车场";
	/**
	 * 城市的全称 用于加载框中
	 */
	public static String cityFullName = "福州市";
}
