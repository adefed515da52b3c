/*
 * Holds one city row: an Integer id, the Strings name, city, alias, code, vioRef and area, and the
 * two Integer columns vioStatus and searchStatus.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

/**
 * One row of table vio_city, read by the matching Table*Column.getValues.
 */
public class VioCity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String city;
	private String alias;
	/**
	 * BoundCarQueryTask matches a code column against a plate's province plus city letter and
	 * reads area as the car's location.
	 */
	private String code;
	private String vioRef;
	private String area;
	private Integer vioStatus;
	private Integer searchStatus;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCity() {
		return city;
	}

	public String getAlias() {
		return alias;
	}

	public String getCode() {
		return code;
	}

	public String getVioRef() {
		return vioRef;
	}

	public String getArea() {
		return area;
	}

	public Integer getVioStatus() {
		return vioStatus;
	}

	public Integer getSearchStatus() {
		return searchStatus;
	}
}
