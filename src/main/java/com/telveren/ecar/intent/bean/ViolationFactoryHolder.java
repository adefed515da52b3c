/*
 * Single static slot for the app's shared ViolationFactory; null until a caller assigns one.
 */
package com.telveren.ecar.intent.bean;

import com.telveren.ecar.plugins.violation.base.ViolationFactory;

/**
 * 违章状态保存用来保持全局状态
 */
public final class ViolationFactoryHolder {
	
	public static ViolationFactory factory;

}
