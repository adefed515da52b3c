/*
 * Holds another application's name, bitmap icon, address string and time string, all filled
 * through setters and read back through getters. The icon is stored as a Bitmap. getAppIcon turns
 * it into a Drawable when it is asked for, so callers that need an image ready for a view use that
 * method rather than getApp_icon.
 */
package com.telveren.ecar.http.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 其他应用的对象，记录其名称、图标、地址以及时间
 */
public class ApplicationObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 应用名称
	 */
	private String app_name;

	/**
	 * 应用图标
	 */
	private Bitmap app_icon;

	/**
	 * 应用地址
	 */
	private String app_url;
	
	/**
	 * 时间
	 */
	private String time;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * 获取应用图标，没有图标时返回null
	 */
	public Drawable getAppIcon() {
		// Each call builds a new BitmapDrawable, so two calls return different Drawable objects
		// that wrap the same bitmap. When no icon is set, the method returns null rather than an
		// empty wrapper.
		if (app_icon != null) {
			return new BitmapDrawable(app_icon);
		} else {
			return null;
		}
	}

	public Bitmap getApp_icon() {
		return app_icon;
	}

	public String getApp_name() {
		return app_name;
	}

	/**
	 * 获取应用地址
	 */
	public String getApp_url() {
		return app_url;
	}

	public String getTime() {
		return time;
	}

	public void setApp_icon(Bitmap app_icon) {
		this.app_icon = app_icon;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public void setApp_url(String app_url) {
		this.app_url = app_url;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
