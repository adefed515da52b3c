/*
 * Carries one window-sticker theme in memory: id, name, version, icon, URL, page name, size, APK
 * file name and status. String fields start as empty strings and the two ints start at 0. A new
 * object therefore already yields non-null values for every column ThemeColumn.getValues writes.
 * The class has plain getters and setters; no field is checked or derived.
 */
package com.telveren.ecar.database.bean;

import java.io.Serializable;

/**
 * 车窗贴标类
 *
 */
public class ThemeObject implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays 0 until set, and 0 is then written as theme_id by ThemeColumn.getValues.
     */
    private int themeID;// ID
    private String themeName = "";// 名称
    private String themeVersion = "";// 版本
    private String themeIcon = "";// 图标
    private String themeURL = "";// 网址
    private String themePageName = "";// 页面名
    private String themeSize = "";// 大小
    private String themeAPKName = "";// APK文件名
    /**
     * Integer status, written to theme_status; ThemeColumn.getValues(int) can update this column
     * on its own.
     */
    private int themeStatus;// 状态

    /**
     * 返回序列版本
     *
     * @return 序列版本
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getThemeAPKName() {
        return themeAPKName;
    }

    public int getThemeID() {
        return themeID;
    }

    public String getThemeIcon() {
        return themeIcon;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemePageName() {
        return themePageName;
    }

    public String getThemeSize() {
        return themeSize;
    }

    public int getThemeStatus() {
        return themeStatus;
    }

    public String getThemeURL() {
        return themeURL;
    }

    public String getThemeVersion() {
        return themeVersion;
    }

    public void setThemeAPKName(String themeAPKName) {
        this.themeAPKName = themeAPKName;
    }

    public void setThemeID(int themeID) {
        this.themeID = themeID;
    }

    public void setThemeIcon(String themeIcon) {
        this.themeIcon = themeIcon;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePageName(String themePageName) {
        this.themePageName = themePageName;
    }

    public void setThemeSize(String themeSize) {
        this.themeSize = themeSize;
    }

    public void setThemeStatus(int themeStatus) {
        this.themeStatus = themeStatus;
    }

    public void setThemeURL(String themeURL) {
        this.themeURL = themeURL;
    }

    public void setThemeVersion(String themeVersion) {
        this.themeVersion = themeVersion;
    }
}
