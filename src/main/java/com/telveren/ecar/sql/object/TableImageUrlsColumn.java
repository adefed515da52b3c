/*
 * Column names for image URL rows, each pairing a url with a record_id, and a mapper from
 * ImageUrlsRecord to ContentValues.
 */
package com.telveren.ecar.sql.object;

import android.content.ContentValues;

import java.io.Serializable;

public class TableImageUrlsColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String ID = "_id";
	public static String RECORD_ID = "record_id";
	public static String URL = "url";

	public static String[] getColumnArray(){
		String[] columns={
			ID,RECORD_ID,URL};
		return columns;
	}

	public static ContentValues getValues(ImageUrlsRecord imageUrlsRecord ) {
		ContentValues values = new ContentValues();
		values.put(ID, imageUrlsRecord.getId());
		// record_id is a TEXT column in the cache schema, so a numeric id is stored in its text
		// form.
		values.put(RECORD_ID, imageUrlsRecord.getRecordId());
		values.put(URL, imageUrlsRecord.getUrl());
		return values;
	}

}
