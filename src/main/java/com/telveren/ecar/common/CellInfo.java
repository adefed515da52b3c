/*
 * Reads the GSM cell id, the location area code and the network operator code from a
 * TelephonyManager that is looked up once and cached in a static field. Each public method calls
 * initTelephony first and turns any exception into a fallback: -1 for the cell id and area code,
 * an empty string for the operator.
 */
package com.telveren.ecar.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

public final class CellInfo {

	/**
	 * Null until the first initTelephony call; after that, this one manager serves every call,
	 * whatever context is passed later.
	 */
	private static TelephonyManager telephonyManager = null;

	/**
	 * 获取CellId
	 * 
	 * @param context
	 *            Context
	 * @return Cell Id
	 */
	public static int getCellId(Context context) {
		int cid = -1;
		try {
			initTelephony(context);
			// If the current location is not a GsmCellLocation or is null, the cast or the next
			// line throws, and the catch returns -1.
			GsmCellLocation location = (GsmCellLocation) telephonyManager
					.getCellLocation();
			cid = location.getCid();
		} catch (Exception e) {
			return -1;
		}
		return cid;
	}

	/**
	 * 获取LAC
	 * 
	 * @param context
	 *            Context
	 * @return Location Area Code
	 */
	public static int getLocationAreaCode(Context context) {
		int lac = -1;
		try {
			initTelephony(context);
			GsmCellLocation location = (GsmCellLocation) telephonyManager
					.getCellLocation();
			lac = location.getLac();
		} catch (Exception e) {
			return -1;
		}
		return lac;
	}

	/**
	 * 获取网络运营商代码(MCC+MNC)
	 * 
	 * @param context
	 *            Context
	 * @return Network Operator
	 */
	public static String getNetworkOperator(Context context) {
		String operator = "";
		try {
			initTelephony(context);
			operator = telephonyManager.getNetworkOperator();
		} catch (Exception e) {
			return "";
		}
		return operator;
	}

	private static void initTelephony(Context context) {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
	}
}
