/*
 * Binds the base opener to a given file name with an empty onCreate, so opening a new file only
 * stamps it with version 1 and creates no tables.
 */
package com.telveren.ecar.sql.manage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class EcarDatabaseHelper extends DatabaseHelperBase {
	
	private Context context;
	private String databaseName;
	
	public EcarDatabaseHelper(Context context, String dbName) {
		
		super(context, dbName);
		
		this.context=context;
		databaseName=dbName;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {

	}
}
