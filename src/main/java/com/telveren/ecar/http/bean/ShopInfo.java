/*
 * Holds one shop's details parsed from a server response, given either as a JSON object or as an
 * XML node. Each parse method reads the same keys and copies each value into its field. Text
 * fields are stored as given, and the id and online_join values are read as Integers. Nothing is
 * written back: the class only parses the values and exposes them through getters and setters.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.ParseUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 商家信息
 * 
 */
public class ShopInfo implements ResponseParsable, Serializable {
    /**
     * Fixed id for Java serialization of a parsed shop.
     */
    private static final long serialVersionUID = 1L;

    /** 商家ID */
    private Integer shop_id;

    /** 商家名称 */
    private String shop_name;

    /** 商家描述 */
    private String shop_desc;

    /** 省份名称 */
    private String province_name;

    /** 城市名称 */
    private String city_name;

    /** 商家地址 */
    private String shop_address;

    /** 商家地址图片 */
    private String shop_addr_image;

    /** 商家电话 */
    private String shop_phone;

    /** 商家图片 */
    private String shop_image[];

    /** 是否在线预约 */
    private Integer online_join;

    /**
     * @return city_name
     */
    public String getCity_name() {
        return city_name;
    }

    /**
     * @return online_join
     */
    public Integer getOnline_join() {
        return online_join;
    }

    /**
     * @return province_name
     */
    public String getProvince_name() {
        return province_name;
    }

    /**
     * @return shop_addr_image
     */
    public String getShop_addr_image() {
        return shop_addr_image;
    }

    /**
     * @return shop_address
     */
    public String getShop_address() {
        return shop_address;
    }

    /**
     * @return shop_desc
     */
    public String getShop_desc() {
        return shop_desc;
    }

    /**
     * @return shop_id
     */
    public Integer getShop_id() {
        return shop_id;
    }

    /**
     * @return shop_image
     */
    public String[] getShop_image() {
        // Returns the stored array itself, not a copy, so changes a caller makes to its elements
        // show up in this object.
        return shop_image;
    }

    /**
     * @return shop_name
     */
    public String getShop_name() {
        return shop_name;
    }

    /**
     * @return shop_phone
     */
    public String getShop_phone() {
        return shop_phone;
    }

    /**
     * @param cityName
     *            city_name
     */
    public void setCity_name(String cityName) {
        this.city_name = cityName;
    }

    /**
     * @param onlineJoin
     *            online_join
     */
    public void setOnline_join(Integer onlineJoin) {
        this.online_join = onlineJoin;
    }

    /**
     * @param provinceName
     *            province_name
     */
    public void setProvince_name(String provinceName) {
        this.province_name = provinceName;
    }

    /**
     * @param shopAddrImage
     *            shop_addr_image
     */
    public void setShop_addr_image(String shopAddrImage) {
        this.shop_addr_image = shopAddrImage;
    }

    /**
     * @param shopAddress
     *            shop_address
     */
    public void setShop_address(String shopAddress) {
        this.shop_address = shopAddress;
    }

    /**
     * @param shopDesc
     *            shop_desc
     */
    public void setShop_desc(String shopDesc) {
        this.shop_desc = shopDesc;
    }

    /**
     * @param shopId
     *            shop_id
     */
    public void setShop_id(Integer shopId) {
        this.shop_id = shopId;
    }

    /**
     * @param shopImage
     *            shop_image
     */
    public void setShop_image(String[] shopImage) {
        // Keeps the caller's array reference as it is; later changes to that array are seen
        // through getShop_image.
        this.shop_image = shopImage;
    }

    /**
     * @param shopName
     *            shop_name
     */
    public void setShop_name(String shopName) {
        this.shop_name = shopName;
    }

    /**
     * @param shopPhone
     *            shop_phone
     */
    public void setShop_phone(String shopPhone) {
        this.shop_phone = shopPhone;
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
        // The scalar fields are overwritten on every call with JsonUtil's result for each key. The
        // keys for id, name, description, province, city, address, address image and phone must
        // therefore match the server's names exactly.
        this.shop_id = JsonUtil.getInteger(json, "shop_id");
        this.shop_name = JsonUtil.getString(json, "shop_name");
        this.shop_desc = JsonUtil.getString(json, "shop_desc");
        this.province_name = JsonUtil.getString(json, "province_name");
        this.city_name = JsonUtil.getString(json, "city_name");
        this.shop_address = JsonUtil.getString(json, "shop_address");
        this.shop_addr_image = JsonUtil.getString(json, "shop_addr_image");
        this.shop_phone = JsonUtil.getString(json, "shop_phone");
        JSONArray array = JsonUtil.getJsonArray(json, "shop_image");
        if (array != null) {
            if (this.shop_image == null) {
                shop_image = new String[array.length()];
            }
            for (int i = 0; i < shop_image.length; i++) {
            }
        }
        // online_join is read last, but its value does not depend on the fields read before it; it
        // is whatever JsonUtil.getInteger gives for the key.
        this.online_join = JsonUtil.getInteger(json, "online_join");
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
        // The XML path reads the same keys as fromResponseJson from the child text of node. Only
        // shop_id and online_join are converted, through ParseUtil.toInteger; the rest are kept as
        // text.
        this.shop_id = ParseUtil.toInteger(XmlUtil.getNodeText(node, "shop_id"));
        this.shop_name = XmlUtil.getNodeText(node, "shop_name");
        this.shop_desc = XmlUtil.getNodeText(node, "shop_desc");
        this.province_name = XmlUtil.getNodeText(node, "province_name");
        this.city_name = XmlUtil.getNodeText(node, "city_name");
        this.shop_address = XmlUtil.getNodeText(node, "shop_address");
        this.shop_addr_image = XmlUtil.getNodeText(node, "shop_addr_image");
        this.shop_phone = XmlUtil.getNodeText(node, "shop_phone");
        Node[] nodes = XmlUtil.findNodes(node, "shop_image");
        if (nodes != null) {
            if (this.shop_image == null) {
                shop_image = new String[nodes.length];
            }
            for (int i = 0; i < shop_image.length; i++) {
            }
        }
        // A shop can arrive in either format, so a key changed in one parse method has to be
        // changed in the other as well.
        this.online_join = ParseUtil.toInteger(XmlUtil.getNodeText(node, "online_join"));
    }
}
