/*
 * Holds one vehicle's plate, plate type, VIN and engine number in mutable fields, and can copy
 * itself, print itself and upper-case its letters. The copy and upper-case steps also reach into
 * the held TrafficCarNumber.
 */
package com.telveren.ecar.plugins.violation.base.bean;

/**
 * 汽车信息
 * 
 */
public class TrafficCarInfo {

	// 引擎号
	private String engine;

	// 号牌类型
	private String numberType;

	// 车牌号
	private TrafficCarNumber trafficCarNumber;

	// 特征代号
	private String vin;

	public TrafficCarInfo clone() {
		TrafficCarInfo info = new TrafficCarInfo();
		// The plate is cloned, so the copy gets its own plate object. The strings are shared as
		// they are. A null plate throws NullPointerException here.
		info.setTrafficCarNumber(this.trafficCarNumber.clone());
		info.setNumberType(this.numberType);
		info.setVin(this.vin);
		info.setEngine(this.engine);
		return info;
	}

	public String getEngine() {
		return engine;
	}

	public String getNumberType() {
		return numberType;
	}

	public TrafficCarNumber getTrafficCarNumber() {
		return trafficCarNumber;
	}

	public String getVin() {
		return vin;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	public void setTrafficCarNumber(TrafficCarNumber trafficCarNumber) {
		this.trafficCarNumber = trafficCarNumber;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	@Override
	public String toString() {
		StringBuffer sbf = new StringBuffer();
		// A null plate throws here. Other null fields print as "null".
		sbf.append("车牌号：\r\n" + this.trafficCarNumber.toString() + "\r\n");
		sbf.append("号牌类型：" + this.numberType + "\r\n");
		sbf.append("车辆识别代号，即车架号：" + this.vin + "\r\n");
		sbf.append("发动机号：" + engine);
		return sbf.toString();
	}

	/**
	 * 全部字母转大写
	 */
	public void toUpperCase() {
		// Null fields are skipped, and numberType is never changed.
		if (this.trafficCarNumber != null) {
			this.trafficCarNumber.toUpperCase();
		}
		if (this.vin != null) {
			this.vin = this.vin.toUpperCase();
		}
		if (this.engine != null) {
			this.engine = this.engine.toUpperCase();
		}
	}
}
