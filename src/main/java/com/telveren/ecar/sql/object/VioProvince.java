/*
 * Holds one province row: an Integer id, the Strings name, alias and english, and the Integers
 * vioStatus and searchStatus, which may be null and need a check before unboxing.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table vio_province, read by the matching Table*Column.getValues.
 */
public class VioProvince implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String alias;
	private String english;
	private Integer vioStatus;
	private Integer searchStatus;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getEnglish() {
		return english;
	}

	public Integer getVioStatus() {
		return vioStatus;
	}

	public Integer getSearchStatus() {
		return searchStatus;
	}
}
