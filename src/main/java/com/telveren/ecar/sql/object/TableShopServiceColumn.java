/*
 * Names the four columns of the shop service table and copies a ShopService into ContentValues
 * under them. getColumnArray and getValues cover the same keys in the same order.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableShopServiceColumn implements Serializable {
	private static final long serialVersionUID = 1L;
	public static String ID = "_id";
	public static String SHOP_ID = "shop_id";
	public static String SHOP_TYPE = "shop_type";
	public static String TAG = "tag";
	
	public static String[] getColumnArray(){
		return new String[]{ID, SHOP_ID, SHOP_TYPE, TAG};
	}
	
	/**
	 * The row id from getId is put under _id alongside the shop fields.
	 */
	public static ContentValues getValues(ShopService shop){
		ContentValues values = new ContentValues();
		values.put(ID, shop.getId());
		
		values.put(SHOP_ID, shop.getShopId());
		values.put(SHOP_TYPE, shop.getShopType());
		values.put(TAG, shop.getTag());
		
		return values;
	}
}
