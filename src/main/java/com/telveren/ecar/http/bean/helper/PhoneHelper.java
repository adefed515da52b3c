/*
 * Builds a Phone bean describing the current device, reading model, device and subscriber ids,
 * screen size, brand, network type and OS name and version from DeviceInfo.
 */
package com.telveren.ecar.http.bean.helper;

import android.content.Context;

import com.telveren.ecar.common.DeviceInfo;
import com.telveren.ecar.http.bean.Phone;

public final class PhoneHelper {
	public static Phone buildPhone(Context context) {
		Phone phone = new Phone();
		// The phone id is always the constant 1, whatever the device.
		phone.setP_id("1");
		phone.setP_model(DeviceInfo.getDeviceModel());
		phone.setP_serial(DeviceInfo.getDeviceId(context));
		phone.setP_imsi(DeviceInfo.getSubscriberId(context));
		// The int screen sizes are widened to long before they are stored.
		Long width = (long) DeviceInfo.getScreenWidth(context);
		if (width == null || width.equals(""))
			width = -1L;
		phone.setP_width(width);
		Long height = (long) DeviceInfo.getScreenHeight(context);
		if (height == null || height.equals(""))
			height = -1L;
		phone.setP_height(height);
		phone.setP_brand(DeviceInfo.getDeviceBrand());
		phone.setP_network(DeviceInfo.getNetworkTypeName(context));
		phone.setP_system(DeviceInfo.getOsName());
		phone.setP_sysver(DeviceInfo.getOsVersion());
		return phone;
	}
}
