/*
 * Describes a circular region by a radius and an origin latitude and longitude, all held as
 * Integer. It writes these into request text through RequestFieldWriter, in either JSON or XML
 * form. Both writers emit the same three keys in the same order: area_radius, origin_longitude,
 * origin_latitude.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 区域
 */
public class Area implements RequestSerializable, Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * 区域半径
     */
    private Integer area_radius;

    /**
     * 起点纬度
     */
    private Integer origin_latitude;

    /**
     * 起点经度
     */
    private Integer origin_longitude;

    public Integer getArea_radius() {
        return area_radius;
    }

    public Integer getOrigin_latitude() {
        return origin_latitude;
    }

    public Integer getOrigin_longitude() {
        return origin_longitude;
    }

    public void setArea_radius(Integer area_radius) {
        this.area_radius = area_radius;
    }

    public void setOrigin_latitude(Integer origin_latitude) {
        this.origin_latitude = origin_latitude;
    }

    public void setOrigin_longitude(Integer origin_longitude) {
        this.origin_longitude = origin_longitude;
    }

    @Override
    public String toRequestJson() {
        // The buffer starts empty and receives only the three appendJsonField calls, so the result
        // is exactly what those calls write. They write in radius, longitude, latitude order,
        // which is not the declaration order.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "area_radius", area_radius);
        RequestFieldWriter.appendJsonField(sb, "origin_longitude", origin_longitude);
        RequestFieldWriter.appendJsonField(sb, "origin_latitude", origin_latitude);
        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        // The XML counterpart writes the same three keys in the same order as toRequestJson.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "area_radius", area_radius);
        RequestFieldWriter.appendXmlField(sb, "origin_longitude", origin_longitude);
        RequestFieldWriter.appendXmlField(sb, "origin_latitude", origin_latitude);
        return sb.toString();
    }

}
