/*
 * Plain serializable pair of a numeric shop id and a shop type string, with no parsing of its own;
 * shopId is 0 until it is set.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

public class CarShopType implements Serializable{
	private static final long serialVersionUID = 1L;
	private int shopId;
	private String shopType;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getShopId() {
		return shopId;
	}

	public String getShopType() {
		return shopType;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	public void setShopType(String shopType) {
		this.shopType = shopType;
	}
	
}
