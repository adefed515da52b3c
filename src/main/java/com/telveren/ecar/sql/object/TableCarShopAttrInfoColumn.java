/*
 * Column names for shop attribute detail rows, each holding a name, value and type per shop_id,
 * and a mapper from CarShopAttrInfoRecord to ContentValues.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableCarShopAttrInfoColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String SHOP_ID = "shop_id";
	public static String NAME = "name";
	public static String VALUE = "value";
	public static String TYPE = "type";

	public static String[] getColumnArray(){
		// This order sets the cursor indexes when used as a projection: 0 _id, 1 shop_id, 2 name,
		// 3 value, 4 type.
		String[] columns={
			ID,SHOP_ID,NAME,VALUE,TYPE};
		return columns;
	}

	public static ContentValues getValues(CarShopAttrInfoRecord carShopAttrInfoRecord ) {
		ContentValues values = new ContentValues();
		values.put(ID,carShopAttrInfoRecord.getId());
		values.put(SHOP_ID, carShopAttrInfoRecord.getShopId());
		values.put(NAME, carShopAttrInfoRecord.getName());
		values.put(VALUE, carShopAttrInfoRecord.getValue());
		values.put(TYPE, carShopAttrInfoRecord.getType());
		return values;
	}

}
