/*
 * Defines the cache database schema: thirteen tables, created when the base opener finds the file
 * at a version below 1. The base class calls onCreate inside a transaction and then stamps version
 * 1, so this does not run again for a file already at version 1. Every create statement is guarded
 * by a sqlite_master lookup. A file that already holds some of these tables gets only the missing
 * ones, and existing rows stay untouched.
 */
package com.telveren.ecar.sql.manage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class CacheDatabaseHelper extends DatabaseHelperBase {

	private Context context;

	public CacheDatabaseHelper(Context context, String dbName) {
		super(context, dbName);
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			// Every table here uses _id INTEGER PRIMARY KEY with autoincrement, so SQLite assigns
			// ids when an insert leaves _id unset and does not reuse the ids of deleted rows.
			String createAddiDataTableSql = "create table addi_data( _id INTEGER PRIMARY KEY autoincrement,car_num TEXT,data_name TEXT,data_value TEXT)";
			String createCarInfoSql = "create table car_info( _id INTEGER PRIMARY KEY autoincrement,car_num TEXT,car_png INTEGER,car_local TEXT,car_type TEXT,vio_count TEXT,last_refresh TEXT,province TEXT,city_char TEXT,car_no TEXT,record_count TEXT,deal_status TEXT,pay_status TEXT)";
			String createCarProjectSql = "create table car_project( _id INTEGER PRIMARY KEY autoincrement,shop_id INTEGER,name TEXT,desc TEXT)";
			String createCarShopSql = "create table car_shop( _id INTEGER PRIMARY KEY autoincrement,shop_id INTEGER,shop_name TEXT,shop_type TEXT,shop_type_2 TEXT,shop_type_3 TEXT,shop_type_4 TEXT,address TEXT,longitude INTEGER,latitude INTEGER,distance INTEGER,phone TEXT,home_province TEXT,home_city TEXT,home_county TEXT,around_building TEXT,tag TEXT,open_time TEXT,shop_desc TEXT,is_expired INTEGER)";
			String createCarShopAttrSql = "create table car_shop_attr( _id INTEGER PRIMARY KEY autoincrement,shop_id INTEGER,type TEXT)";
			String createCarShopAttrInfoSql = "create table car_shop_attr_info( _id INTEGER PRIMARY KEY autoincrement,shop_id INTEGER,name TEXT,value TEXT,type TEXT)";
			String createImageUrlsSql = "create table image_urls( _id INTEGER PRIMARY KEY autoincrement,record_id TEXT,url TEXT)";

			// Under SQLite's affinity rules the type name LONG holds none of INT, CHAR, CLOB,
			// TEXT, BLOB, REAL, FLOA or DOUB, so these columns get NUMERIC affinity; integer
			// values are still stored as integers.
			String createMessageSql = "create table message( _id INTEGER PRIMARY KEY autoincrement,message_id LONG,sender LONG,receiver LONG,timestamp LONG,msg_content TEXT,msg_status INTEGER)";

			// Here timestamp is TEXT, unlike the LONG timestamp of the message table, so its
			// values are stored and compared as strings.
			String createPushSql = "create table push( _id INTEGER PRIMARY KEY autoincrement,message_id LONG,timestamp TEXT,msg_content TEXT,msg_status INTEGER)";
			
			String createRecordDataSql="create table record_data( _id INTEGER PRIMARY KEY autoincrement,record_id TEXT,car_num TEXT,violation_time TEXT,violation_location TEXT,violation_id TEXT,violation_string TEXT,penalty INTEGER,fine INTEGER,officer TEXT,remark TEXT,pay_status TEXT,deal_status TEXT)";
			
			String createVioInfoSql="create table vio_info( _id INTEGER PRIMARY KEY autoincrement,car_num TEXT,point TEXT,money TEXT,record_count TEXT)";
			
			String createActivityTableSql="create table activity_manage( _id INTEGER PRIMARY KEY autoincrement,activity_name TEXT,icon INTEGER,shortcuts_icon INTEGER,is_enabled INTEGER,is_shortcut INTEGER,switch_mark INTEGER )";

			// The existence checks make this block safe to rerun: calling onCreate on a populated
			// file issues no create for tables already there.
			if (!tableExists(db, "addi_data")) {
				db.execSQL(createAddiDataTableSql);
			}
			if (!tableExists(db, "car_info")) {
				db.execSQL(createCarInfoSql);
			}
			if (!tableExists(db, "car_project")) {
				db.execSQL(createCarProjectSql);
			}
			if (!tableExists(db, "car_shop")) {
				db.execSQL(createCarShopSql);
			}
			if (!tableExists(db, "car_shop_attr")) {
				db.execSQL(createCarShopAttrSql);
			}
			if (!tableExists(db, "car_shop_attr_info")) {
				db.execSQL(createCarShopAttrInfoSql);
			}
			if (!tableExists(db, "image_urls")) {
				db.execSQL(createImageUrlsSql);
			}
			if (!tableExists(db, "message")) {
				db.execSQL(createMessageSql);
			}
			if (!tableExists(db, "push")) {
				db.execSQL(createPushSql);
			}
			if (!tableExists(db, "record_data")) {
				db.execSQL(createRecordDataSql);
			}
			if (!tableExists(db, "vio_info")) {
				db.execSQL(createVioInfoSql);
			}
			if (!tableExists(db, "activity_manage")) {
				db.execSQL(createActivityTableSql);
			}
			if (!tableExists(db, "ad_push")) {
				// Integer contains INT, so status gets INTEGER affinity, while ad_id, typed Long,
				// gets NUMERIC affinity.
				db.execSQL("create table ad_push( _id INTEGER PRIMARY KEY autoincrement,ad_id Long,status Integer)");
			}
		} catch (Exception e) {
		}

	}


	// Returns true if a table with the given name exists in the database.
	private static boolean tableExists(SQLiteDatabase db, String tabName) {
		// Stays false if the query throws, and the caller then goes on to issue the create
		// statement.
		boolean exists = false;
		try {
			// The name is trimmed first, so ' push ' matches push; count(1) is 0 or 1, since
			// sqlite_master holds one row per table name.
			Cursor cursor = db
			.rawQuery(
					"select count(1) as c from sqlite_master where type ='table' and name =? ",
					new String[] { tabName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					exists = true;
				}
			}
			cursor.close();
		} catch (Exception e) {

		}
		return exists;
	}
}
