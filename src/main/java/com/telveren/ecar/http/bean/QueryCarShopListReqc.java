/*
 * Describes a paged car shop search: an optional name, a set of shop type flags, an Area and the
 * page number and size. The render methods pass these to RequestFieldWriter one by one, handing
 * over the Integer array and the Area object as they are rather than flattening them here.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryCarShopListReqc implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private Area area; // 区域

	private String car_shop_name; // 汽车店名称

	/**
	 * The setter stores the caller's array by reference, so changes made to it later show up in
	 * the next rendered request.
	 */
	private Integer[] car_shop_type; // 汽车店类型标识

	private Integer page_no; // 页码

	private Integer page_size; // 每页数量

	public Area getArea() {
		return area;
	}

	public String getCar_shop_name() {
		return car_shop_name;
	}

	public Integer[] getCar_shop_type() {
		return car_shop_type;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setArea(Area area) {
		this.area = area;
	}

	public void setCar_shop_name(String car_shop_name) {
		this.car_shop_name = car_shop_name;
	}

	public void setCar_shop_type(Integer[] car_shop_type) {
		this.car_shop_type = car_shop_type;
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

		RequestFieldWriter.writeJson(buf, "car_shop_name", this.car_shop_name);
		RequestFieldWriter.writeJson(buf, "car_shop_type", this.car_shop_type);
		RequestFieldWriter.writeJson(buf, "page_no", this.page_no);
		RequestFieldWriter.writeJson(buf, "page_size", this.page_size);
		// Area is written last in both formats, after the paging values.
		RequestFieldWriter.writeJson(buf, "area", this.area);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeXml(buf, "car_shop_name", this.car_shop_name);
		RequestFieldWriter.writeXml(buf, "car_shop_type", this.car_shop_type);
		RequestFieldWriter.writeXml(buf, "page_no", this.page_no);
		RequestFieldWriter.writeXml(buf, "page_size", this.page_size);
		RequestFieldWriter.writeXml(buf, "area", this.area);

		return buf.toString();
	}
}
