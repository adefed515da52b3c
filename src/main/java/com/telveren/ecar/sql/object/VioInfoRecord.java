/*
 * Holds one row with an Integer id and four Strings, carNum, point, monery and recordCount; even
 * point and recordCount are text, so callers must parse them before any arithmetic.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table vio_info, read by the matching Table*Column.getValues.
 */
public class VioInfoRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String carNum;
	private String point;
	private String monery;
	private String recordCount;

	public Integer getId() {
		return id;
	}

	public String getCarNum() {
		return carNum;
	}

	public String getPoint() {
		return point;
	}

	public String getMonery() {
		return monery;
	}

	public String getRecordCount() {
		return recordCount;
	}
}
