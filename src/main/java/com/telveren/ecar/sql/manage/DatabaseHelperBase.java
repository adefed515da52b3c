/*
 * Opens one SQLite file per helper and caches the open handle, running the subclass onCreate
 * inside a transaction the first time a file reports a version below 1. getReadableDatabase
 * returns the cached handle when it is open. Otherwise it goes through getWritableDatabase and, on
 * SQLiteException, reopens the file read-write and requires its version to be 1 already. Both
 * methods lock the helper and share the initializing flag, so a call back into the helper while it
 * is opening throws IllegalStateException.
 */
package com.telveren.ecar.sql.manage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.telveren.ecar.config.DbPaths;

import java.io.File;

// Opens a database file on external storage when it is mounted, otherwise under the data directory.
public abstract class DatabaseHelperBase {

	private final Context context;
	/** The version. */
	private final int version;
	/** The name. */
	private final String name;
	/** The factory. */
	private SQLiteDatabase.CursorFactory factory;
	/** The database. */
	private SQLiteDatabase database = null;
	/** The is initializing. */
	private boolean initializing = false;

	public abstract void onCreate(SQLiteDatabase db);

	public DatabaseHelperBase(Context context, String dbName) {
		this.context = context;
		this.name = dbName;
		this.factory = null;
		// Fixed at 1, the version that both opening paths compare the file against.
		this.version = 1;

	}

	public final synchronized SQLiteDatabase getReadableDatabase() {
		SQLiteDatabase writable = null;
		SQLiteDatabase database = null;
		if ((this.database == null) || (!this.database.isOpen())) {
			if (!this.initializing) {
				try {
					writable = getWritableDatabase();
					database = writable;
				} catch (SQLiteException ex) {
					// Without a file name there is nothing to reopen, so the first failure
					// propagates.
					if (this.name == null)
						throw ex;
					try {
						initializing = true;
						String path = getDatabaseFile(name).getPath();
						database = SQLiteDatabase.openDatabase(path, factory,
								SQLiteDatabase.OPEN_READWRITE);
						// A file still at version 0 fails here, since this path never runs
						// onCreate.
						if (database.getVersion() != version) {
							throw new SQLiteException(
									"Can't upgrade read-only database from version "
									+ database.getVersion()
									+ " to " + version + ": " + path);
						}
						this.database = database;
						database = this.database;
					} finally {
						initializing = false;
						// Closes a handle opened here but not kept, such as one the version check
						// rejected, before the exception leaves.
						if ((database != null) && (database != this.database)) {
							database.close();
						}
					}
				}
			} else {
				throw new IllegalStateException(
						"getReadableDatabase called recursively");
			}
		} else {
			database = this.database;
		}
		return database;
	}

	private synchronized SQLiteDatabase getWritableDatabase() {
		if ((this.database != null) && (this.database.isOpen())
				&& (!this.database.isReadOnly()))
			return this.database;
		if (this.initializing) {
			throw new IllegalStateException(
					"getWritableDatabase called recursively");
		}

		boolean success = false;
		SQLiteDatabase db = null;
		try {
			this.initializing = true;
			if (this.name == null) {
				db = SQLiteDatabase.create(null);
			} else {
				String path = getDatabaseFile(this.name).getPath();
				db = SQLiteDatabase.openOrCreateDatabase(path, this.factory);
			}

			// A new file reports user_version 0, which is below 1, so onCreate runs; a stored
			// version above 1 skips onCreate but is still set to 1.
			int version = db.getVersion();
			if (version != this.version) {
				db.beginTransaction();
				try {
					if (version < this.version) {
						onCreate(db);
					}
					db.setVersion(this.version);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			success = true;
		} finally {
			this.initializing = false;
			if (success) {
				// On success any previous handle, whether closed or read-only, is closed and
				// replaced; on failure only the new handle is closed.
				if (this.database != null)
					try {
						this.database.close();
					} catch (Exception e) {
					}
				this.database = db;
			} else {
				if (db != null)
					db.close();
			}
		}
		return this.database;
	}

	private static File getDatabaseFile(String dbName) {
		String state = Environment.getExternalStorageState();
		File file;
		// 'mounted' equals Environment.MEDIA_MOUNTED: the file goes to ecar/data/database under
		// the external storage directory when mounted, and otherwise to a package-named folder
		// under the data directory.
		if (state.equals("mounted")) {
			file = new File(getStorageRoot() + "/ecar/data/database/" + dbName);
		} else {
			file = new File(getStorageRoot() + "/data/com.telveren.ecar/data/database/"
					+ dbName);
		}
		return file;
	}

	// Ensures the app's storage folder exists and returns the root directory to use.
	private static String getStorageRoot() {
		String state = Environment.getExternalStorageState();
		File file = null;
		if (state.equals("mounted")) {
			// Creates the configured folder, yet returns the storage root itself rather than that
			// folder.
			file = new File(DbPaths.EXTERNAL_DB_PATH);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = Environment.getExternalStorageDirectory();
		} else {
			file = new File(DbPaths.INTERNAL_DB_PATH);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = Environment.getDataDirectory();
		}
		return file.toString();
	}
}
