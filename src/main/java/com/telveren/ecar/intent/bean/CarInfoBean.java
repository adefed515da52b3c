/*
 * Holds the plate number and query state the user entered as static fields, so every screen reads
 * and writes one shared copy. It implements Serializable, but Java serialization does not write
 * static fields, so serializing an instance carries none of this data.
 */
package com.telveren.ecar.intent.bean;

import com.telveren.ecar.http.bean.AdditionalData;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;

import java.io.Serializable;
import java.util.Map;

/**
 * 保存用户输入车牌号信息.
 */
public class CarInfoBean implements Serializable {

	public static TrafficCarInfo info;// 顶部保存
	public static AdditionalData[] addis;
	public static String imageCode;

	public static Map params;
	public static boolean isRefresh = false;// 该字段指明是否是刷新
	
	// 是否从缓存中实例化vio    0->从缓存中实例化
	public static int bindOp = 0;

	public static String carLocal;
	public static String carNumber;
	public static boolean isSave = true;
	public static String carType;
	public static String province;
	public static String cityChar;// header标志
	
	private static final long serialVersionUID = 1L;

}
