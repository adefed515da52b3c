package com.telveren.ecar.http.bean;

/**
 * The info_content of a news detail; the same fields as a news list item (InfoDetail).
 */
public class InfoContent extends InfoDetail {

	private static final long serialVersionUID = 1L;

}
