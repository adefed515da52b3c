// Part of the stand-in for the outside cn.android library: network checks.
package cn.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public final class NetworkUtils {

	/** True only when the active connection goes through a WAP APN (one whose name holds "wap"). */
	public static boolean isWapConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		String apn = info == null ? null : info.getExtraInfo();
		return apn != null && apn.toLowerCase(Locale.ROOT).contains("wap");
	}
}
