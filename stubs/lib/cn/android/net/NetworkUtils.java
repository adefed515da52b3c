// Part of the stand-in for the outside cn.android library: holder of the shared HTTP client.
package cn.android.net;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

public class NetworkUtils {
	private final DefaultHttpClient httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
	private String encoding = "utf-8";

	public NetworkUtils(Context context) {
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getEncoding() {
		return encoding;
	}

	/** The client HttpPoster sends through; its cookie store holds the server session. */
	public HttpClient getHttpClient() {
		return httpClient;
	}
}
