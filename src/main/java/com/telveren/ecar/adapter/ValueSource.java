/*
 * A read-only, indexed sequence of strings with a size, such as MapValueSource provides.
 */
package com.telveren.ecar.adapter;

public abstract interface ValueSource{
	public abstract String valueAt(int position);

	public abstract int size();
}
