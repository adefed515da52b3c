/*
 * Names the nine columns of the window-sticker theme table and converts theme data into rows.
 * getValues(ThemeObject) fills all nine columns, while getValues(int) fills only theme_status,
 * which fits an update that changes the status alone. getColumnMarkArray gives theme_page_name as
 * the single marker column.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * 车窗贴标签
 *
 */
public class ThemeColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String THEME_ID = "theme_id";// ID
    public static String THEME_NAME = "theme_name";// 名称
    public static String THEME_VERSION = "theme_version";// 版本
    public static String THEME_ICON = "theme_icon";// 图标
    public static String THEME_URL = "theme_url";// 网址
    public static String THEME_PAGE_NAME = "theme_page_name";// 公共类名
    public static String THEME_SIZE = "theme_size";// 大小
    public static String THEME_STATUS = "theme_status";// 状态
    public static String THEME_APK_NAME = "theme_apk_name";// APK名称

    /**
     * 获取字段
     *
     * @return 所有字段
     */
    public static String[] getColumnArray() {
        return new String[]{THEME_ID, THEME_NAME, THEME_VERSION,
                THEME_ICON, THEME_URL, THEME_PAGE_NAME, THEME_SIZE,
                THEME_STATUS, THEME_APK_NAME};
    }

    /**
     * 获取标识字段
     *
     * @return 标识字段
     */
    public static String[] getColumnMarkArray() {
        return new String[]{THEME_PAGE_NAME};
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * 使用状态返回包含键值对的容器
     *
     * @param status 状态
     * @return 键值对容器
     */
    public static ContentValues getValues(int status) {
        ContentValues values = new ContentValues();
        values.put(THEME_STATUS, status);
        return values;
    }

    /**
     * 使用贴标类返回包含键值对的容器
     *
     * @param to 贴标类
     * @return 键值对容器
     */
    public static ContentValues getValues(ThemeObject to) {
        // theme_id and theme_status are put as ints, while version and size stay strings as
        // ThemeObject holds them.
        ContentValues values = new ContentValues();
        values.put(THEME_ID, to.getThemeID());
        values.put(THEME_NAME, to.getThemeName());
        values.put(THEME_VERSION, to.getThemeVersion());
        values.put(THEME_URL, to.getThemeURL());
        values.put(THEME_ICON, to.getThemeIcon());
        values.put(THEME_PAGE_NAME, to.getThemePageName());
        values.put(THEME_SIZE, to.getThemeSize());
        values.put(THEME_STATUS, to.getThemeStatus());
        values.put(THEME_APK_NAME, to.getThemeAPKName());
        return values;
    }
}
