/*
 * Carries the details of one vehicle (province, city character, plate number, type and car_id) for
 * a car information query and renders them as JSON or XML request text. Both render methods pass
 * all five fields to RequestFieldWriter under their wire keys in the same order, so the two
 * formats list fields alike.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryCarInfoReqc implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private String car_id; // 车辆编号
	private String car_number; // 车牌号
	private String car_type; // 车辆类型
	private String city_char; // 车牌城市字符
	private java.lang.String province; // 省份

	public String getCar_id() {
		return car_id;
	}

	public String getCar_number() {
		return car_number;
	}

	public String getCar_type() {
		return car_type;
	}

	public String getCity_char() {
		return city_char;
	}

	public String getProvince() {
		return province;
	}

	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}

	public void setCar_number(String car_number) {
		this.car_number = car_number;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public void setCity_char(String city_char) {
		this.city_char = city_char;
	}

	public void setProvince(String protince) {
		this.province = protince;
	}

	@Override
	public String toRequestJson() {
		// Each call starts a fresh buffer, so calling either method twice gives independent output
		// and leaves the bean unchanged.
		StringBuffer buf = new StringBuffer();

		// The order is province, city_char, car_number, car_type, car_id; keep the XML method in
		// step when adding a field.
		RequestFieldWriter.writeJson(buf, "province", this.province);
		RequestFieldWriter.writeJson(buf, "city_char", this.city_char);
		RequestFieldWriter.writeJson(buf, "car_number", this.car_number);
		RequestFieldWriter.writeJson(buf, "car_type", this.car_type);
		RequestFieldWriter.writeJson(buf, "car_id", this.car_id);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeXml(buf, "province", this.province);
		RequestFieldWriter.writeXml(buf, "city_char", this.city_char);
		RequestFieldWriter.writeXml(buf, "car_number", this.car_number);
		RequestFieldWriter.writeXml(buf, "car_type", this.car_type);
		RequestFieldWriter.writeXml(buf, "car_id", this.car_id);

		return buf.toString();
	}
}
