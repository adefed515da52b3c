/*
 * Plain serialisable holder for a province's name, alias and city list. The list carries no
 * generic type, so the compiler does not check what elements it holds.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;
import java.util.List;

public class VioProvince implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String alias;
	private List city;
	private String name;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getAlias() {
		return alias;
	}
	public List getCity() {
		return city;
	}
	public String getName() {
		return name;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setCity(List city) {
		this.city = city;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
