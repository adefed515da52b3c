/*
 * Process-wide flag, true by default, that any caller can read or set through setShow.
 */
package com.telveren.ecar.ad;

import java.io.Serializable;

public class AdStatus implements Serializable {
	private static final long serialVersionUID = 1L;
    
    public static boolean isShow = true;

	public static void setShow(boolean isShow) {
		AdStatus.isShow = isShow;
	}
}
