/*
 * Column names for shop rows, twenty in all, and a mapper from CarShopRecord to ContentValues. The
 * mapper fills every one of them, _id included, in the order getColumnArray lists them.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableCarShopColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String SHOP_ID = "shop_id";
	public static String SHOP_NAME = "shop_name";
	public static String SHOP_TYPE = "shop_type";
	public static String SHOP_TYPE2 = "shop_type2";
	public static String SHOP_TYPE3 = "shop_type3";
	public static String SHOP_TYPE4 = "shop_type4";
	public static String ADDRESS = "address";
	public static String LONGITUDE = "longitude";
	public static String LATITUDE = "latitude";
	public static String DISTANCE = "distance";
	public static String PHONE = "phone";
	public static String HOME_PROVINCE = "home_province";
	public static String HOME_CITY = "home_city";
	public static String HOME_COUNTY = "home_county";
	public static String AROUND_BUILDING = "around_building";
	public static String TAG = "tag";
	public static String OPEN_TIME = "open_time";
	public static String SHOP_DESC = "shop_desc";
	public static String IS_EXPIRED = "is_expired";

	public static String[] getColumnArray(){
		// As a projection, longitude, latitude and distance sit at cursor indexes 8, 9 and 10, and
		// is_expired is last at 19.
		String[] columns={
		ID,SHOP_ID,SHOP_NAME,SHOP_TYPE,SHOP_TYPE2,SHOP_TYPE3,SHOP_TYPE4,ADDRESS,LONGITUDE,
		LATITUDE,DISTANCE,PHONE,HOME_PROVINCE,HOME_CITY,HOME_COUNTY,AROUND_BUILDING,TAG,OPEN_TIME,SHOP_DESC,IS_EXPIRED};
		return columns;
	}

	public static ContentValues getValues(CarShopRecord carShopRecord ) {
		ContentValues values = new ContentValues();
		// Including _id means an update built from these values can change the row id, and an
		// insert takes the record's id when it is set.
		values.put(ID,carShopRecord.getId());
		values.put(SHOP_ID, carShopRecord.getShopId());
		values.put(SHOP_NAME, carShopRecord.getShopName());
		values.put(SHOP_TYPE, carShopRecord.getShopType());
		values.put(SHOP_TYPE2, carShopRecord.getShopType2());
		values.put(SHOP_TYPE3, carShopRecord.getShopType3());
		values.put(SHOP_TYPE4, carShopRecord.getShopType4());
		values.put(ADDRESS, carShopRecord.getAddress());
		// The cache schema declares longitude, latitude and distance INTEGER, so under SQLite
		// affinity a fractional value that cannot convert losslessly stays stored as REAL.
		values.put(LONGITUDE, carShopRecord.getLongitude());
		values.put(LATITUDE, carShopRecord.getLatitude());
		values.put(DISTANCE, carShopRecord.getDistance());
		values.put(PHONE, carShopRecord.getPhone());
		values.put(HOME_PROVINCE, carShopRecord.getHomeProvince());
		values.put(HOME_CITY, carShopRecord.getHomeCity());
		values.put(HOME_COUNTY, carShopRecord.getHomeCounty());
		values.put(AROUND_BUILDING, carShopRecord.getAroundBuilding());
		values.put(TAG, carShopRecord.getTag());
		values.put(OPEN_TIME, carShopRecord.getOpenTime());
		values.put(SHOP_DESC, carShopRecord.getShopDesc());
		values.put(IS_EXPIRED, carShopRecord.getIsExpired());
		return values;
	}

}
