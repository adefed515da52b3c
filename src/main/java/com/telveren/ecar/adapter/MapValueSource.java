/*
 * Adapts a list of Maps to ValueSource. Each position's value is the String stored under the first
 * key, and any further keys are never read.
 */
package com.telveren.ecar.adapter;

import java.util.List;
import java.util.Map;

public final class MapValueSource implements ValueSource {
	public MapValueSource(List list, String[] keys) {
		items = list;
		this.keys = keys;
	}

	@Override
	public final String valueAt(int position) {
		// An empty keys array throws ArrayIndexOutOfBoundsException here, and a non-String value
		// fails the cast.
		return (String)((Map)items.get(position)).get(keys[0]);
	}

	@Override
	public final int size() {
		return items.size();
	}

	private String keys[];
	private List items;
}
