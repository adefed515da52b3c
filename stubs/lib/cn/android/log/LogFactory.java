// Part of the stand-in for the outside cn.android library: logger factory.
package cn.android.log;

public final class LogFactory {

	public static Log getLog(Class<?> cls) {
		return new Log(cls.getSimpleName());
	}
}
