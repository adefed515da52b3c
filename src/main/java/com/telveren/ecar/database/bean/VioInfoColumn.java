/*
 * Holds the four column names of the violation summary and turns a VioInfo into ContentValues
 * under those names.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * 车辆综合违章信息字段
 *
 */
public class VioInfoColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String CAR_NUM = "car_num";// 车牌号
    public static String POINT = "point";// 扣分
    public static String MONEY = "money";// 罚款
    public static String RECORD_COUNT = "record_count";// 记录数

    /**
     * Returns a new array on each call in the order car_num, point, money, record_count, usable as
     * a query projection.
     */
    public static String[] getColumnArray() {
        return new String[]{CAR_NUM, POINT, MONEY, RECORD_COUNT};
    }

    /**
     * point and money are filled from getPointCount and getMoneyCount, whose names differ from the
     * column keys.
     */
    public static ContentValues getValues(VioInfo info) {
        ContentValues values = new ContentValues();
        values.put(CAR_NUM, info.getCarNum());
        values.put(POINT, info.getPointCount());
        values.put(MONEY, info.getMoneyCount());
        values.put(RECORD_COUNT, info.getRecordCount());
        return values;
    }
}
