/*
 * Names the columns of the service-project table and converts a CarProject into a row tied to its
 * shop.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.CarProject;

import java.io.Serializable;

/**
 * 服务项目类
 *
 */
public class CarProjectColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String SHOP_ID = "shop_id";// 车商ID
    public static String NAME = "name";// 服务名
    public static String DESC = "desc";// 描述

    /**
     * 获取服务项目字段
     *
     * @return 字段
     */
    public static String[] getColumnArray() {
        return new String[]{SHOP_ID, NAME, DESC};
    }

    /**
     * 使用服务项目生成键值对
     *
     * @param id 车商ID
     * @param cp 服务项目
     * @return 键值对
     */
    public static ContentValues getValues(int id, CarProject cp) {
        ContentValues values = new ContentValues();
        values.put(SHOP_ID, id);
        values.put(NAME, cp.getProject_name());
        values.put(DESC, cp.getProject_desc());
        return values;
    }
}
