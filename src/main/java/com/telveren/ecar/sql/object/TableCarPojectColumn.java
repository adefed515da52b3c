/*
 * Column names for car project rows keyed by shop_id, and a mapper from CarProjectRecord to
 * ContentValues in the same order as getColumnArray.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableCarPojectColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String SHOP_ID = "shop_id";
	public static String NAME = "name";
	public static String DESC = "sesc";

	public static String[] getColumnArray(){
		String[] columns={
			ID,SHOP_ID,NAME,DESC};
		return columns;
	}

	public static ContentValues getValues(CarProjectRecord carProjectRecord ) {
		ContentValues values = new ContentValues();
		// _id comes from the record, so inserts use the record's id instead of an autoincremented
		// one when it is set.
		values.put(ID,carProjectRecord.getId());
		values.put(SHOP_ID, carProjectRecord.getShopId());
		values.put(NAME, carProjectRecord.getName());
		values.put(DESC, carProjectRecord.getDesc());
		return values;
	}

}
