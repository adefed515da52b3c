/*
 * Column names of the addi_data table, which holds data_name and data_value pairs per car_num,
 * plus a mapper from AddiDataRecord to ContentValues.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableAddiDataColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String CAR_NUM = "car_num";
	public static String DATA_NAME = "data_name";
	public static String DATA_VALUE = "data_value";

	public static String[] getColumnArray(){
		String[] columns={
			ID,CAR_NUM,DATA_NAME,DATA_VALUE};
		return columns;
	}

	public static ContentValues getValues(AddiDataRecord addiDataRecord ) {
		ContentValues values = new ContentValues();
		// _id is copied from the record, so an insert writes the record's id instead of letting
		// SQLite pick one when that id is set.
		values.put(ID, addiDataRecord.getId());
		values.put(CAR_NUM,addiDataRecord.getCarNum());
		values.put(DATA_NAME, addiDataRecord.getDataName());
		values.put(DATA_VALUE, addiDataRecord.getDataValue());
		return values;
	}

}
