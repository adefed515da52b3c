/*
 * Copies cookies held by the shared HTTP client into the WebView cookie store, so web pages reuse
 * the API session. Only a DefaultHttpClient is read. With any other client, or after an exception,
 * nothing more is written to the WebView store.
 */
package com.telveren.ecar.http;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.android.net.NetworkUtils;

import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public final class CookieSyncer {
    private Context context;
    private NetworkUtils httpHelper;

    public CookieSyncer(NetworkUtils httpHelper, Context context) {
        this.httpHelper = httpHelper;
        this.context = context;
    }
    
    public final void syncCookies() {
		try {
			// CookieSyncManager has to exist before CookieManager is used on older Android
			// releases.
			CookieSyncManager.createInstance(context);
	        CookieManager cookieManager = CookieManager.getInstance();
			
			HttpClient httpClient = httpHelper.getHttpClient();
			if(httpClient instanceof DefaultHttpClient){
				DefaultHttpClient client = (DefaultHttpClient) httpClient;
				CookieStore cookieStore = client.getCookieStore();
				List<Cookie> cookies = cookieStore.getCookies();
				if(cookies.isEmpty() != true) {
					for(Cookie cookie : cookies){
						String domain = cookie.getDomain();
						// Only name and value are written, for example "sid=abc" under the
						// cookie's domain; path, expiry and secure flags are not carried over.
						String cookieString = new StringBuilder().append(cookie.getName()).append("=").append(cookie.getValue()).toString();
						cookieManager.setCookie(domain, cookieString);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

    }
}
