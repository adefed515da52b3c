// Part of the stand-in for the outside cn.android library: a logger writing to android.util.Log.
package cn.android.log;

public class Log {
	private final String tag;

	Log(String tag) {
		this.tag = tag;
	}

	public void debug(String message) {
		android.util.Log.d(tag, String.valueOf(message));
	}

	public void info(String message) {
		android.util.Log.i(tag, String.valueOf(message));
	}

	public void error(String message) {
		android.util.Log.e(tag, String.valueOf(message));
	}
}
