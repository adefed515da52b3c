/*
 * Holds one attribute row with an Integer id and shopId and three Strings, name, value and type;
 * with getters only, each field reads null until it is filled elsewhere.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table car_shop_attr_info, read by the matching Table*Column.getValues.
 */
public class CarShopAttrInfoRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer shopId;
	private String name;
	private String value;
	private String type;

	public Integer getId() {
		return id;
	}

	public Integer getShopId() {
		return shopId;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}
}
