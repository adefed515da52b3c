/*
 * Names the six columns of the violation province table and copies a VioProvince into
 * ContentValues under them. getColumnArray lists the keys in the order getValues puts them.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableVioProvinceColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String NAME = "name";
	public static String ALIAS = "alias";
	public static String ENGLISH = "english";
	/**
	 * vio_status and search_status are the same strings used in TableVioCityColumn, so both tables
	 * share these two column names.
	 */
	public static String VIO_STATUS = "vio_status";
	public static String SEARCH_STATUS = "search_status";

	public static String[] getColumnArray() {
		return new String[] { ID, NAME, ALIAS, ENGLISH, VIO_STATUS,
				SEARCH_STATUS };
	}

	public static android.content.ContentValues getValues(VioProvince province) {
		ContentValues values = new ContentValues();

		values.put(ID, province.getId());
		values.put(NAME, province.getName());
		values.put(ALIAS, province.getAlias());
		values.put(ENGLISH, province.getEnglish());
		values.put(VIO_STATUS, province.getVioStatus());
		values.put(SEARCH_STATUS, province.getSearchStatus());

		return values;
	}

}
