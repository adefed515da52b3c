/*
 * Hands out request senders and cookie syncers that all share one lazily created NetworkUtils, so
 * the syncer sees the cookies a sender received.
 */
package com.telveren.ecar.http;

import android.content.Context;

import cn.android.config.SystemProps;
import cn.android.net.NetworkUtils;

public final class HttpFactory {
	private static NetworkUtils sharedClient;
	
	public static RequestSender createSender(Context ctx){
		return new ApiRequester(getSharedClient(ctx), ctx);
	}
	
	public static CookieSyncer createCookieSyncer(Context ctx){
		return new CookieSyncer(getSharedClient(ctx), ctx);
	}
	
	private static NetworkUtils getSharedClient(Context ctx){
		// Built on the first call with that call's Context and the encode property (utf-8 by
		// default). Later calls reuse it and ignore their Context.
		if(sharedClient == null){
			sharedClient = new NetworkUtils(ctx);
			String encoding = SystemProps.getPropertyOrDefault("encode", "utf-8");
			sharedClient.setEncoding(encoding);
		}
		
		return sharedClient;
	}

}
