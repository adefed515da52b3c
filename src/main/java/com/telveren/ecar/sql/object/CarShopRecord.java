/*
 * Holds one shop in twenty fields: id and shopId, shopName, the four type Strings shopType to
 * shopType4, address, homeProvince, homeCity, homeCounty and aroundBuilding, the Integers
 * longitude, latitude and distance, and phone, tag, openTime, shopDesc and the Integer isExpired.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table car_shop, read by the matching Table*Column.getValues.
 */
public class CarShopRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer shopId;
	private String shopName;
	private String shopType;
	/**
	 * The four type columns are separate Strings; nothing in this class ties them together or
	 * orders them.
	 */
	private String shopType2;
	private String shopType3;
	private String shopType4;
	private String address;
	/**
	 * Coordinates and distance are Integers, not floating point, so any scaling is left to the
	 * code that fills and reads them.
	 */
	private Integer longitude;
	private Integer latitude;
	private Integer distance;
	private String phone;
	private String homeProvince;
	private String homeCity;
	private String homeCounty;
	private String aroundBuilding;
	private String tag;
	private String openTime;
	private String shopDesc;
	/**
	 * isExpired is boxed, so it can be null; callers that unbox it must check for null first.
	 */
	private Integer isExpired;

	public Integer getId() {
		return id;
	}

	public Integer getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopType() {
		return shopType;
	}

	public String getShopType2() {
		return shopType2;
	}

	public String getShopType3() {
		return shopType3;
	}

	public String getShopType4() {
		return shopType4;
	}

	public String getAddress() {
		return address;
	}

	public Integer getLongitude() {
		return longitude;
	}

	public Integer getLatitude() {
		return latitude;
	}

	public Integer getDistance() {
		return distance;
	}

	public String getPhone() {
		return phone;
	}

	public String getHomeProvince() {
		return homeProvince;
	}

	public String getHomeCity() {
		return homeCity;
	}

	public String getHomeCounty() {
		return homeCounty;
	}

	public String getAroundBuilding() {
		return aroundBuilding;
	}

	public String getTag() {
		return tag;
	}

	public String getOpenTime() {
		return openTime;
	}

	public String getShopDesc() {
		return shopDesc;
	}

	public Integer getIsExpired() {
		return isExpired;
	}
}
