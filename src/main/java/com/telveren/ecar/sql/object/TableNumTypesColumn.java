/*
 * Column names for rows mapping a map_key to a map_value under a name, plus a mapper from
 * NumTypesRecord to ContentValues.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableNumTypesColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String NAME = "name";
	public static String MAP_KEY="map_key";	
	public static String MAP_VALUE = "map_value";

	public static String[] getColumnArray(){
		String[] columns={
			ID,NAME,MAP_KEY,MAP_VALUE};
		return columns;
	}

	public static ContentValues getValues(NumTypesRecord numTypesRecord ) {
		ContentValues values = new ContentValues();
		// _id is taken from the record, so an insert carries the record's own id when it is set.
		values.put(ID, numTypesRecord.getId());
		values.put(NAME, numTypesRecord.getName());
		values.put(MAP_KEY, numTypesRecord.getMapKey());
		values.put(MAP_VALUE, numTypesRecord.getMapValue());
		return values;
	}

}
