/*
 * Holds a row id, a car number and one name and value pair; all four fields are boxed and start
 * null, and the class declares no setters.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table addi_data, read by the matching Table*Column.getValues.
 */
public class AddiDataRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String carNum;
	private String dataName;
	private String dataValue;

	public Integer getId() {
		return id;
	}

	public String getCarNum() {
		return carNum;
	}

	public String getDataName() {
		return dataName;
	}

	public String getDataValue() {
		return dataValue;
	}
}
