package com.telveren.ecar.network;

import android.content.Context;

import java.util.List;

/**
 * The single-wheel map picker under the name its callers use.
 */
public abstract class OptionPicker extends MapPickerTask {

	public OptionPicker(Context context, List list, String[] keys) {
		super(context, list, keys);
	}
}
