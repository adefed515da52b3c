/*
 * Carries one user's profile (ids, login name, nickname, signature, login type, unread message
 * count, alarm flag and a server timestamp) and converts it in both directions. fromResponseJson
 * and fromResponseXml fill every field from a response, and toRequestJson and toRequestXml write
 * every field back out through RequestFieldWriter. All four methods cover the same ten keys, so
 * adding a field means updating all four plus a getter and setter pair.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.ParseUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * uInfo详情
 */

public class UInfo implements RequestSerializable, ResponseParsable,Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Ids are Long and counters are Integer rather than primitives, so each can be null, and
     * callers that unbox them must check for null first.
     */
    private Long u_id;//用户id
    private String u_feature;//客户端的特征标示
    private Integer type;//登录类型
    private Long p_id;//位置id
    private String u_name;//用户登陆名
    private String u_nick;//用户昵称
    private String u_inte;//用户签名
    private Integer message;//未读消息总数
    private Integer alarm_flag;//告警标记
    /**
     * s_ver is kept as a String and is never converted here, so it is stored and sent as text.
     */
    private String s_ver;//空中升级后服务的时间戳
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Integer getAlarm_flag() {
		return alarm_flag;
	}

	public Integer getMessage() {
		return message;
	}

	public Long getP_id() {
		return p_id;
	}

	public String getS_ver() {
		return s_ver;
	}

	public Integer getType() {
		return type;
	}

	public String getU_feature() {
		return u_feature;
	}

	public Long getU_id() {
		return u_id;
	}

	public String getU_inte() {
		return u_inte;
	}

	public String getU_name() {
		return u_name;
	}

	public String getU_nick() {
		return u_nick;
	}

	public void setAlarm_flag(Integer alarm_flag) {
		this.alarm_flag = alarm_flag;
	}

	public void setMessage(Integer message) {
		this.message = message;
	}

	public void setP_id(Long p_id) {
		this.p_id = p_id;
	}

	public void setS_ver(String s_ver) {
		this.s_ver = s_ver;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setU_feature(String u_feature) {
		this.u_feature = u_feature;
	}

	public void setU_id(Long u_id) {
		this.u_id = u_id;
	}

	public void setU_inte(String u_inte) {
		this.u_inte = u_inte;
	}

	public void setU_name(String u_name) {
		this.u_name = u_name;
	}

	public void setU_nick(String u_nick) {
		this.u_nick = u_nick;
	}



	@Override
	public void fromResponseJson(JSONObject jsonObject) throws JSONException {
        // Every field is assigned on each call, so parsing into a reused instance fully replaces
        // the old profile rather than merging with it.
        this.u_id = JsonUtils.getLong(jsonObject, "u_id");
        this.u_feature = JsonUtils.getString(jsonObject, "u_feature");
        this.type = JsonUtils.getInteger(jsonObject, "type");
        this.p_id = JsonUtils.getLong(jsonObject, "p_id");
        this.u_name = JsonUtils.getString(jsonObject, "u_name");
        this.u_nick = JsonUtils.getString(jsonObject, "u_nick");
        this.u_inte = JsonUtils.getString(jsonObject, "u_inte");
        this.message = JsonUtils.getInteger(jsonObject, "message");
        this.alarm_flag = JsonUtils.getInteger(jsonObject, "alarm_flag");
        this.s_ver = JsonUtils.getString(jsonObject, "s_ver");
	}

	@Override
	public void fromResponseXml(Node node) {
		// The five numeric fields go through ParseUtils.toLong or toInteger on the element text,
		// while the five text fields keep the raw text.
		this.u_id = ParseUtils.toLong(XmlUtils.getNodeText(node, "u_id"));
		this.u_feature = XmlUtils.getNodeText(node, "u_feature");
		this.type = ParseUtils.toInteger(XmlUtils.getNodeText(node, "type"));
		this.p_id = ParseUtils.toLong(XmlUtils.getNodeText(node, "p_id"));
		this.u_name = XmlUtils.getNodeText(node, "u_name");
		this.u_nick = XmlUtils.getNodeText(node, "u_nick");
		this.u_inte = XmlUtils.getNodeText(node, "u_inte");
		// The XML path reads s_ver before message and alarm_flag, unlike the JSON path. The order
		// has no effect because each field is looked up independently by name.
		this.s_ver = XmlUtils.getNodeText(node, "s_ver");
		this.message = ParseUtils.toInteger(XmlUtils.getNodeText(node, "message"));
		this.alarm_flag = ParseUtils.toInteger(XmlUtils.getNodeText(node, "alarm_flag"));
	}

	@Override
	public String toRequestJson() {
        // Fields are written in declaration order, the same order the JSON parser reads them.
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendJsonField(buffer, "u_id", u_id);
        RequestFieldWriter.appendJsonField(buffer, "u_feature", u_feature);
        RequestFieldWriter.appendJsonField(buffer, "type", type);
        RequestFieldWriter.appendJsonField(buffer, "p_id", p_id);
        RequestFieldWriter.appendJsonField(buffer, "u_name", u_name);
        RequestFieldWriter.appendJsonField(buffer, "u_nick", u_nick);
        RequestFieldWriter.appendJsonField(buffer, "u_inte", u_inte);
        RequestFieldWriter.appendJsonField(buffer, "message", message);
        RequestFieldWriter.appendJsonField(buffer, "alarm_flag", alarm_flag);
        RequestFieldWriter.appendJsonField(buffer, "s_ver", s_ver);
        return buffer.toString();
    }

	@Override
	public String toRequestXml() {
        // The XML writer uses the same keys and order as toRequestJson, so both formats describe
        // the same object.
        StringBuffer buffer = new StringBuffer();
        RequestFieldWriter.appendXmlField(buffer, "u_id", u_id);
        RequestFieldWriter.appendXmlField(buffer, "u_feature", u_feature);
        RequestFieldWriter.appendXmlField(buffer, "type", type);
        RequestFieldWriter.appendXmlField(buffer, "p_id", p_id);
        RequestFieldWriter.appendXmlField(buffer, "u_name", u_name);
        RequestFieldWriter.appendXmlField(buffer, "u_nick", u_nick);
        RequestFieldWriter.appendXmlField(buffer, "u_inte", u_inte);
        RequestFieldWriter.appendXmlField(buffer, "message", message);
        RequestFieldWriter.appendXmlField(buffer, "alarm_flag", alarm_flag);
        RequestFieldWriter.appendXmlField(buffer, "s_ver", s_ver);
        return buffer.toString();
	}

}
