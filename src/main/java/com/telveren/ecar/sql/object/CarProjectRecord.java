package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table car_project, read by the matching Table*Column.getValues.
 */
public class CarProjectRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer shopId;
	private String name;
	private String desc;

	public Integer getId() {
		return id;
	}

	public Integer getShopId() {
		return shopId;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}
}
