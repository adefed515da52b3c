package com.telveren.ecar.intent.bean;

/**
 * 违章功能初始
 * 
 * 
 */
public final class ViolationConstants {
	/**
	 * These are non-final statics, not compile-time constants, and any caller may reassign them.
	 */
	public static String agencyCode = "drive_vio_agency";
	public static int agentShopId = 0;
	public static int statusOne = 1;
	public static int agentShopType = 14;
}
