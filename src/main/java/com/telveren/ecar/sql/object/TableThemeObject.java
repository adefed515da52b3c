/*
 * Holds one theme row as a plain bean: nine private fields, a getter and a setter for each, and no
 * other logic. TableThemeColumn.getValues reads every getter to build a row, so a field added here
 * is written to the table only if a matching key is added there.
 */
package com.telveren.ecar.sql.object;

import java.io.Serializable;

public class TableThemeObject implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Stays 0 until setTheme_id is called; as an int, it cannot mark an id as missing.
	 */
	private int theme_id;
	private String theme_name;
	private String theme_version;
	private String theme_icon;
	private String theme_url;
	private String theme_apk_name;
	private String theme_page_name;
	/**
	 * The size is kept as text rather than as a number, and it is stored without being parsed.
	 */
	private String theme_size;
	/**
	 * Defaults to 0; callers set its values, and nothing here checks them.
	 */
	private int theme_status;
	
	public String getTheme_apk_name() {
		return theme_apk_name;
	}
	public String getTheme_icon() {
		return theme_icon;
	}
	public int getTheme_id() {
		return theme_id;
	}
	public String getTheme_name() {
		return theme_name;
	}
	public String getTheme_page_name() {
		return theme_page_name;
	}
	public String getTheme_size() {
		return theme_size;
	}
	public int getTheme_status() {
		return theme_status;
	}
	public String getTheme_url() {
		return theme_url;
	}
	public String getTheme_version() {
		return theme_version;
	}
	public void setTheme_apk_name(String theme_apk_name) {
		this.theme_apk_name = theme_apk_name;
	}
	public void setTheme_icon(String theme_icon) {
		this.theme_icon = theme_icon;
	}
	public void setTheme_id(int theme_id) {
		this.theme_id = theme_id;
	}
	public void setTheme_name(String theme_name) {
		this.theme_name = theme_name;
	}
	public void setTheme_page_name(String theme_page_name) {
		this.theme_page_name = theme_page_name;
	}
	public void setTheme_size(String theme_size) {
		this.theme_size = theme_size;
	}
	public void setTheme_status(int theme_status) {
		this.theme_status = theme_status;
	}
	public void setTheme_url(String theme_url) {
		this.theme_url = theme_url;
	}
	public void setTheme_version(String theme_version) {
		this.theme_version = theme_version;
	}
	
}
