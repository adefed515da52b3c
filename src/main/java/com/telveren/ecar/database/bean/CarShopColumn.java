/*
 * Defines the nineteen columns of the shop table and fills a row from a CarShop. getColumnArray
 * and getValues cover the same nineteen names, so a row built here holds a value for every column
 * a query with that projection returns. Location, type levels, contact details and opening details
 * are all stored flat in one row.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.CarShop;

import java.io.Serializable;

/**
 * 车商信息类
 *
 */
public class CarShopColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String SHOP_ID = "shop_id";// 车商ID
    public static String SHOP_NAME = "shop_name";// 车商名
    public static String SHOP_TYPE = "shop_type";// 一级类型
    public static String SHOP_TYPE_2 = "shop_type_2";// 二级
    public static String SHOP_TYPE_3 = "shop_type_3";//三级
    public static String SHOP_TYPE_4 = "shop_type_4";//四级
    public static String ADDRESS = "address";// 地址
    public static String LONGITUDE = "longitude";// 经度
    public static String LATITUDE = "latitude";// 纬度
    /**
     * Distance is stored in the row with the shop, so it holds the value CarShop had when the row
     * was written.
     */
    public static String DISTANCE = "distance";// 距离
    public static String PHONE = "phone";// 电话
    public static String HOME_PROVINCE = "home_province";// 省
    public static String HOME_CITY = "home_city";// 城市
    public static String HOME_COUNTY = "home_county";// 区县
    public static String AROUND_BUILDING = "around_building";
    public static String TAG = "tag";
    public static String OPEN_TIME = "open_time";
    public static String SHOP_DESC = "shop_desc";
    public static String IS_EXPIRED = "is_expired";

    /**
     * 取得车商信息字段
     *
     * @return 字段
     */
    public static String[] getColumnArray() {
        // A cursor queried with this projection has shop_id at index 0 and is_expired at index 18;
        // code that reads by position depends on this order.
        return new String[]{SHOP_ID, SHOP_NAME, SHOP_TYPE,
                SHOP_TYPE_2, SHOP_TYPE_3, SHOP_TYPE_4, ADDRESS, LONGITUDE, LATITUDE,
                DISTANCE, PHONE, HOME_PROVINCE, HOME_CITY, HOME_COUNTY,
                AROUND_BUILDING, TAG, OPEN_TIME, SHOP_DESC, IS_EXPIRED};
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * 使用车商信息生成键值对
     *
     * @param cs 车商信息
     * @return 键值对
     */
    public static ContentValues getValues(CarShop cs) {
        // The puts follow a different order from getColumnArray, but ContentValues is keyed by
        // name, so that order has no effect. Each value keeps the type the CarShop getter returns.
        ContentValues values = new ContentValues();
        values.put(SHOP_ID,
                cs.getCar_shop_id());
        values.put(SHOP_NAME,
                cs.getCar_shop_name());
        values.put(SHOP_DESC,
                cs.getShop_desc());
        values.put(ADDRESS,
                cs.getAddress());
        values.put(AROUND_BUILDING,
                cs.getAround_building());
        values.put(SHOP_TYPE,
                cs.getCar_shop_type());
        values.put(SHOP_TYPE_2,
                cs.getCar_shop_type_2());
        values.put(SHOP_TYPE_3,
                cs.getCar_shop_type_3());
        values.put(SHOP_TYPE_4,
                cs.getCar_shop_type_4());
        values.put(HOME_CITY,
                cs.getHome_city());
        values.put(HOME_PROVINCE,
                cs.getHome_province());
        values.put(HOME_COUNTY,
                cs.getHome_county());
        values.put(IS_EXPIRED,
                cs.getIs_expired());
        values.put(LATITUDE,
                cs.getLatitude());
        values.put(LONGITUDE,
                cs.getLongitude());
        values.put(OPEN_TIME,
                cs.getOpen_time());
        values.put(PHONE,
                cs.getPhone());
        values.put(TAG,
                cs.getTag());
        values.put(DISTANCE,
                cs.getDistance());
        return values;
    }
}
