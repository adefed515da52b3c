/*
 * Carries a plate-based request built from province, city abbreviation, plate number, car type,
 * car id and an operation code. It renders that request as JSON or XML text through
 * RequestFieldWriter. Every field is a single String or Integer, so each key maps to one value,
 * unlike the request form that also carries location and additional-data arrays. Both renderers
 * write province, city_char, car_number, car_type, car_id and bind_op in that order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 绑卡、解卡、激活卡请求
 */
public class BindCarInfoReqc implements RequestSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    private String province;
    private String city_char;
    private String car_number;
    private Integer bind_op;
    private String car_id;
    private String car_type;

    public Integer getBind_op() {
        return bind_op;
    }

    public String getCar_id() {
        return car_id;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCity_char() {
        return city_char;
    }

    public String getProvince() {
        return province;
    }

    public void setBind_op(Integer bind_op) {
        this.bind_op = bind_op;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCity_char(String city_char) {
        this.city_char = city_char;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toRequestJson() {
        // car_type and car_id are written before bind_op, an order that differs from the field
        // declarations. When adding a field, keep this method and toRequestXml in the same order.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "province", province);
        RequestFieldWriter.appendJsonField(sb, "city_char", city_char);
        RequestFieldWriter.appendJsonField(sb, "car_number", car_number);
        RequestFieldWriter.appendJsonField(sb, "car_type", car_type);
        RequestFieldWriter.appendJsonField(sb, "car_id", car_id);
        RequestFieldWriter.appendJsonField(sb, "bind_op", bind_op);
        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        // This mirrors toRequestJson key for key and in the same order.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "province", province);
        RequestFieldWriter.appendXmlField(sb, "city_char", city_char);
        RequestFieldWriter.appendXmlField(sb, "car_number", car_number);
        RequestFieldWriter.appendXmlField(sb, "car_type", car_type);
        RequestFieldWriter.appendXmlField(sb, "car_id", car_id);
        RequestFieldWriter.appendXmlField(sb, "bind_op", bind_op);
        return sb.toString();
    }

}
