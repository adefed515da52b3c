/*
 * Serialisable parameter set with carIdNo, carNumber, engineNo, idcardNo, regcardNo and fetchFrom
 * strings, a types array and two int lengths. It is read and written only through plain getters
 * and setters.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

public class ViolationParam implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * The two int length fields default to 0 when never set, while the string fields default to
	 * null.
	 */
	private int carIdLength;
	private String carIdNo;
	private String carNumber;
	private String engineNo;
	private int engineNoLength;
	private String fetchFrom;
	private String idcardNo;
	private String regcardNo;
	private String types[];
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getCarIdLength() {
		return carIdLength;
	}
	public String getCarIdNo() {
		return carIdNo;
	}
	public String getCarNumber() {
		return carNumber;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public int getEngineNoLength() {
		return engineNoLength;
	}
	public String getFetchFrom() {
		return fetchFrom;
	}
	public String getIdcardNo() {
		return idcardNo;
	}
	public String getRegcardNo() {
		return regcardNo;
	}
	/**
	 * Returns the stored array itself, so a caller that writes into it changes this object's
	 * types.
	 */
	public String[] getTypes() {
		return types;
	}
	public void setCarIdLength(int carIdLength) {
		this.carIdLength = carIdLength;
	}
	public void setCarIdNo(String carIdNo) {
		this.carIdNo = carIdNo;
	}
	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public void setEngineNoLength(int engineNoLength) {
		this.engineNoLength = engineNoLength;
	}
	public void setFetchFrom(String fetchFrom) {
		this.fetchFrom = fetchFrom;
	}
	public void setIdcardNo(String idcardNo) {
		this.idcardNo = idcardNo;
	}
	public void setRegcardNo(String regcardNo) {
		this.regcardNo = regcardNo;
	}
	public void setTypes(String[] types) {
		this.types = types;
	}

}
