/*
 * Holds the three parts of a licence plate query (province, city character and plate number) and
 * turns them into request text for either a JSON or an XML body. Setters fill the fields, then
 * toRequestJson or toRequestXml hands each field with its wire key to RequestFieldWriter in one
 * fixed order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryBindCarInfoReqNew implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private String car_number; // 车牌号
	private String city_char; // 车牌城市字符
	private java.lang.String province; // 省份

	public String getCar_number() {
		return car_number;
	}

	public String getCity_char() {
		return city_char;
	}

	public String getProvince() {
		return province;
	}

	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}

	public void setCity_char(String city_char) {
		this.city_char = city_char;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();

		// Province goes first, then city character, then plate number, and the XML method below
		// keeps the same order.
		RequestFieldWriter.writeJson(buf, "province", this.province);
		RequestFieldWriter.writeJson(buf, "city_char", this.city_char);
		RequestFieldWriter.writeJson(buf, "car_number", this.car_number);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeXml(buf, "province", this.province);
		RequestFieldWriter.writeXml(buf, "city_char", this.city_char);
		RequestFieldWriter.writeXml(buf, "car_number", this.car_number);

		return buf.toString();
	}

}
