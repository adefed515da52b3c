/*
 * Names the shop-attribute table columns and builds one row pairing a shop id with an attribute
 * type.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.CarShopAttr;

import java.io.Serializable;

/**
 * 商家属性类
 *
 */
public class CarShopAttrColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String SHOP_ID = "shop_id";// 车商ID
    public static String TYPE = "type";// 属性

    /**
     * 获取商家属性
     *
     * @return 商家属性
     */
    public static String[] getColumnArray() {
        return new String[]{SHOP_ID, TYPE};
    }

    /**
     * 使用商家属性与车商ID生成键值对
     *
     * @param id 车商ID
     * @param ca 商家属性
     * @return 键值对
     */
    public static ContentValues getValues(int id, CarShopAttr ca) {
        ContentValues values = new ContentValues();
        values.put(SHOP_ID, id);
        values.put(TYPE, ca.getCar_shop_type());
        return values;
    }
}
