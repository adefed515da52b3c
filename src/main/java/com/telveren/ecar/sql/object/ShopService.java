package com.telveren.ecar.sql.object;

import com.telveren.ecar.http.bean.CarShopType;

/**
 * One shop_service row: a shop type with its row id and tag.
 */
public class ShopService extends CarShopType {
	private static final long serialVersionUID = 1L;
	private int id;
	private String tag;

	public int getId() {
		return id;
	}

	public String getTag() {
		return tag;
	}
}
