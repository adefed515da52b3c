/*
 * Wraps one CarDataNew as the body of a violations query and renders it as JSON or XML request
 * text.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class QueryViolationsReqNew implements RequestSerializable, Serializable {

	private static final long serialVersionUID = 1L;
	private CarDataNew car_data; // 车辆信息结构

	public CarDataNew getCar_data() {
		return car_data;
	}

	public void setCar_data(CarDataNew car_data) {
		this.car_data = car_data;
	}

	@Override
	public String toRequestJson() {
		StringBuffer buf = new StringBuffer();

		// The whole CarDataNew goes to RequestFieldWriter under the car_data key, and how its
		// inner fields appear is left to that writer.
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
