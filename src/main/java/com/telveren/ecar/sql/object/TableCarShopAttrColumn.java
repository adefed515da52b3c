/*
 * Column names for shop attribute rows, each tying a type to a shop_id, and a mapper from
 * CarShopAttrRecord to ContentValues.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableCarShopAttrColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String SHOP_ID = "shop_id";
	public static String TYPE = "type";

	public static String[] getColumnArray(){
		// As a projection, index 0 is _id, 1 is shop_id and 2 is type.
		String[] columns={
			ID,SHOP_ID,TYPE};
		return columns;
	}

	public static ContentValues getValues(CarShopAttrRecord carShopAttrRecord ) {
		ContentValues values = new ContentValues();
		values.put(ID,carShopAttrRecord.getId());
		values.put(SHOP_ID, carShopAttrRecord.getShopId());
		values.put(TYPE, carShopAttrRecord.getType());
		return values;
	}

}
