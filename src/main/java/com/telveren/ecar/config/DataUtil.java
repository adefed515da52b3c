package com.telveren.ecar.config;

/**
 * Called before the home icons are mapped; it holds no data.
 */
public final class DataUtil {
	private static DataUtil instance = null;

	private DataUtil() {

	}

	public static DataUtil getInstance() {
		if (instance == null)
			instance = new DataUtil();
		return instance;
	}
}
