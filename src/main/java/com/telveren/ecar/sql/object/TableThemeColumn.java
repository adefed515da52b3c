/*
 * Names the nine columns of the theme table and copies a TableThemeObject into ContentValues, with
 * one key per field of that object. Unlike the other column classes here, it has no _id column,
 * and THEME_ID comes first in both getColumnArray and getValues.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableThemeColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String THEME_ID = "theme_id";
	public static String THEME_NAME = "theme_name";
	public static String THEME_VERSION = "theme_version";
	public static String THEME_ICON = "theme_icon";
	public static String THEME_URL = "theme_url";
	public static String THEME_APK_NAME = "theme_apk_name";
	public static String THEME_PAGE_NAME = "theme_page_name";
	public static String THEME_SIZE = "theme_size";
	/**
	 * The constant is THEME_STATUE, but the column it names is theme_status, which matches the
	 * object's theme_status field.
	 */
	public static String THEME_STATUE = "theme_status";

	public static String[] getColumnArray() {
		return new String[] { THEME_ID, THEME_NAME, THEME_VERSION, THEME_ICON,
				THEME_URL, THEME_APK_NAME, THEME_PAGE_NAME, THEME_SIZE,
				THEME_STATUE };
	}

	/**
	 * theme_id and theme_status are ints and are boxed into Integer values. The seven String
	 * fields go in as they are, so one that was never set is put as null.
	 */
	public static ContentValues getValues(TableThemeObject theme) {
		ContentValues values = new ContentValues();
		values.put(THEME_ID, theme.getTheme_id());
		values.put(THEME_NAME, theme.getTheme_name());
		values.put(THEME_VERSION, theme.getTheme_version());
		values.put(THEME_ICON, theme.getTheme_icon());

		values.put(THEME_URL, theme.getTheme_url());
		values.put(THEME_APK_NAME, theme.getTheme_apk_name());
		values.put(THEME_PAGE_NAME, theme.getTheme_page_name());
		values.put(THEME_SIZE, theme.getTheme_size());
		values.put(THEME_STATUE, theme.getTheme_status());

		return values;
	}

}
