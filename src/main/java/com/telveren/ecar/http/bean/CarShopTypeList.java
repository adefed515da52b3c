/*
 * Serializable holder for two raw lists, types and services. Each starts as an empty ArrayList, so
 * the getters return a list until a setter replaces it.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarShopTypeList implements Serializable{
	private static final long serialVersionUID = 1L;
	private List types = new ArrayList();
	private List services =new ArrayList();
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public List getServices() {
		return services;
	}
	public List getTypes() {
		return types;
	}
	public void setServices(List services) {
		this.services = services;
	}
	public void setTypes(List types) {
		this.types = types;
	}
	
}
