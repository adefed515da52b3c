package com.telveren.ecar.network;

import android.content.Context;

/**
 * The nearby province and city picker under the name its callers use.
 */
public abstract class CityPicker extends NearbyCityDialog {

	public CityPicker(Context context) {
		super(context);
	}
}
