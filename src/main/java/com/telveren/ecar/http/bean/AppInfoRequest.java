/*
 * Request carrying a city id and a software version string, written as XML or JSON request fields
 * in that order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 应用信息请求
 *
 */
public class AppInfoRequest implements RequestSerializable, Serializable {

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * city_id is a primitive int, so an unset value reaches the writer as 0.
	 */
	private int city_id;
	private String software_ver;
	public int getCity_id() {
		return city_id;
	}

	public String getSoftware_ver() {
		return software_ver;
	}

	public void setCity_id(int cityId) {
		city_id = cityId;
	}

	public void setSoftware_ver(String softwareVer) {
		software_ver = softwareVer;
	}
	
	@Override
	public String toRequestJson() {
		StringBuffer content = new StringBuffer();
		// city_id goes first and software_ver second in both writers.
		RequestFieldWriter.appendJson(content, "city_id", city_id);
		RequestFieldWriter.appendJson(content, "software_ver", software_ver);
		return content.toString();
	}

	/***
	 * 将对象转化为XML流
	 */
	@Override
	public String toRequestXml() {
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXml(content, "city_id", city_id);
		RequestFieldWriter.appendXml(content, "software_ver", software_ver);
		return content.toString();

	}

}
