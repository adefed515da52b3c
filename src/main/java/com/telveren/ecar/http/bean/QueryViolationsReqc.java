/*
 * Sends one CarData as the body of a violations query, in JSON or XML request form, through
 * RequestFieldWriter.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryViolationsReqc implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This stays null until setCar_data is called, and the render methods pass it on as it is.
	 */
	private CarData car_data; // 车辆信息结构

	public CarData getCar_data() {
		return car_data;
	}

	public void setCar_data(CarData car_data) {
		this.car_data = car_data;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeJson(buf, "car_data", this.car_data);

		return buf.toString();
	}

	@Override
	public String toRequestXml() {
		StringBuffer buf = new StringBuffer();

		RequestFieldWriter.writeXml(buf, "car_data", this.car_data);

		return buf.toString();
	}

}
