/*
 * Keeps a static table of twenty drawable resource ids, car_image1 through car_image20, behind
 * static accessors. All fields are static, so serialization carries no state.
 */
package com.telveren.ecar.intent.bean;

import com.telveren.ecar.R;

import java.io.Serializable;

public class CarPngList implements Serializable {

	private static int[] pncList = { R.drawable.car_image1,
			R.drawable.car_image2, R.drawable.car_image3,
			R.drawable.car_image4, R.drawable.car_image5,
			R.drawable.car_image6, R.drawable.car_image7,
			R.drawable.car_image8, R.drawable.car_image9,
			R.drawable.car_image10, R.drawable.car_image11,
			R.drawable.car_image12, R.drawable.car_image13,
			R.drawable.car_image14, R.drawable.car_image15,
			R.drawable.car_image16, R.drawable.car_image17,
			R.drawable.car_image18, R.drawable.car_image19,
			R.drawable.car_image20 };

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the shared array itself, not a copy, so writing into it changes what every later
	 * caller sees.
	 */
	public static int[] getPncList() {
		return pncList;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Replaces the table for all callers; passing null makes later getPncList calls return null.
	 */
	public static void setPncList(int[] pncList) {
		CarPngList.pncList = pncList;
	}

}
