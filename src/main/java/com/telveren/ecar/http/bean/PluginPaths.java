package com.telveren.ecar.http.bean;

import android.os.Environment;

import java.io.File;

public final class PluginPaths{
	/**
	 * Computed once at class load. For example, a data directory of "/data" gives
	 * "/data/data/com.telveren.ecar/plugin/"; it ends with the separator, so a file name appended
	 * to it names a file inside the folder.
	 */
	public final static String pluginDir = new StringBuilder(Environment.getDataDirectory().getAbsolutePath()).
		append(File.separator).
		append("data").
		append(File.separator).
		append("com.telveren.ecar").
		append(File.separator).
		append("plugin").
		append(File.separator).
	    toString();
	
	/**
	 * Each jar path is pluginDir with the file name appended directly, and it is also fixed at
	 * class load.
	 */
	public final static String violationBaseJar = new StringBuilder(pluginDir).
		append("eCar_plugings_violation_base.jar").
		toString();
	
	public final static String guangdong2ShenzhenJar = new StringBuilder(pluginDir).
		append("eCar_plugings_violation_guangdong2shenzhen.jar").
		toString();
	
	public final static String shanxiJar = new StringBuilder(pluginDir).
		append("eCar_plugings_violation_shanxi.jar").
		toString();
	
	public final static String zhejiang2HangzhouJar = new StringBuilder(pluginDir).
		append("eCar_plugings_violation_zhejiang2hangzhou.jar").
		toString();
	
	public final static String jiangsu2WuxiJar = new StringBuilder(pluginDir).
		append("eCar_plugings_violation_jiangsu2wuxi.jar").
		toString();
	
}
