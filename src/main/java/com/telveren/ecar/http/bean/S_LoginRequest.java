/*
 * Holds the fields of a login request and writes them out as a request body in either JSON or XML
 * form through RequestFieldWriter. Callers fill the fields through the setters, then call
 * toRequestJson or toRequestXml. Both methods write the same nine fields in the same order, each
 * as a name and a value, into a fresh buffer, and return its text. The only nested value is the
 * Phone object, which is handed to the writer as it is.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 登录请求（号码/用户名）
 * 
 */
public class S_LoginRequest implements RequestSerializable, Serializable {
    /**
     * Fixed id for Java serialization, so a stored instance can be read back by another build of
     * the class as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 手机号/用户名 */
    private String username;

    /** 用户名类型 */
    private Integer usernameType;

    /** 密码 */
    private String password;

    /** 登录类别 */
    private Integer type;

    /** imei */
    private String imei;

    /** 软件ID */
    private Long software_id;

    /** 在线状态 */
    private Long online_status;

    /** 登录后显示首页开关 */
    private Long show_home_page;

    /** 用户手机号码 */
    private Phone phone;

    /**
     * @return serialVersionUID
     */
    public static long getSerialversionuid() {
        // Returns the constant above; it is static and takes no part in building the request.
        return serialVersionUID;
    }

    /**
     * @return imei
     */
    public String getImei() {
        return imei;
    }

    /**
     * @return online_status
     */
    public Long getOnline_status() {
        return online_status;
    }

    /**
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @return phone
     */
    public Phone getPhone() {
        return phone;
    }

    /**
     * @return show_home_page
     */
    public Long getShow_home_page() {
        return show_home_page;
    }

    /**
     * @return software_id
     */
    public Long getSoftware_id() {
        return software_id;
    }

    /**
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * @return username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @return usernameType
     */
    public Integer getUsernameType() {
        return usernameType;
    }

    /**
     * @param imei
     *            imei
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * @param onlineStatus
     *            online_status
     */
    public void setOnline_status(Long onlineStatus) {
        this.online_status = onlineStatus;
    }

    /**
     * @param password
     *            password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @param phone
     *            phone
     */
    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    /**
     * @param showHomePage
     *            show_home_page
     */
    public void setShow_home_page(Long showHomePage) {
        this.show_home_page = showHomePage;
    }

    /**
     * @param softwareId
     *            software_id
     */
    public void setSoftware_id(Long softwareId) {
        this.software_id = softwareId;
    }

    /**
     * @param type
     *            type
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * @param username
     *            username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @param usernameType
     *            usernameType
     */
    public void setUsernameType(Integer usernameType) {
        this.usernameType = usernameType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.telveren.ecar.http.bean.content.RequestSerializable#toRequestJson
     * ()
     */
    @Override
    public String toRequestJson() {
        // A new buffer is built on every call, so the method can be called repeatedly and each
        // result reflects the fields as they are at that moment. Fields that were never set are
        // still passed to the writer, as null, because every field here is a boxed type or a
        // reference.
        StringBuffer json = new StringBuffer();
        RequestFieldWriter.appendJson(json, "username", this.username);
        // The JSON key is written all in lower case as "usernametype", while toRequestXml uses
        // "usernameType". Each format sends its key exactly as spelled here, so a change to one
        // does not carry over to the other.
        RequestFieldWriter.appendJson(json, "usernametype", this.usernameType);
        RequestFieldWriter.appendJson(json, "password", this.password);
        RequestFieldWriter.appendJson(json, "type", this.type);
        RequestFieldWriter.appendJson(json, "imei", this.imei);
        RequestFieldWriter.appendJson(json, "software_id", this.software_id);
        RequestFieldWriter.appendJson(json, "online_status", this.online_status);
        RequestFieldWriter.appendJson(json, "show_home_page", this.show_home_page);
        // phone is a Phone object, not a string; how it is turned into JSON is decided inside
        // RequestFieldWriter.
        RequestFieldWriter.appendJson(json, "phone", this.phone);
        return json.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.telveren.ecar.http.bean.content.RequestSerializable#toRequestXml
     * ()
     */
    @Override
    public String toRequestXml() {
        // Mirrors toRequestJson field for field and in the same order, but appends through
        // appendXml under the names given here instead of the JSON keys.
        StringBuffer xml = new StringBuffer();
        RequestFieldWriter.appendXml(xml, "username", this.username);
        RequestFieldWriter.appendXml(xml, "usernameType", this.usernameType);
        RequestFieldWriter.appendXml(xml, "password", this.password);
        RequestFieldWriter.appendXml(xml, "type", this.type);
        RequestFieldWriter.appendXml(xml, "imei", this.imei);
        RequestFieldWriter.appendXml(xml, "software_id", this.software_id);
        RequestFieldWriter.appendXml(xml, "online_status", this.online_status);
        RequestFieldWriter.appendXml(xml, "show_home_page", this.show_home_page);
        RequestFieldWriter.appendXml(xml, "phone", this.phone);
        return xml.toString();
    }

}
