/*
 * Column names for the car_info table and a mapper from CarInfoRecord to ContentValues, both
 * listing the same twelve columns in the same order.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableCarInfoColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String CAR_NUM = "car_num";
	public static String CAR_PNG = "car_png";
	public static String CAR_LOCAL = "car_local";
	public static String CAR_TYPE = "car_type";
	public static String VIO_COUNT = "vio_count";
	public static String LAST_REFRESH = "last_refresh";
	public static String PROVINCE = "province";
	public static String CITY_CHAR = "city_char";
	public static String CAR_NO = "car_no";
	public static String RECORD_COUNT = "record_count";
	public static String PAY_STATUS = "pay_status";



	public static String[] getColumnArray(){
		// Used as a projection, cursor index 0 is _id, 1 is car_num and 11 is pay_status.
		String[] columns={
				ID,CAR_NUM,CAR_PNG,CAR_LOCAL,CAR_TYPE,VIO_COUNT,LAST_REFRESH,PROVINCE,CITY_CHAR,CAR_NO,RECORD_COUNT,PAY_STATUS};
		return columns;
	}

	public static ContentValues getValues(CarInfoRecord carInfoRecord ) {
		ContentValues values = new ContentValues();
		// Writing _id from the record means an update with these values also sets the row id, and
		// an insert uses the record's id when it is set.
		values.put(ID,carInfoRecord.getId());
		values.put(CAR_NUM, carInfoRecord.getCarNum());
		// car_png is the only car_info column the cache schema types INTEGER; the rest are TEXT,
		// so counts such as vio_count are stored as text.
		values.put(CAR_PNG, carInfoRecord.getCarPng());
		values.put(CAR_LOCAL, carInfoRecord.getCarLocal());
		values.put(CAR_TYPE, carInfoRecord.getCarType());
		values.put(VIO_COUNT, carInfoRecord.getVioCount());
		values.put(LAST_REFRESH, carInfoRecord.getLastRefresh());
		values.put(PROVINCE, carInfoRecord.getProvince());
		values.put(CITY_CHAR, carInfoRecord.getCityChar());
		values.put(CAR_NO, carInfoRecord.getCarNo());
		values.put(RECORD_COUNT, carInfoRecord.getRecordCount());
		values.put(PAY_STATUS, carInfoRecord.getPayStatus());
		return values;
	}

}
