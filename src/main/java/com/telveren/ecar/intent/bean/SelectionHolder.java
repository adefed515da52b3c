package com.telveren.ecar.intent.bean;

/**
 * 主页面界面跳转中的单选项,本地存储
 * 
 *
 */
public final class SelectionHolder {
	/**
	 * 界面选择index
	 */
	public static int selectedIndex = 1;
}
