/*
 * Single static boolean shared app-wide; Java starts it false until assigned.
 */
package com.telveren.ecar.intent.bean;

/**
 * 主页面
 * 软件更新标志
 * 
 *
 */
public final class FlagHolder {
	public static boolean agreementAccepted;
}
