package com.telveren.ecar.config;

/**
 * Called before each toolbar icon is mapped; there is nothing to set up.
 */
public final class ToolInitializer {

	public static void init() {
	}
}
