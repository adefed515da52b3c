/*
 * Records the city chosen in a nearby-services picker: two selection indexes, a service city name
 * and a display name. A new instance starts at indexes 0 and 0 with fixed default names. Fields
 * change only through the setters, none of which check that the indexes and names agree.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

/**
 * 出行助手选择所在城市名称及ID
 * 
 */
public class NearbySelectedCity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int firstSelected = 0;
	private int secondSelected = 0;
	private String serviceCity = "福州";
	private String name = "福建省  福州市";

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getFirstSelected() {
		return firstSelected;
	}

	public String getName() {
		return name;
	}

	public int getSecondSelected() {
		return secondSelected;
	}

	public String getServiceCity() {
		return serviceCity;
	}

	public void setFirstSelected(int firstSelected) {
		this.firstSelected = firstSelected;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSecondSelected(int secondSelected) {
		this.secondSelected = secondSelected;
	}

	public void setServiceCity(String serviceCity) {
		this.serviceCity = serviceCity;
	}

}
