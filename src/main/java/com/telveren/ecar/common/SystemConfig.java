package com.telveren.ecar.common;

import java.io.Serializable;

/**
 *是否自动更新和其他系统配置的类
 */
public class SystemConfig implements Serializable {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 898748056800911996L;
	private boolean isAutoUpdateSoftware = false;// 是否默认自动下载软件包

	/**
	 * @return the isAutoUpdateSoftware
	 */
	public boolean isAutoUpdateSoftware() {
		// Off unless set. SessionBean's systemConfig reference itself starts null.
		return isAutoUpdateSoftware;
	}

	/**
	 * @param isAutoUpdateSoftware
	 *            the isAutoUpdateSoftware to set
	 */
	public void setAutoUpdateSoftware(boolean isAutoUpdateSoftware) {
		this.isAutoUpdateSoftware = isAutoUpdateSoftware;
	}

}
