/*
 * Keeps the phone's last located province, city, map point, address and location status in static
 * fields, so every caller in the process shares one copy. Province and city start as fixed default
 * names until a setter replaces them, while point and addr start null. Because every field is
 * static, serializing an instance writes none of this state.
 */
package com.telveren.ecar.http.bean;

import com.baidu.mapapi.GeoPoint;

import java.io.Serializable;

/**
 * 手机定位当前省市信息
 * 
 */
public class LocationBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private static String province = "福建省";
	private static String city = "福州市";
	private static GeoPoint point;

	/**
	 * These four constants are the values ori_status is meant to take. It starts at NO_ORI and
	 * changes only through setOri_status, which does not check the value against them.
	 */
	public final static int NO_ORI = 0;
	public final static int ORI_ING = 1;
	public final static int ORI_SUC = 2;
	public final static int ORI_FAIL = 3;
	/**
	 * Holds a fully qualified class name as text. It is public and not final, so any code can
	 * reassign it.
	 */
	public static String OriService = "com.telveren.ecar.service.OriService";
	private static int ori_status = NO_ORI;
	private static String addr;

	public static String getAddr() {
		return addr;
	}

	public static String getCity() {
		return city;
	}

	public static int getOri_status() {
		return ori_status;
	}

	public static GeoPoint getPoint() {
		return point;
	}

	public static String getProvince() {
		return province;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public static void setAddr(String addr) {
		LocationBean.addr = addr;
	}

	public static void setCity(String city) {
		LocationBean.city = city;
	}

	public static void setOri_status(int ori_status) {
		LocationBean.ori_status = ori_status;
	}

	public static void setPoint(GeoPoint point) {
		LocationBean.point = point;
	}

	public static void setProvince(String province) {
		LocationBean.province = province;
	}

}
