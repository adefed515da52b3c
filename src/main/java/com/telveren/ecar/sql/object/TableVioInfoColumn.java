/*
 * Names the five columns of the vio info table: _id, car_num, point, monery and record_count. It
 * copies a VioInfoRecord into ContentValues under those names, in the order getColumnArray lists
 * them.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableVioInfoColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String CAR_NUM = "car_num";
	public static String POINT = "point";
	/**
	 * The column is named monery and is read through getMonery; use this constant rather than a
	 * literal string.
	 */
	public static String MONERY = "monery";
	public static String RECORD_COUNT = "record_count";

	public static String[] getColumnArray() {
		return new String[] { ID, CAR_NUM, POINT, MONERY, RECORD_COUNT };
	}

	public static android.content.ContentValues getValues(VioInfoRecord vioInfo) {
		ContentValues values = new ContentValues();

		values.put(ID, vioInfo.getId());
		values.put(CAR_NUM, vioInfo.getCarNum());
		values.put(POINT, vioInfo.getPoint());
		values.put(MONERY, vioInfo.getMonery());
		values.put(RECORD_COUNT, vioInfo.getRecordCount());

		return values;
	}

}
