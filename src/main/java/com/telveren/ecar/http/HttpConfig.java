package com.telveren.ecar.http;

public final class HttpConfig {

	/**
	 * The reachable service host, the same as ServiceHostResolver.resolveHost.
	 */
	public static String getHost() {
		return ServiceHostResolver.resolveHost();
	}
}
