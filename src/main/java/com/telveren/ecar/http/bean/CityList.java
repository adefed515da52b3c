/*
 * Empty Serializable bean with no fields beyond its serial version.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

/**
 * 当前城市所处的城市列表（会话中保存）
 */
public class CityList implements Serializable {

	private static final long serialVersionUID = 1L;
}
