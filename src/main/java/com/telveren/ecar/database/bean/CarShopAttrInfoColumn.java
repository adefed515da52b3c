/*
 * Names the columns of the shop attribute detail table and builds one row from a name/value
 * detail, its shop id and its type.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.CarShopAttrInfo;

/**
 * 车商属性信息
 * 
 * 
 */
public final class CarShopAttrInfoColumn {
	public static String SHOP_ID = "shop_id";
	public static String NAME = "name";
	public static String VALUE = "value";
	public static String TYPE = "type";

	/**
	 * Both id and type come from the caller, which links each detail to a shop and to an attribute
	 * type.
	 */
	public static ContentValues getValues(int id, String type,
			CarShopAttrInfo cai) {
		ContentValues values = new ContentValues();
		values.put(SHOP_ID, id);
		values.put(NAME, cai.getCar_shop_typeattr_name());
		values.put(VALUE, cai.getCar_shop_typearrt_value());
		values.put(TYPE, type);
		return values;
	}

	public static String[] getColumnArray() {
		return new String[] { SHOP_ID, TYPE, NAME, VALUE, };
	}
}
