package com.telveren.ecar.http.bean;

import java.io.Serializable;

/**
 * One place shown on the map. local_x is the latitude and local_y the longitude, both in E6.
 */
public class NearbyBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String address;
	private Integer local_x;
	private Integer local_y;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public Integer getLocal_x() {
		return local_x;
	}

	public Integer getLocal_y() {
		return local_y;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLocal_x(Integer local_x) {
		this.local_x = local_x;
	}

	public void setLocal_y(Integer local_y) {
		this.local_y = local_y;
	}
}
