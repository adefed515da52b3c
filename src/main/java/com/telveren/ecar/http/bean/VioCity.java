/*
 * Plain serialisable holder for a city's name, carCode and violation_ref strings, with getters and
 * setters only and no parsing or request code of its own.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

public class VioCity implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String carCode;
	private String name;
	private String violation_ref;
	
	/**
	 * Returns the class's fixed serial version, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getCarCode() {
		return carCode;
	}
	public String getName() {
		return name;
	}
	public String getViolation_ref() {
		return violation_ref;
	}
	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setViolation_ref(String violationRef) {
		violation_ref = violationRef;
	}
	
}
