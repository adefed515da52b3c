/*
 * Holds twelve fields, each readable only through a getter: id and carPng are Integers and the
 * other ten are Strings. Values such as vioCount, recordCount and lastRefresh therefore reach
 * callers as text and must be parsed before any arithmetic or comparison. No setters or
 * constructor are declared here, so every field reads null until it is filled from elsewhere.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table car_info, read by the matching Table*Column.getValues.
 */
public class CarInfoRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String carNum;
	private Integer carPng;
	private String carLocal;
	private String carType;
	private String vioCount;
	private String lastRefresh;
	private String province;
	private String cityChar;
	private String carNo;
	private String recordCount;
	private String payStatus;

	public Integer getId() {
		return id;
	}

	public String getCarNum() {
		return carNum;
	}

	public Integer getCarPng() {
		return carPng;
	}

	public String getCarLocal() {
		return carLocal;
	}

	public String getCarType() {
		return carType;
	}

	public String getVioCount() {
		return vioCount;
	}

	public String getLastRefresh() {
		return lastRefresh;
	}

	public String getProvince() {
		return province;
	}

	public String getCityChar() {
		return cityChar;
	}

	public String getCarNo() {
		return carNo;
	}

	public String getRecordCount() {
		return recordCount;
	}

	public String getPayStatus() {
		return payStatus;
	}
}
