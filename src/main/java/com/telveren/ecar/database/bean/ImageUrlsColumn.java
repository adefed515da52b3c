/*
 * Names the image-URL table columns and builds one row linking an image URL to a violation record
 * id.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.ImageUrls;

import java.io.Serializable;

/**
 * 图片网址类
 *
 */
public class ImageUrlsColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String URL = "url";// 网址
    public static String RECORD_ID = "record_id";// 违章ID

    /**
     * 获取图片字段
     *
     * @return 字段
     */
    public static String[] getColumnArray() {
        return new String[]{URL, RECORD_ID};
    }

    /**
     * 使用图片对象生成键值对
     *
     * @param recordid 违章ID
     * @param iu       图片网址
     * @return 键值对
     */
    public static ContentValues getValues(String recordid,
                                          ImageUrls iu) {
        ContentValues values = new ContentValues();
        values.put(URL, iu.getImage_url());
        values.put(RECORD_ID, recordid);
        return values;
    }
}
