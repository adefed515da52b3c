/*
 * Builds fixed file and directory paths for caches, databases, skin packages and images. One set
 * sits under external storage and one under the app's data directory. All are static final strings
 * computed once when the class is first initialized, so a storage location that changes later is
 * not seen.
 */
package com.telveren.ecar.http.bean;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;

public class PathBean implements Serializable{
	private static final long serialVersionUID = 1L;
	// 设备内外存的缓存文件路径
	public static final String filePath = Environment
			.getExternalStorageDirectory() + File.separator + "ecar"
			+ File.separator + "caches";
	/**
	 * With external storage at /sdcard and a / separator, this is
	 * /sdcard/ecar/caches/carCaches.xml. filePath uses the File's string form rather than
	 * getAbsolutePath, unlike the other roots.
	 */
	public static final String carPath = filePath + File.separator
			+ "carCaches.xml";
	public static final String trafficPath = filePath + File.separator
			+ "trafficCaches.xml";
	/**
	 * Mirrors filePath under the data directory, giving <data>/data/com.telveren.ecar/caches.
	 */
	public static final String dataFilePath = Environment
			.getDataDirectory().getAbsolutePath()
			+ File.separator
			+ "data"
			+ File.separator
			+ "com.telveren.ecar"
			+ File.separator + "caches";
	public static final String dataCarPath = dataFilePath + File.separator
			+ "carCaches.xml";
	public static final String dataTrafficPath = dataFilePath + File.separator
			+ "trafficCaches.xml";
	// 数据库存放路径
	public static final String databaseFile = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ "ecar"
			+ File.separator
			+ "data"
			+ File.separator
			+ "database";
	public static final String databasePath = databaseFile + File.separator
			+ "ecar_database.db3";
	public static final String cacheDatabase = databaseFile + File.separator
			+ "cache_database.db3";
	/**
	 * The internal counterpart of databaseFile: the data directory plus
	 * data/com.telveren.ecar/data/database, with the same two database file names under it.
	 */
	public static final String database = Environment.getDataDirectory()
			.getAbsolutePath()
			+ File.separator
			+ "data"
			+ File.separator
			+ "com.telveren.ecar"
			+ File.separator + "data" + File.separator + "database";
	public static final String ecarDatabase = database + File.separator
			+ "ecar_database.db3";
	public static final String cacheDataBase = database + File.separator
			+ "cache_database.db3";
	// 皮肤的包存放的路径
	public static final String skinFile = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ "ecar"
			+ File.separator
			+ "data"
			+ File.separator
			+ "skin" + File.separator;
	/**
	 * skinFile and imgPath already end in a separator, so names are appended directly. SkinImage
	 * sits under the external skinFile, while skinImage, differing only in case, sits under the
	 * internal database directory.
	 */
	public static final String SkinImage = PathBean.skinFile + "image.zip";
	public static final String skinImage = database + File.separator
			+ "image.zip";
	
	// 图片存放路径
	public static final String imgPath = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator
			+ "ecar"
			+ File.separator
			+ "data"
			+ File.separator
			+ "image" + File.separator;
}
