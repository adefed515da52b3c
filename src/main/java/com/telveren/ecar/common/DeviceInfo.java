package com.telveren.ecar.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 硬件设备信息类
 * 
 */
public final class DeviceInfo {
	private static final int[] networkTypeCodes = new int[8];
	private static final String[] networkTypeNames = new String[] { "unknown",
			"GPRS", "EDGE", "UMTS", "HSDPA", "HSUPA", "HSPA", "CDMA", "EVDO_0",
			"EVDO_A", "1xRTT" };
	static {
		networkTypeCodes[1] = 1;
		networkTypeCodes[2] = 2;
		networkTypeCodes[3] = 3;
		networkTypeCodes[4] = 4;
		networkTypeCodes[5] = 5;
		networkTypeCodes[6] = 6;
		networkTypeCodes[7] = 7;
	}

	/**
	 * 获取网络类型名称
	 * 
	 * @param context
	 *            Context
	 * @return 网络类型名称
	 */
	public static String getNetworkTypeName(Context context) {
		// Returns the active network's transport type name, not the mobile subtype names above, or
		// null with no active network.
		ConnectivityManager cwjManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cwjManager.getActiveNetworkInfo();
		return info == null ? null : info.getTypeName();
	}

	/**
	 * 获取操作系统名称
	 * 
	 * @return 系统名称
	 */
	public static String getOsName() {
		return "Android";
	}

	/**
	 * 获取操作系统版本
	 * 
	 * @return 系统版本号
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取硬件设备品牌，如摩托罗拉
	 * 
	 * @return 品牌
	 */
	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	/**
	 * 获取硬件设备型号
	 * 
	 * @return 型号
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * 获取IMEI，唯一设备id
	 * 
	 * @param context
	 *            Context
	 * @return 唯一设备id
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs phone-state permission. It returns null when no identifier is available.
		return tm.getDeviceId();
	}

	/**
	 * 获取SIM卡唯一ID(P_ID)，一旦更换SIM卡则ID变化,p_id(手机卡所有者id)
	 * 
	 * @return SIM卡唯一ID
	 */
	public static String getSubscriberId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Changes when the SIM card changes. It is null without a SIM.
		return tm.getSubscriberId();
	}

	/**
	 * 获取SIM卡电话号码
	 * 
	 * @return SIM卡电话号码
	 */
	public static String getPhoneNumber(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Often null or empty, since many SIMs do not store their own number.
		return tm.getLine1Number();
	}

	/**
	 * 屏幕宽度
	 * 
	 * @param context
	 *            Activity
	 * @return 屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		int width = 0;
		// Any non-Activity context yields 0.
		if (context instanceof Activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			width = metrics.widthPixels;
		}
		return width;
	}

	/**
	 * 屏幕高度
	 * 
	 * @param context
	 *            Activity
	 * @return 屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		int height = 0;
		if (context instanceof Activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			height = metrics.heightPixels;
		}
		return height;
	}

}
