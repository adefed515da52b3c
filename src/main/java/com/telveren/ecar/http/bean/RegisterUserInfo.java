/*
 * Profile details sent at registration and read back from replies: customer name, birthday,
 * gender, signature, privacy setting and nick name. Both parsers assign all six fields in the same
 * order, with gender and privacy_setting held as Integer. Both request writers emit the same six
 * keys in that order. Because the class implements both interfaces, one object can be filled from
 * a reply and serialized again without conversion.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtils;
import cn.android.util.NumberUtils;
import cn.android.util.XmlUtils;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;
import com.telveren.ecar.http.bean.content.ResponseParsable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

public class RegisterUserInfo implements RequestSerializable,
        ResponseParsable, Serializable {

    private static final long serialVersionUID = 1L;

    private String cust_name;

    /**
     * Kept as a string exactly as received or set; no date parsing happens in this class.
     */
    private String birthday;

    /**
     * Gender and privacy_setting are boxed Integers, null until assigned, and this class gives no
     * meaning to their codes.
     */
    private Integer gender;

    private String signature;

    private Integer privacy_setting;

    private String nick_name;

    @Override
    public void fromResponseJson(JSONObject jsonObject) throws JSONException {
        this.cust_name = JsonUtils.getString(jsonObject, "cust_name");
        this.birthday = JsonUtils.getString(jsonObject, "birthday");
        this.gender = JsonUtils.getInteger(jsonObject, "gender");
        this.signature = JsonUtils.getString(jsonObject, "signature");
        this.privacy_setting = JsonUtils.getInteger(jsonObject,
                "privacy_setting");
        this.nick_name = JsonUtils.getString(jsonObject, "nick_name");
    }

    @Override
    public void fromResponseXml(Node node) {
        this.cust_name = XmlUtils.getText(node, "cust_name");
        this.birthday = XmlUtils.getText(node, "birthday");
        // Element text is converted with NumberUtils.toInteger, while the JSON path reads the
        // value directly with JsonUtils.getInteger.
        this.gender = NumberUtils.toInteger(XmlUtils.getText(node, "gender"));
        this.signature = XmlUtils.getText(node, "signature");
        this.privacy_setting = NumberUtils.toInteger(XmlUtils.getText(node,
                "privacy_setting"));
        this.nick_name = XmlUtils.getText(node, "nick_name");
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCust_name() {
        return cust_name;
    }

    public Integer getGender() {
        return gender;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Integer getPrivacy_setting() {
        return privacy_setting;
    }

    public String getSignature() {
        return signature;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPrivacy_setting(Integer privacy_setting) {
        this.privacy_setting = privacy_setting;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toRequestJson() {
        // The key order matches both parsers and toRequestXml, which keeps the JSON and XML forms
        // aligned field for field.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "cust_name", this.cust_name);
        RequestFieldWriter.appendJsonField(sb, "birthday",
                this.birthday);
        RequestFieldWriter.appendJsonField(sb, "gender",
                this.gender);
        RequestFieldWriter.appendJsonField(sb, "signature", this.signature);
        RequestFieldWriter.appendJsonField(sb, "privacy_setting",
                this.privacy_setting);
        RequestFieldWriter.appendJsonField(sb, "nick_name", this.nick_name);

        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "cust_name", this.cust_name);
        RequestFieldWriter.appendXmlField(sb, "birthday", this.birthday);
        RequestFieldWriter.appendXmlField(sb, "gender", this.gender);
        RequestFieldWriter.appendXmlField(sb, "signature", this.signature);
        RequestFieldWriter.appendXmlField(sb, "privacy_setting",
                this.privacy_setting);
        RequestFieldWriter.appendXmlField(sb, "nick_name", this.nick_name);

        return sb.toString();
    }

}
