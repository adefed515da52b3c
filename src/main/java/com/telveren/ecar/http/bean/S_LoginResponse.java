/*
 * Fills a login response from either a JSON object or an XML node. It builds a UInfo and a
 * ParamInfo from the nested "u_info" and "param_info" entries and lets each one parse its own
 * part. Both parse methods assign a field only when its entry is found, so a field whose entry is
 * absent keeps the value it had before the call.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.XmlUtil;

import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 登录返回
 * 
 */
public class S_LoginResponse implements ResponseParsable, Serializable {
    private static final long serialVersionUID = 1L;

    /** 参数信息 */
    private ParamInfo param_info;

    /** 用户信息 */
    private UInfo u_info;

    /**
     * @return serialVersionUID
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.telveren.ecar.http.bean.content.ResponseParsable#fromResponseJson
     * (org.json.JSONObject)
     */
    @Override
    public void fromResponseJson(JSONObject json) throws JSONException {
        // Two checks guard the nested object: the key must exist and JsonUtil must return a
        // non-null object. Only then is a new UInfo created and filled, replacing any earlier one.
        if (json.has("u_info")) {
            JSONObject retJson = JsonUtil.getJsonObject(json, "u_info");
            if (retJson != null) {
                u_info = new UInfo();
                u_info.fromResponseJson(retJson);
            }
        }
        if (json.has("param_info")) {
            JSONObject retJson = JsonUtil.getJsonObject(json, "param_info");
            if (retJson != null) {
                param_info = new ParamInfo();
                param_info.fromResponseJson(retJson);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.telveren.ecar.http.bean.content.ResponseParsable#fromResponseXml
     * (org.w3c.dom.Node)
     */
    @Override
    public void fromResponseXml(Node node) {
        // Only the first matching node is parsed; any further "u_info" nodes returned by findNodes
        // are ignored, and the same holds for "param_info" below.
        Node[] retNodes = XmlUtil.findNodes(node, "u_info");
        if (retNodes != null) {
            u_info = new UInfo();
            u_info.fromResponseXml(retNodes[0]);
        }
        Node[] retNode = XmlUtil.findNodes(node, "param_info");
        if (retNode != null) {
            param_info = new ParamInfo();
            param_info.fromResponseXml(retNode[0]);
        }
    }

    /**
     * @return param_info
     */
    public ParamInfo getParam_info() {
        return param_info;
    }

    /**
     * @return u_info
     */
    public UInfo getU_info() {
        return u_info;
    }

    /**
     * @param paramInfo
     *            param_info
     */
    public void setParam_info(ParamInfo paramInfo) {
        this.param_info = paramInfo;
    }

    /**
     * @param uInfo
     *            u_info
     */
    public void setU_info(UInfo uInfo) {
        this.u_info = uInfo;
    }

}
