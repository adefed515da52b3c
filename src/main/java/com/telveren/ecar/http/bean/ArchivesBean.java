/*
 * Holds an owner's profile record: ids, contact details, personal data, a password and an array of
 * NameTypeValue options. It fills that record from either a JSON object or an XML node whose child
 * names match the fields. Both parsers store the "birthplace" key in the address field. Both also
 * keep the existing option array and its entries when the response has the same number of options.
 * validate reports whether any field other than userId and account has a value, and it treats
 * empty strings, a gender of 0 and an empty option array as unset.
 */
package com.telveren.ecar.http.bean;

import cn.android.util.JsonUtil;
import cn.android.util.NumberUtil;
import cn.android.util.XmlUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;

/**
 * 档案的对象
 */
public class ArchivesBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 车主id
     */
    private Long userId;

    /**
     * 帐号
     */
    private String account;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 注册时间
     */
    private String registerTime;

    /**
     * 手机
     */
    private String mobile;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 性别
     */
    private Integer gender;

    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 地址
     */
    private String address;

    /**
     * 密码
     */
    private String password;

    /**
     * 选项
     */
    private NameTypeValue[] option;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Fills the bean from a JSON response. Every scalar field except gender is reassigned on each
     * call. The option array is made anew when it is missing or its length differs from the
     * response's, and missing entries are created.
     */
    public void fromResponseJson(JSONObject obj) throws JSONException {
        userId = JsonUtil.getLong(obj, "userId");
        account = JsonUtil.getString(obj, "account");
        nickName = JsonUtil.getString(obj, "nickName");
        registerTime = JsonUtil.getString(obj, "registerTime");
        mobile = JsonUtil.getString(obj, "mobile");
        email = JsonUtil.getString(obj, "email");
        // Gender is reassigned only when JsonUtil.getString for "gender" is non-null. Otherwise
        // the value from an earlier fill or from setGender stays.
        if (JsonUtil.getString(obj, "gender") != null) gender = JsonUtil.getInteger(obj, "gender");
        realName = JsonUtil.getString(obj, "realName");
        birthday = JsonUtil.getString(obj, "birthday");
        // The response key "birthplace" is stored in address, and no key named "address" is read.
        address = JsonUtil.getString(obj, "birthplace");
        password = JsonUtil.getString(obj, "password");
        JSONArray option_array = JsonUtil.getJSONArray(obj, "option");
        if (option_array != null) {
            // Example: if option already holds 3 entries and the response has 3, the array is kept
            // and each entry is refilled in place. A response with 2 replaces it with a fresh
            // array of 2 nulls, which the loop then fills. When getJSONArray yields null, option
            // is left untouched.
            if (option == null || option.length != option_array.length()) option = new NameTypeValue[option_array.length()];
            for (int k = 0; k < option_array.length(); k++) {
                JSONObject array_item = option_array.getJSONObject(k);
                if (option[k] == null) option[k] = new NameTypeValue();
                option[k].fromJson(array_item);
            }
        }
    }

    public void fromResponseXml(Node node) {
        userId = NumberUtil.toLong(XmlUtil.getChildText(node, "userId"));
        account = XmlUtil.getChildText(node, "account");
        nickName = XmlUtil.getChildText(node, "nickName");
        registerTime = XmlUtil.getChildText(node, "registerTime");
        mobile = XmlUtil.getChildText(node, "mobile");
        email = XmlUtil.getChildText(node, "email");
        // Unlike the JSON path, gender is reassigned on every XML fill, to whatever
        // NumberUtil.toInteger returns for the child text.
        gender = NumberUtil.toInteger(XmlUtil.getChildText(node, "gender"));
        realName = XmlUtil.getChildText(node, "realName");
        birthday = XmlUtil.getChildText(node, "birthday");
        address = XmlUtil.getChildText(node, "birthplace");
        password = XmlUtil.getChildText(node, "password");
        Node[] n = XmlUtil.getNodes(node, "option");
        if (n != null) {
            // This follows the same sizing rule as the JSON path: the array is kept when its
            // length matches the number of option nodes. Entries are refilled through fromXml
            // instead of fromJson.
            if (option == null || option.length != n.length) option = new NameTypeValue[n.length];
            for (int i = 0; i < n.length; i++) {
                if (option[i] == null) option[i] = new NameTypeValue();
                option[i].fromXml(n[i]);
            }
        }
    }

    public Integer getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public NameTypeValue[] getOption() {
        return option;
    }

    /**
     * 密码
     */
    public String getPassword() {
        return password;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOption(NameTypeValue[] option) {
        this.option = option;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 验证：至少有一项已填写时返回true
     */
    public boolean validate() {
        // Returns false only when every listed field is unset: null or "" for strings, null or 0
        // for gender, and null or zero length for option. userId and account are not checked, so a
        // bean that holds only those two still returns false. Example: a bean whose only set field
        // is gender 1 returns true, while gender 0 with everything else empty returns false.
        if ((this.nickName == null || "".equals(this.nickName)) && (this.registerTime == null || "".equals(this.registerTime))
                && (this.mobile == null || "".equals(this.mobile)) && (this.email == null || "".equals(this.email))
                && (this.gender == null || this.gender.equals(0)) && (this.realName == null || "".equals(this.realName))
                && (this.birthday == null || "".equals(this.birthday)) && (this.address == null || "".equals(this.address))
                && (this.option == null || this.option.length == 0) && (this.password == null || "".equals(this.password))) {
            return false;
        }
        return true;
    }
}
