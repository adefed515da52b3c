/*
 * Exposes the cache database file through a content provider whose URI path names the table to
 * work on. Each of the four data operations gets the shared handle from CacheDatabaseHelper, which
 * opens or creates the file on first use. It then cuts the leading slash off the path to get the
 * table name.
 */
package com.telveren.ecar.sql.manage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CacheContentProvider extends ContentProvider{

	public static Uri CONTENT_URI = Uri.parse("content://CACHE");

	private SQLiteDatabase database;
	private CacheDatabaseHelper dbHelper = null;
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		database = dbHelper.getReadableDatabase();
		String path = uri.getPath();
		String table = path.substring(1);		
		database.delete(table, selection, selectionArgs);        
        // After this close, the helper finds its handle not open and reopens the file on the next
        // call.
        database.close();
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		database = dbHelper.getReadableDatabase();
		String path = uri.getPath();
		String table = path.substring(1);
		database.insert(table, null, values);
		return null;
	}

	@Override
	public boolean onCreate() {
		// Only builds the helper; the file is not opened until the first query, insert, update or
		// delete.
		dbHelper = new CacheDatabaseHelper(getContext(), "cache_database.db3");		
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		database = dbHelper.getReadableDatabase();
		String path = uri.getPath();
		String table = path.substring(1);
		// The cursor is returned open; the caller owns it and must close it.
		return database.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		database = dbHelper.getReadableDatabase();
		String path = uri.getPath();
		String table = path.substring(1);
		database.update(table, values, selection, selectionArgs);
		return 0;
	}
}
