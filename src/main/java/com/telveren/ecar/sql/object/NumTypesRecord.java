package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table num_types, read by the matching Table*Column.getValues.
 */
public class NumTypesRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String mapKey;
	private String mapValue;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMapKey() {
		return mapKey;
	}

	public String getMapValue() {
		return mapValue;
	}
}
