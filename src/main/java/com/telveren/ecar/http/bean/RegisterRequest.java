/*
 * Carries registration input: phone_id, username, password, nick name, IMEI, mail, and two nested
 * user objects. It works only as a request: toRequestJson and toRequestXml pass each field to
 * RequestFieldWriter in one fixed order, which starts with username. The two nested objects are
 * written after the six strings.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

public class RegisterRequest implements RequestSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    private String phone_id;

    private String username;

    private String password;

    private String nick_name;

    private String imei;

    private String mail;

    /**
     * A CommonUserInfo, written as a nested field and null unless setU_info is called.
     */
    private CommonUserInfo u_info;

    /**
     * A RegisterUserInfo, which implements RequestSerializable itself and lists its own six keys;
     * it is null unless set.
     */
    private RegisterUserInfo user_info;

    /**
     * A static accessor that returns the constant serialVersionUID and reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getImei() {
        return imei;
    }

    public String getMail() {
        return mail;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public CommonUserInfo getU_info() {
        return u_info;
    }

    public RegisterUserInfo getUser_info() {
        return user_info;
    }

    public String getUsername() {
        return username;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public void setU_info(CommonUserInfo u_info) {
        this.u_info = u_info;
    }

    public void setUser_info(RegisterUserInfo user_info) {
        this.user_info = user_info;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toRequestJson() {

        // The key order differs from the field declaration order: username comes before phone_id.
        // The XML writer follows the same sequence.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "username", this.username);
        RequestFieldWriter.appendJsonField(sb, "phone_id", this.phone_id);
        RequestFieldWriter.appendJsonField(sb, "password", this.password);
        RequestFieldWriter.appendJsonField(sb, "nick_name", this.nick_name);
        RequestFieldWriter.appendJsonField(sb, "imei", this.imei);
        RequestFieldWriter.appendJsonField(sb, "mail", this.mail);
        // Nested beans go through the same append call as the plain strings, so RequestFieldWriter
        // handles how they are written.
        RequestFieldWriter.appendJsonField(sb, "u_info", this.u_info);
        RequestFieldWriter.appendJsonField(sb, "user_info", this.user_info);

        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        // Mirrors toRequestJson key for key.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "username", this.username);
        RequestFieldWriter.appendXmlField(sb, "phone_id", this.phone_id);
        RequestFieldWriter.appendXmlField(sb, "password", this.password);
        RequestFieldWriter.appendXmlField(sb, "nick_name", this.nick_name);
        RequestFieldWriter.appendXmlField(sb, "imei", this.imei);
        RequestFieldWriter.appendXmlField(sb, "mail", this.mail);
        RequestFieldWriter.appendXmlField(sb, "u_info", this.u_info);
        RequestFieldWriter.appendXmlField(sb, "user_info", this.user_info);

        return sb.toString();
    }
}
