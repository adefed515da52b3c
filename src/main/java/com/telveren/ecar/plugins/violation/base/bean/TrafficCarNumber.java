/*
 * Keeps a licence plate as separate province, city and number parts. The parts are set either from
 * three strings or by cutting one whole plate string, and getCarNumber joins them back together.
 * clone copies the three references into a new object.
 */
package com.telveren.ecar.plugins.violation.base.bean;

/**
 * 汽车车牌号
 * 
 */
public class TrafficCarNumber {

	// 市字
	private String cityPart;

	// 号牌部分
	private String numberPart;

	// 省字
	private String provincePart;

	/**
	 * 默认构造器
	 */
	public TrafficCarNumber() {

	}

	/**
	 * 自定义构造器
	 * 
	 * @param provincePart
	 *            省字
	 * @param cityPart
	 *            市字
	 * @param numberPart
	 *            号码
	 */
	public TrafficCarNumber(String provincePart, String cityPart,
			String numberPart) {
		this.provincePart = provincePart;
		this.cityPart = cityPart;
		this.numberPart = numberPart;
	}

	/**
	 * 从完整的车牌号构建车牌号对象
	 * 
	 * @param carNumber
	 *            整个车牌号
	 */
	public TrafficCarNumber(String carNumber) {
		setCarNumber(carNumber);
	}

	public TrafficCarNumber clone() {
		TrafficCarNumber clone = new TrafficCarNumber();
		clone.setProvincePart(this.provincePart);
		clone.setCityPart(this.cityPart);
		clone.setNumberPart(this.numberPart);
		return clone;
	}

	/**
	 * 获取完整的车牌号
	 * 
	 * @return
	 */
	public String getCarNumber() {
		// The leading "" makes every + a string concatenation. A null part shows up as "null".
		return "" + this.provincePart + this.cityPart + this.numberPart;
	}

	/**
	 * 获取市字
	 * 
	 * @return
	 */
	public String getCityPart() {
		return cityPart;
	}

	/**
	 * 获取号码
	 * 
	 * @return
	 */
	public String getNumberPart() {
		return numberPart;
	}

	/**
	 * 获取省字
	 * 
	 * @return
	 */
	public String getProvincePart() {
		return provincePart;
	}

	/**
	 * 设置完整的车牌号
	 * 
	 * @param carNumber
	 *            完整的车牌号
	 */
	public void setCarNumber(String carNumber) {
		// The first character is the province part. The number part is the last 5 characters, or
		// the last 6 when the plate ends in "临时". The city part is whatever lies between. For
		// example, "京A12345" gives "京", "A" and "12345". A null or empty string, or one shorter
		// than 6 characters (7 when it ends in "临时"), throws.
		this.provincePart = String.valueOf(carNumber.charAt(0));

		// 兼容临时号牌
		if (carNumber.endsWith("临时")) {
			this.cityPart = String.valueOf(carNumber.substring(1,
					carNumber.length() - 6));
			this.numberPart = carNumber.substring(carNumber.length() - 6);
		} else {
			this.cityPart = String.valueOf(carNumber.substring(1,
					carNumber.length() - 5));
			this.numberPart = carNumber.substring(carNumber.length() - 5);
		}
	}

	/**
	 * 设置市字
	 * 
	 * @param cityPart
	 *            市字
	 */
	public void setCityPart(String cityPart) {
		this.cityPart = cityPart;
	}

	/**
	 * 设置号码
	 * 
	 * @param numberPart
	 *            号码
	 */
	public void setNumberPart(String numberPart) {
		this.numberPart = numberPart;
	}

	/**
	 * 设置省字
	 * 
	 * @param provincePart
	 *            对应的省字
	 */
	public void setProvincePart(String provincePart) {
		this.provincePart = provincePart;
	}

	@Override
	public String toString() {
		StringBuffer sbf = new StringBuffer();
		sbf.append("车牌号省字：" + provincePart + "\r\n");
		sbf.append("车牌号市字：" + cityPart + "\r\n");
		sbf.append("车牌号号牌号码：" + numberPart);
		return sbf.toString();
	}

	/**
	 * 全部字母转大写
	 */
	public void toUpperCase() {
		// The province part is left unchanged.
		if (this.cityPart != null) {
			this.cityPart = this.cityPart.toUpperCase();
		}
		if (this.numberPart != null) {
			this.numberPart = this.numberPart.toUpperCase();
		}
	}
}
