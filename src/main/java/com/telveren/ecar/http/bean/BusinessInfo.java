/*
 * Holds a merchant's id, full name, short name and discount flag, filled from a JSON object or an
 * XML node using keys named after the fields. Each call to either parser overwrites all four
 * fields. The class implements only ResponseParsable, so it is read from responses and has no
 * request serialization of its own.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 商家相关信息
 */
public class BusinessInfo implements ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 商家ID
     */
    private Integer business_id;

    /**
     * 商家名称
     */
    private String business_name;

    /**
     * 商家简称
     */
    private String short_name;

    /**
     * 是否有优惠
     */
    private Integer have_discount;

    /**
     * Static accessor that returns the serialVersionUID constant, 1, without needing an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Integer getBusiness_id() {
        return business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public Integer getHave_discount() {
        return have_discount;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setBusiness_id(Integer business_id) {
        this.business_id = business_id;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setHave_discount(Integer have_discount) {
        this.have_discount = have_discount;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    @Override
    public void fromResponseJson(JSONObject obj) throws JSONException {
        // have_discount is read as an Integer rather than a boolean, so callers compare its
        // number. This class does not define which values mean a discount is available.
        business_id = JsonUtil.getInteger(obj, "business_id");
        have_discount = JsonUtil.getInteger(obj, "have_discount");
        business_name = JsonUtil.getString(obj, "business_name");
        short_name = JsonUtil.getString(obj, "short_name");
    }

    @Override
    public void fromResponseXml(Node node) {
        // The id and the discount flag arrive as element text and are converted with NumberUtil;
        // the name fields stay as plain text.
        business_id = NumberUtil.toInteger(XmlUtil.getChildText(node, "business_id"));
        have_discount = NumberUtil.toInteger(XmlUtil.getChildText(node, "have_discount"));
        business_name = XmlUtil.getChildText(node, "business_name");
        short_name = XmlUtil.getChildText(node, "short_name");
    }

}
