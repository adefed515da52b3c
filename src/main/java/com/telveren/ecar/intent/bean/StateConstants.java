package com.telveren.ecar.intent.bean;

/**
 * 检测登录的状态
 * 
 * 
 */
public final class StateConstants {
	// 检测状态，还没开始请求
	public static int shopId = 0;
	// 请求已完成
	public static int shopSource = 2;
}
