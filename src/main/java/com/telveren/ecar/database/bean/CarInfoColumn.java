/*
 * Builds ContentValues for one CarInfo row, using the column-name constants inherited from
 * TableCarInfoColumn as keys, with one getter per column.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.sql.object.TableCarInfoColumn;

/**
 * 车辆综合信息字段，列名同 TableCarInfoColumn；键值对不含 _id
 *
 */
public class CarInfoColumn extends TableCarInfoColumn {
    private static final long serialVersionUID = 1L;

    /**
     * Fills ten columns. Each call returns a new ContentValues, so a caller may add keys to it
     * without affecting other calls.
     */
    public static ContentValues getValues(CarInfo info) {
        ContentValues values = new ContentValues();
        values.put(CAR_NUM, info.getCarNum());
        values.put(CAR_PNG, info.getCar_png());
        values.put(CAR_LOCAL, info.getCarLocal());
        values.put(CAR_TYPE, info.getCarType());
        values.put(VIO_COUNT, info.getVioCount());
        values.put(LAST_REFRESH, info.getLastRefresh());
        values.put(PROVINCE, info.getProvince());
        values.put(CITY_CHAR, info.getCityChar());
        values.put(CAR_NO, info.getCarNo());
        values.put(RECORD_COUNT, info.getRecordCount());
        return values;
    }
}
