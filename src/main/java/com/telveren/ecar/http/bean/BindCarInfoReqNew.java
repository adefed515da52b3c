/*
 * Carries a plate-based request and renders it as JSON or XML request text through
 * RequestFieldWriter. Its fields are a province, a city abbreviation, a plate number, an operation
 * code bind_op, an array of location strings and an array of AdditionalData. Both renderers write
 * the six keys in one fixed order, so the two forms stay aligned field for field. Values are
 * passed on as they are held, arrays included, and the setters store the array references they are
 * given.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 绑卡、解卡、激活卡请求
 */
public class BindCarInfoReqNew implements RequestSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    private String province;
    private String city_char;
    private String car_number;
    /**
     * The caller chooses this integer code. The class puts no bounds on it and passes it straight
     * to the request writers.
     */
    private Integer bind_op;
    private String[] car_location;
    private AdditionalData[] additional_data;

    public AdditionalData[] getAdditional_data() {
        return additional_data;
    }

    public Integer getBind_op() {
        return bind_op;
    }

    public String[] getCar_location() {
        return car_location;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getCity_char() {
        return city_char;
    }

    public String getProvince() {
        return province;
    }

    public void setAdditional_data(AdditionalData[] additional_data) {
        this.additional_data = additional_data;
    }

    public void setBind_op(Integer bind_op) {
        this.bind_op = bind_op;
    }

    public void setCar_location(String[] car_location) {
        this.car_location = car_location;
    }

    public void setCar_number(String car_number) {
        this.car_number = car_number;
    }

    public void setCity_char(String city_char) {
        this.city_char = city_char;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toRequestJson() {
        // Each array goes to the writer whole, under a single key. How its elements and any null
        // array are rendered is left to RequestFieldWriter. The key order is province, city_char,
        // car_number, car_location, bind_op, additional_data.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "province", province); // 省份
        RequestFieldWriter.appendJsonField(sb, "city_char", city_char); // 城市缩写
        RequestFieldWriter.appendJsonField(sb, "car_number", car_number);
        RequestFieldWriter.appendJsonField(sb, "car_location", car_location);
        RequestFieldWriter.appendJsonField(sb, "bind_op", bind_op);
        RequestFieldWriter.appendJsonField(sb, "additional_data", additional_data);
        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "province", province); // 省份
        RequestFieldWriter.appendXmlField(sb, "city_char", city_char); // 城市缩写
        RequestFieldWriter.appendXmlField(sb, "car_number", car_number);
        RequestFieldWriter.appendXmlField(sb, "car_location", car_location);
        RequestFieldWriter.appendXmlField(sb, "bind_op", bind_op);
        RequestFieldWriter.appendXmlField(sb, "additional_data", additional_data);
        return sb.toString();
    }

}
