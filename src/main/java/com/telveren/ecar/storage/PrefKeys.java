/*
 * Key strings for stored car details, score, money, last refresh time, item counts and region
 * values. recordCount maps to the plain key "count". The fields are static but not final.
 */
package com.telveren.ecar.storage;

public final class PrefKeys {
	public static String carLocal = "car_local";
	public static String carNumber = "car_number";
	public static String carType = "car_type";
	
	public static String carScore = "car_score";
	public static String carMoney = "car_money";
	public static String lastRefresh = "last_refresh";
	public static String itemCount = "item_count";
	
	public static String carPng = "car_png";
	public static String carNo = "car_no";
	public static String cityChar = "city_char";
	public static String province = "province";
	public static String recordCount = "count";
}
