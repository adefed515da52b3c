package com.telveren.ecar.intent.bean;

/**
 * 细节、改善存入用户的城市
 * 
 * 
 */
public final class CarSelectionHolder {

	/**
	 * 存入城市的类型
	 */
	public static int carTypeIndex;
	/**
	 * 存入当前城市的请求地址（主要用于后期城市更新）
	 */
	public static String updateDesc;
	/**
	 * 加油遗留问题[数据实体]
	 */
	public static String downloadUrl;
}
