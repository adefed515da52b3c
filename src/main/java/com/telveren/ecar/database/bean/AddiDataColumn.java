/*
 * Names the columns of the additional-data table and turns an AdditionalData into a row keyed by
 * car number. getCarType scans an array of such data for the entry named numberType.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.AdditionalData;

import java.io.Serializable;

/**
 * 附加数据类
 *
 */
public class AddiDataColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String DATA_NAME = "data_name";// 数据名
    public static String DATA_VALUE = "data_value";// 数据值
    public static String CAR_NUM = "car_num";// 车牌号码

    /**
     * 在附加数据数组中获取数据值
     *
     * @param ds 数组
     * @return 数据值
     */
    public static String getCarType(AdditionalData[] ds) {
        for (AdditionalData ad : ds) {
            if (ad.getData_name().equals("numberType")) {
                return ad.getData_value();
            }
        }
        return "";
    }

    /**
     * 获取附加数据全部字段
     *
     * @return 全部字段
     */
    public static String[] getColumnArray() {
        return new String[]{CAR_NUM, DATA_NAME, DATA_VALUE};
    }

    /**
     * 使用附加数据生成包含键值对的容器
     *
     * @param carnum 车牌号码
     * @param ad     附加数据
     * @return 包含键值对的容器
     */
    public static ContentValues getValues(String carnum,
                                          AdditionalData ad) {
        ContentValues values = new ContentValues();
        values.put(DATA_NAME, ad.getData_name());
        values.put(DATA_VALUE, ad.getData_value());
        values.put(CAR_NUM, carnum);
        return values;
    }
}
