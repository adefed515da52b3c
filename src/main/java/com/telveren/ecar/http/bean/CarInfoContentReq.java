/*
 * Holds the parameters of a car-news detail request and renders them as a JSON or XML fragment for
 * the request body. Callers fill the five nullable fields through the setters, then call
 * toRequestJson or toRequestXml. Both methods hand each field, in the same fixed order, to
 * RequestFieldWriter, which appends it to a StringBuffer.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 实现车讯详情请求接口.
 * */
public class CarInfoContentReq implements RequestSerializable, Serializable{
	private static final long serialVersionUID = 1L;
	
	/* 车讯信息内容ID */
	private Long car_info_id;
	/* 页码 */
	private Integer page_no;
	/* 请求类型 */
	private Integer type;
	/* 位置 */
	private Integer position;
	/* 城市id */
	private Integer city_id;
	
	
	public Long getCar_info_id() {
		return car_info_id;
	}
	public Integer getCity_id() {
		return city_id;
	}
	public Integer getPage_no() {
		return page_no;
	}
	public Integer getPosition() {
		return position;
	}
	public Integer getType() {
		return type;
	}
	public void setCar_info_id(Long car_info_id) {
		this.car_info_id = car_info_id;
	}
	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
	public void setPosition(Integer position) {
		this.position = position;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	/* 对象序列化成Json格式的String */
	@Override
	public String toRequestJson() {
		// Fields are written by name in the order car_info_id, page_no, type, position, city_id;
		// how an unset (null) field is written is decided by RequestFieldWriter.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJson(content, "car_info_id", car_info_id);
		RequestFieldWriter.appendJson(content, "page_no", page_no);
		RequestFieldWriter.appendJson(content, "type", type);
		RequestFieldWriter.appendJson(content, "position", position);
		RequestFieldWriter.appendJson(content, "city_id", city_id);
		return content.toString();
	}
	
	/* 对象序列化成Xml格式的String */
	@Override
	public String toRequestXml() {
		// Uses the same keys and order as toRequestJson, so both formats carry identical fields.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXml(content, "car_info_id", car_info_id);
		RequestFieldWriter.appendXml(content, "page_no", page_no);
		RequestFieldWriter.appendXml(content, "type", type);
		RequestFieldWriter.appendXml(content, "position", position);
		RequestFieldWriter.appendXml(content, "city_id", city_id);
		return content.toString();
	}
}
