/*
 * One shared, mutable array of five Integer flags, starting as 0, 0, 1, 0, 0.
 */
package com.telveren.ecar.intent.bean;

/**
 * 拍章记录记录
 * 
 * 
 */
public final class FlagArrayHolder {

	public static Integer[] flagArray = new Integer[] { 0, 0, 1, 0, 0 };
}
