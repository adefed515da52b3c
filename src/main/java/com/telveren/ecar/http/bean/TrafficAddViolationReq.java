/*
 * Builds the request body for fetching violation records when a plate is added. Callers fill the
 * plate, region, frame and type fields and an optional AdditionalData array through setters, then
 * call toRequestJson or toRequestXml. Both serializers append the same seven values in the same
 * order through RequestFieldWriter, so the two formats carry identical content. The class itself
 * validates nothing.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * （添加车牌）获取违章记录  请求
 */

public class TrafficAddViolationReq implements RequestSerializable,Serializable {
	private static final long serialVersionUID = 1L;
	private String province;
	private String city_char;
	private String car_number;
	private String car_location;//车架号
	private String car_type;
	/**
	 * The setter stores the caller's array reference without copying it, so later changes to that
	 * array show up in the next serialization.
	 */
	private AdditionalData[] additional_data;//附加信息
	private String record_data;
	public AdditionalData[] getAdditional_data() {
		return additional_data;
	}

	public String getCar_location() {
		return car_location;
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

	public String getRecord_data() {
		return record_data;
	}

	public void setAdditional_data(AdditionalData[] additional_data) {
		this.additional_data = additional_data;
	}

	public void setCar_location(String car_location) {
		this.car_location = car_location;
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

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRecord_data(String record_data) {
		this.record_data = record_data;
	}

	@Override
	public String toRequestJson() {
        // A fresh StringBuffer on each call means the fragment is rebuilt from the current field
        // values every time, and nothing is cached between calls.
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendJsonField(buffer, "province", province);
        RequestFieldWriter.appendJsonField(buffer, "city_char", city_char);
        RequestFieldWriter.appendJsonField(buffer, "car_number", car_number);
        RequestFieldWriter.appendJsonField(buffer, "char_location", car_location);
        RequestFieldWriter.appendJsonField(buffer, "car_type", car_type);
        // The whole array goes to RequestFieldWriter as one field, and that class decides how the
        // elements are written.
        RequestFieldWriter.appendJsonField(buffer, "additional_data", additional_data);
        RequestFieldWriter.appendJsonField(buffer, "record_data", record_data);
        return buffer.toString();
	}

	@Override
	public String toRequestXml() {
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendXmlField(buffer, "province", province);
        RequestFieldWriter.appendXmlField(buffer, "city_char", city_char);
        RequestFieldWriter.appendXmlField(buffer, "car_number", car_number);
        RequestFieldWriter.appendXmlField(buffer, "char_location", car_location);
        RequestFieldWriter.appendXmlField(buffer, "car_type", car_type);
        RequestFieldWriter.appendXmlField(buffer, "additional_data", additional_data);
        RequestFieldWriter.appendXmlField(buffer, "record_data", record_data);
        return buffer.toString();
	}

}
