/*
 * Static slots for an array of RecordNewData and one selected record; both start null.
 */
package com.telveren.ecar.intent.bean;

import com.telveren.ecar.http.bean.RecordNewData;

/**
 * 保存加油记录
 * 
 * 
 */
public final class RecordHolder {

	public static RecordNewData [] recordsArray;
	public static RecordNewData recordData;

}
