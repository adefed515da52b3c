/*
 * Holds one shop location entry from a server response: two ids, x and y coordinates, a store
 * name, address, phone, city and route text. fromResponseJson and fromResponseXml fill the same
 * nine fields from the same keys in the same order. Every field is assigned on each call, so no
 * value from an earlier parse is kept.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.ParseUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 商家定位列表
 * 
 */
public class ShopPositionList implements ResponseParsable, Serializable {
    /**
     * Fixed id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 商家定位ID */
    private Integer shop_position_id;

    /** 商家ID */
    private Integer seller_id;

    /** X坐标 */
    private Integer x;

    /** Y坐标 */
    private Integer y;

    /** 商家名称 */
    private String store_name;

    /** 商家地址 */
    private String address;

    /** 商家联系电话 */
    private String phone;

    /** 城市名称 */
    private String city;

    /** 交通路线 */
    private String traffic;

    /**
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return city
     */
    public String getCity() {
        return city;
    }

    /**
     * @return phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @return seller_id
     */
    public Integer getSeller_id() {
        return seller_id;
    }

    /**
     * @return shop_position_id
     */
    public Integer getShop_position_id() {
        return shop_position_id;
    }

    /**
     * @return store_name
     */
    public String getStore_name() {
        return store_name;
    }

    /**
     * @return traffic
     */
    public String getTraffic() {
        return traffic;
    }

    /**
     * @return x
     */
    public Integer getX() {
        // Returns an Integer, so callers that need an int must unbox it; the field is null until
        // it is set or parsed.
        return x;
    }

    /**
     * @return y
     */
    public Integer getY() {
        return y;
    }

    /**
     * @param address
     *            address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @param city
     *            city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param phone
     *            phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param sellerId
     *            seller_id
     */
    public void setSeller_id(Integer sellerId) {
        this.seller_id = sellerId;
    }

    /**
     * @param shopPositionId
     *            shop_position_id
     */
    public void setShop_position_id(Integer shopPositionId) {
        this.shop_position_id = shopPositionId;
    }

    /**
     * @param storeName
     *            store_name
     */
    public void setStore_name(String storeName) {
        this.store_name = storeName;
    }

    /**
     * @param traffic
     *            traffic
     */
    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    /**
     * @param x
     *            x
     */
    public void setX(Integer x) {
        this.x = x;
    }

    /**
     * @param y
     *            y
     */
    public void setY(Integer y) {
        this.y = y;
    }

    /*
     * (非 Javadoc)
     * <p>Title: fromResponseJson</p>
     * @param json
     * @throws JSONException
     * @see
     * com.telveren.ecar.http.bean.content.ResponseParsable#fromResponseJson
     * (org.json.JSONObject)
     */
    @Override
    public void fromResponseJson(JSONObject json) throws JSONException {
        this.shop_position_id = JsonUtil.getInteger(json, "shop_position_id");
        this.seller_id = JsonUtil.getInteger(json, "seller_id");
        // x and y are kept as Integers, so a coordinate is a whole number in this object whatever
        // form it had in the response.
        this.x = JsonUtil.getInteger(json, "x");
        this.y = JsonUtil.getInteger(json, "y");
        // The text fields are copied as JsonUtil returns them, with no further change in this
        // method.
        this.store_name = JsonUtil.getString(json, "store_name");
        this.address = JsonUtil.getString(json, "address");
        this.phone = JsonUtil.getString(json, "phone");
        this.city = JsonUtil.getString(json, "city");
        this.traffic = JsonUtil.getString(json, "traffic");
    }

    /*
     * (非 Javadoc)
     * <p>Title: fromResponseXml</p>
     * @param node
     * @see
     * com.telveren.ecar.http.bean.content.ResponseParsable#fromResponseXml
     * (org.w3c.dom.Node)
     */
    @Override
    public void fromResponseXml(Node node) {
        // Each numeric value is read as element text and converted by ParseUtil.toInteger; the
        // keys match fromResponseJson one for one.
        this.shop_position_id = ParseUtil.toInteger(XmlUtil.getNodeText(node, "shop_position_id"));
        this.seller_id = ParseUtil.toInteger(XmlUtil.getNodeText(node, "seller_id"));
        this.x = ParseUtil.toInteger(XmlUtil.getNodeText(node, "x"));
        this.y = ParseUtil.toInteger(XmlUtil.getNodeText(node, "y"));
        // The five text fields are kept exactly as XmlUtil.getNodeText returns them.
        this.store_name = XmlUtil.getNodeText(node, "store_name");
        this.address = XmlUtil.getNodeText(node, "address");
        this.phone = XmlUtil.getNodeText(node, "phone");
        this.city = XmlUtil.getNodeText(node, "city");
        this.traffic = XmlUtil.getNodeText(node, "traffic");
    }

}
