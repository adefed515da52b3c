/*
 * Fetches the rows of one named group from numTypesUri and returns a list of two-entry maps
 * holding map_key and map_value.
 */
package com.telveren.ecar.dao;

import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KeyValueQuery {

	public static List getDataMap(Context context, String name) {
		List mapList = new ArrayList();
		String[] projection = {"name", "map_key", "map_value"};
		Cursor cursor = context.getContentResolver().query(ProviderUris.numTypesUri, projection, "name = ?", new String[]{String.valueOf(name)}, null);
		while(cursor.moveToNext()) {
			Map map = new HashMap();
			// The keys are the fixed strings map_key and map_value rather than the row's data, so
			// callers read each pair by those names; the name column is projected but not copied.
			map.put("map_key", cursor.getString(cursor.getColumnIndexOrThrow("map_key")));
			map.put("map_value", cursor.getString(cursor.getColumnIndexOrThrow("map_value")));
			mapList.add(map);
		}
		cursor.close();
		return mapList;
	}
}
