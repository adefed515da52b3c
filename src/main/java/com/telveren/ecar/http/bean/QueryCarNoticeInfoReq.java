/*
 * Builds the request for a paged list of car notices, filtered by info type, column and city name.
 * Callers set the page number and page size alongside the filters, and toRequestJson and
 * toRequestXml then write the five values under their wire keys in one fixed order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryCarNoticeInfoReq implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private String city_name; // 城市名称
	/**
	 * Boxed types let each filter stay null when it is not set; what happens to a null value is
	 * left to RequestFieldWriter.
	 */
	private Long column_id; // 栏目编号
	private Integer info_type; // 资讯类型
	private Integer page_no; // 页码
	private Integer page_size; // 每页数量

	public String getCity_name() {
		return city_name;
	}

	public Long getColumn_id() {
		return column_id;
	}

	public Integer getInfo_type() {
		return info_type;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setColumn_id(Long column_id) {
		this.column_id = column_id;
	}

	public void setInfo_type(Integer info_type) {
		this.info_type = info_type;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();

		// The written order is info_type, page_no, page_size, column_id, city_name, matching the
		// XML method below.
		RequestFieldWriter.writeJson(buf, "info_type", this.info_type);
		RequestFieldWriter.writeJson(buf, "page_no", this.page_no);
		RequestFieldWriter.writeJson(buf, "page_size", this.page_size);
		RequestFieldWriter.writeJson(buf, "column_id", this.column_id);
		RequestFieldWriter.writeJson(buf, "city_name", this.city_name);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeXml(buf, "info_type", this.info_type);
		RequestFieldWriter.writeXml(buf, "page_no", this.page_no);
		RequestFieldWriter.writeXml(buf, "page_size", this.page_size);
		RequestFieldWriter.writeXml(buf, "column_id", this.column_id);
		RequestFieldWriter.writeXml(buf, "city_name", this.city_name);

		return buf.toString();
	}
}
