package com.telveren.ecar.intent.bean;

/**
 * 检测登录的状态
 * 
 * 
 */
public final class StateConstants {
	// 要显示的商户ID
	public static int shopId = 0;
	// 商户来源：1 本地收藏，2 服务器
	public static int shopSource = 2;
}
