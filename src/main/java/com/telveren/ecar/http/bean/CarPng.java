/*
 * Serializable holder for a raw, untyped list; it starts as an empty ArrayList, so getPngList
 * returns a list unless setPngList has been given null.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarPng implements Serializable{
	private static final long serialVersionUID = 1L;
	private List pngList = new ArrayList();

	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public List getPngList() {
		return pngList;
	}


	public void setPngList(List pngList) {
		this.pngList = pngList;
	}
	
}
