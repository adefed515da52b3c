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
	 * 软件更新说明
	 */
	public static String updateDescription;
	/**
	 * 软件更新下载地址
	 */
	public static String downloadUrl;
}
