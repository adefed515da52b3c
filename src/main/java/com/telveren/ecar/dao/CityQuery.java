/*
 * Turns content-provider rows into lists of string-keyed maps for city pickers. There are two
 * parallel pairs of methods: the violation pair keeps rows with vio_status = 0 and the search pair
 * keeps rows with search_status = 0. The first method of each pair reads vioProvinceUri, sorted by
 * the english column, and yields name and alias. The second takes an alias, such as one from that
 * list, and reads matching vioCityUri rows sorted by code. Every method walks its cursor to the
 * end and closes it before returning the list.
 */
package com.telveren.ecar.dao;

import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.storage.DbColumns;
import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CityQuery {

	/**
	 * 违章模块城市列表
	 */
	public static List getVioCities(Context context) {
		List citiesList = new ArrayList();
		Cursor cursor = null;
		// The selection is a fixed literal, so no arguments are bound. Rows come back in ascending
		// order of the english column, and each one becomes a two-entry map with keys name and
		// alias.
		cursor = context.getContentResolver().query(ProviderUris.vioProvinceUri, DbColumns.cityColumns, "vio_status = 0", null, "english ASC");
		while (cursor.moveToNext()) {
			Map itemMap = new HashMap();
			String p_name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
			String p_alias = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
			itemMap.put("name", p_name);
			itemMap.put("alias", p_alias);
			citiesList.add(itemMap);
		}
		cursor.close();
		return citiesList;
	}

	public static List getVioCitiesByAlias(Context context, String alias) {
		List citiesList = new ArrayList();
		Cursor cursor = null;
		// String.valueOf turns a null alias into the text "null" instead of binding null, so the
		// query then matches only rows whose alias is that literal text.
		cursor = context.getContentResolver().query(ProviderUris.vioCityUri, DbColumns.violationCityColumns, "alias = ? and vio_status = 0", new String[]{String.valueOf(alias)},"code ASC");
		while (cursor.moveToNext()) {
			Map itemMap = new HashMap();

			String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
			String alias2 = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
			String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
			String city = cursor.getString(cursor.getColumnIndexOrThrow("city"));
			String vio_ref = cursor.getString(cursor.getColumnIndexOrThrow("vio_ref"));
			String area = cursor.getString(cursor.getColumnIndex("area"));
			String plugin_mode = cursor.getString(cursor.getColumnIndexOrThrow("plugin_mode"));

			// Each map gets seven keys named after the columns they hold, so renaming a key
			// changes what every reader of these maps must look up.
			itemMap.put("name", name);
			itemMap.put("city", city);
			itemMap.put("alias", alias2);
			itemMap.put("code", code);
			itemMap.put("vio_ref", vio_ref);
			itemMap.put("area", area);
			itemMap.put("plugin_mode", plugin_mode);

			citiesList.add(itemMap);
		}
		cursor.close();
		return citiesList;
	}

	public static List getSearchCities(Context context) {
		List citiesList = new ArrayList();
		Cursor cursor = null;
		// This is the same province query as getVioCities but gated on search_status instead of
		// vio_status, so the two lists can differ in which provinces appear.
		cursor = context.getContentResolver().query(ProviderUris.vioProvinceUri, DbColumns.cityColumns, "search_status = 0", null, "english ASC");
		while (cursor.moveToNext()) {
			Map itemMap = new HashMap();
			String p_name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
			String p_alias = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
			itemMap.put("name", p_name);
			itemMap.put("alias", p_alias);
			citiesList.add(itemMap);
		}
		cursor.close();

		return citiesList;
	}

	public static List getSearchCitiesByAlias(Context context, String alias) {
		List citiesList = new ArrayList();
		Cursor cursor = null;
		cursor = context.getContentResolver().query(ProviderUris.vioCityUri, DbColumns.violationCityColumns, "alias = ? and search_status = 0", new String[]{String.valueOf(alias)},"code ASC");
		while (cursor.moveToNext()) {
			Map itemMap = new HashMap();

			// Here the map's name key holds the city column, not the name column that
			// getVioCitiesByAlias stores under name; only name, alias and code are copied.
			String name = cursor.getString(cursor.getColumnIndexOrThrow("city"));
			String alias2 = cursor.getString(cursor.getColumnIndexOrThrow("alias"));
			String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));

			itemMap.put("name", name);
			itemMap.put("alias", alias2);
			itemMap.put("code", code);

			citiesList.add(itemMap);
		}
		cursor.close();
		return citiesList;
	}
}
