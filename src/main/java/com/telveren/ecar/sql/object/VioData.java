/*
 * Holds one entry made of an Integer id and four Strings, description, name, dataKey and
 * dataValue; with getters only, each reads null until it is filled elsewhere.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table vio_data, read by the matching Table*Column.getValues.
 */
public class VioData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String description;
	private String name;
	private String dataKey;
	private String dataValue;

	public Integer getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public String getDataKey() {
		return dataKey;
	}

	public String getDataValue() {
		return dataValue;
	}
}
