/*
 * Looks up dictionary rows by their name column in vioDataUri and returns one single-entry map per
 * row, keyed by data_key with data_value as its value.
 */
package com.telveren.ecar.dao;

import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DictionaryQuery {
	public static List getDataDictionary(Context context, String name) {
		List list = new ArrayList();
		String[] projection = {"description", "name", "data_key", "data_value"};
		Cursor cursor = context.getContentResolver().query(ProviderUris.vioDataUri, projection, "name = ?", new String[]{String.valueOf(name)}, null);
		while(cursor.moveToNext()) {
			Map map = new HashMap();
			// Each row becomes its own map, so duplicate data_key values stay as separate list
			// entries instead of overwriting one another; description and name are projected but
			// never read.
			map.put(cursor.getString(cursor.getColumnIndexOrThrow("data_key")), cursor.getString(cursor.getColumnIndexOrThrow("data_value")));
			list.add(map);
		}
		cursor.close();
		return list;
	}
}
