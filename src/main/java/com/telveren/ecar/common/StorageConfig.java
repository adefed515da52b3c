/*
 * Holds a public data directory path, ecar/data under external storage, built once when the class
 * loads, along with a few public int constants.
 */
package com.telveren.ecar.common;

import android.os.Environment;

import java.io.File;

/**
 * 保存路径常量类
 * 
 */
public final class StorageConfig {
	/**
	 * 规则：./sdcard/ecar/data
	 */
	public static String dataDirectory = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "ecar" + File.separator + "data";
	/**
	 * None of these fields is final, so any code can reassign them.
	 */
	public static int valueZero = 0;
	public static int valueOne = 1;
	public static int valueTwenty = 20;
	public static int shopFeedbackType = 21;
	public static int valueTwentyTwo = 22;
}
