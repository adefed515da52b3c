/*
 * Names the nine columns of the violation city table and copies a VioCity into ContentValues under
 * those names. getColumnArray returns the same keys in the same order that getValues fills them.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableVioCityColumn implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static String ID = "_id";
	public static String NAME = "name";
	public static String CITY = "city";
	public static String ALIAS = "alias";
	public static String CODE = "code";
	public static String VIO_REF = "vio_ref";
	public static String AREA = "area";
	public static String VIO_STATUS = "vio_status";
	public static String SEARCH_STATUS = "search_status";
	
	/**
	 * Returns a new array on each call, so callers can change it freely.
	 */
	public static String[] getColumnArray(){
		return new String[]{ID, NAME, CITY, ALIAS, CODE,VIO_REF, AREA, VIO_STATUS, SEARCH_STATUS};
	}
	
	/**
	 * The _id key is filled from getId, so the values carry the row id along with the city fields.
	 */
	public static android.content.ContentValues getValues(VioCity city){
		ContentValues values = new ContentValues();
		
		values.put(ID,city.getId());
		values.put(NAME,city.getName());
		values.put(CITY,city.getCity());
		values.put(ALIAS,city.getAlias());
		
		values.put(CODE,city.getCode());
		values.put(VIO_REF,city.getVioRef());
		values.put(AREA,city.getArea());
		values.put(VIO_STATUS,city.getVioStatus());
		values.put(SEARCH_STATUS,city.getSearchStatus());
		
		return values;
	}
	
}
