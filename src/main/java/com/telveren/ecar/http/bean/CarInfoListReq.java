/*
 * Carries the parameters of a paged car-news list request: category, page number, page size,
 * column and city. After filling the nullable fields through the setters, the caller serializes
 * them with toRequestJson or toRequestXml. Each of these passes every field to RequestFieldWriter
 * in the same fixed order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class CarInfoListReq implements RequestSerializable, Serializable{
	private static final long serialVersionUID = 1L;
	
	/* 车讯分类 */
	private Integer info_type;
	/* 页码 */
	private Integer page_no;
	/* 每页信息限制条数 */
	private Integer page_size;
	/* 车讯专栏ID */
	private Long column_id;
	/* 城市id */
	private Integer city_id;
	
	
	public Integer getPage_no() {
		return page_no;
	}
	public Integer getPage_size() {
		return page_size;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public Integer getInfo_type() {
		return info_type;
	}
	public Long getColumn_id() {
		return column_id;
	}
	public void setInfo_type(Integer info_type) {
		this.info_type = info_type;
	}
	public void setColumn_id(Long column_id) {
		this.column_id = column_id;
	}
	
	public Integer getCity_id() {
		return city_id;
	}
	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}
	
	/* 实现 对象序列化成Json格式的String */
	@Override
	public String toRequestJson() {
		// Keys are written as info_type, page_no, page_size, column_id, city_id; column_id is the
		// only Long, and the rest are Integer.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendJson(content, "info_type", info_type);
		RequestFieldWriter.appendJson(content, "page_no", page_no);
		RequestFieldWriter.appendJson(content, "page_size", page_size);
		RequestFieldWriter.appendJson(content, "column_id", column_id);
		RequestFieldWriter.appendJson(content, "city_id", city_id);
		return content.toString();
	}
	
	/* 实现 对象序列化成Xml格式的String */
	@Override
	public String toRequestXml() {
		// Mirrors toRequestJson key for key, so a server reading either format receives the same
		// five parameters.
		StringBuffer content = new StringBuffer();
		RequestFieldWriter.appendXml(content, "info_type", info_type);
		RequestFieldWriter.appendXml(content, "page_no", page_no);
		RequestFieldWriter.appendXml(content, "page_size", page_size);
		RequestFieldWriter.appendXml(content, "column_id", column_id);
		RequestFieldWriter.appendXml(content, "city_id", city_id);
		return content.toString();
	}
}
