// Part of the stand-in for the outside cn.android library: Java-serialized objects in app-private files.
package cn.android.storage;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStore {
	private final Context context;
	private File dir;
	private String storeName = "objects";

	public ObjectStore(Context context) {
		this.context = context;
	}

	public void open() {
		dir = context.getFilesDir();
	}

	/** Names the store; may be called after open(), files are resolved on each access. */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	private File file(String key) {
		return new File(dir, storeName + "." + key);
	}

	/** The object saved under key, or null when nothing is saved. */
	public Object readObject(String key) throws IOException, ClassNotFoundException {
		File file = file(key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	/** Saves value under key; a null value removes what was saved. */
	public void saveObject(String key, Object value) {
		File file = file(key);
		if (value == null) {
			file.delete();
			return;
		}
		try {
			// Written aside and renamed into place, so a reader on another thread never sees half a file.
			File part = File.createTempFile(storeName, ".part", dir);
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(part));
			try {
				out.writeObject(value);
			} finally {
				out.close();
			}
			if (!part.renameTo(file)) {
				part.delete();
				throw new IOException("cannot replace " + file);
			}
		} catch (IOException e) {
			Log.e("ObjectStore", "cannot save " + key + ": " + e);
		}
	}
}
