/*
 * Requests the detail of a single car shop named by car_shop_id, rendered as JSON or XML request
 * text through RequestFieldWriter.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryCarShopDetailReqc implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private Integer car_shop_id; // 汽车店编号

	public Integer getCar_shop_id() {
		return car_shop_id;
	}

	public void setCar_shop_id(Integer car_shop_id) {
		this.car_shop_id = car_shop_id;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();

		// This is the only field sent; the result is whatever RequestFieldWriter writes for this
		// one key, with no surrounding braces added here.
		RequestFieldWriter.writeJson(buf, "car_shop_id", this.car_shop_id);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeXml(buf, "car_shop_id", this.car_shop_id);

		return buf.toString();
	}
}
