/*
 * Pairs a string with a Bitmap, set either through the two-argument constructor or through the
 * no-argument one followed by the setters. Nothing here links the two values beyond holding them
 * together.
 */
package com.telveren.ecar.http.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 图片,缓存的。
 */
public class BmpCache implements Serializable {

	private static final long serialVersionUID = 1L;

	private String str;

	private Bitmap bmp;

	public BmpCache() {
	}

	public BmpCache(String str, Bitmap bmp) {
		this.str = str;
		this.bmp = bmp;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	public String getStr() {
		return str;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}

	public void setStr(String str) {
		this.str = str;
	}

}
