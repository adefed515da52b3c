/*
 * Names the thirteen columns of the violation record table and copies a ViolationRecord into
 * ContentValues under those names, one getter per column. getColumnArray returns the same keys in
 * the same order as getValues puts them, so a query projection and a row written from these values
 * cover the same columns.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableRecordDataColumn implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * These names are public static and not final, so assigning a new value to one changes the key
	 * that both getColumnArray and getValues use from then on.
	 */
	public static String ID = "_id";
	public static String RECORD_ID = "record_id";
	public static String CAR_NUM = "car_num";
	public static String VIOLATION_TIME = "violation_time";
	public static String VIOLATION_LOCATION = "violation_location";
	public static String VIOLATION_ID = "violation_id";
	public static String VIOLATION_STRING = "violation_string";
	public static String PENALTY = "renalty";
	/**
	 * The column itself is named renalty, so refer to it through PENALTY rather than through a
	 * literal string.
	 */
	public static String FINE = "fine";
	public static String OFFICER = "officer";
	public static String REMARK = "remark";
	public static String PAY_STATUS = "pay_status";
	public static String DEAL_STATUS = "deal_status";

	public static String[] getColumnArray() {
		return new String[] { ID, RECORD_ID, CAR_NUM, VIOLATION_TIME, VIOLATION_LOCATION,VIOLATION_ID, VIOLATION_STRING, PENALTY, FINE,OFFICER, REMARK, PAY_STATUS, DEAL_STATUS};
	}

	/**
	 * The _id key is filled from getId as well, so the values carry the row id along with the
	 * record's fields.
	 */
	public static ContentValues getValues(ViolationRecord vioRecord){
		ContentValues values = new ContentValues();
		values.put(ID,vioRecord.getId());
		
		values.put(RECORD_ID,vioRecord.getRecordId());
		values.put(CAR_NUM,vioRecord.getCarNum());
		values.put(VIOLATION_TIME,vioRecord.getViolationTime());
		values.put(VIOLATION_LOCATION,vioRecord.getViolationLocation());
		values.put(VIOLATION_ID,vioRecord.getViolationId());
		values.put(VIOLATION_STRING,vioRecord.getViolationString());
		values.put(PENALTY,vioRecord.getPenalty());
		values.put(FINE,vioRecord.getFine());
		values.put(OFFICER,vioRecord.getOfficer());
		values.put(REMARK,vioRecord.getRemark());
		values.put(PAY_STATUS,vioRecord.getPayStatus());
		values.put(DEAL_STATUS,vioRecord.getDealStatus());
		
		return values;
	} 

}
