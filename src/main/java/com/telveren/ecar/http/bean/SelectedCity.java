/*
 * Keeps the user's chosen region together with related vehicle settings, input hints, length
 * values and a set of plugin values, as a plain serializable holder with a getter and setter for
 * each field. Every field starts with a default, so a new instance already describes one preset
 * region before any setter runs. Nothing in the class checks the fields or links them to each
 * other.
 */
package com.telveren.ecar.http.bean;

import java.io.Serializable;

/** 保存存储选择的城市 */
public class SelectedCity implements Serializable {

    /**
     * Fixed serialization id. If an instance is restored through Java serialization, the field
     * initializers below are not run for it, so a field missing from the stored form comes back as
     * null or 0 rather than the default written here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static accessor for the constant; it reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    // 选择的地区名称
    private String selectedCity = "福建省   福州市";
    // 选择地区的简称
    private String cityCode = "闽A";
    // 省份简称
    private String province = "闽";

    /**
     * Default name value for the preset region. setName replaces it without updating selectedCity,
     * cityCode or province, so callers that change the region must set each of them.
     */
    private String name = "fujian2fuzhou";
    // 车辆类型
    private String carType = "小型汽车";

    /**
     * carTypeValue starts equal to carType but is a separate field; setting one leaves the other
     * unchanged.
     */
    private String carTypeValue = "小型汽车";

    /**
     * Default location text, kept apart from selectedCity and changed only through its own setter.
     */
    private String carLocation = "福建省区域";

    /**
     * Both position fields start at 0 and are stored as given; the class sets no range on them.
     */
    private int firstPosition = 0;

    private int secondPosition = 0;

    // 车牌号提示语
    private String carNumHint = "车牌号";

    // 车架号后四位提示语
    private String carIdNoHint = "车架号后四位！";

    // 身份证号
    private String idCardHint = "完整身份证号";

    // 发动机号
    private String engineNoHint = "";

    // 登记证号
    private String regcardNoHint = "登记证号";

    /**
     * The plugin group below starts empty: the mode and both sizes are 0 and every string is "",
     * not null. Callers can therefore read them before any value is set without a null check.
     */
    private int pluginMode = 0;
    private String versionUid = "";
    private String pluginVersionUid = "";
    private String pluginClass = "";
    private String pluginJar = "";
    private String baseVersion = "";
    private int pluginBaseSize = 0;
    private int pluginSize = 0;
    private String pluginBaseUrl = "";
    private String pluginUrl = "";

    /**
     * serviceCoce starts with the same value as province but is a separate field that only its own
     * setter changes.
     */
    private String serviceCoce = "闽";

    /**
     * The four length fields below all start at 0 and accept any int, including negative values;
     * nothing in this class checks them against the matching hint fields.
     */
    private int carIdLen = 0;

    private int engineLen = 0;

    private int idcardNoLen = 0;

    private int regcardNoLen = 0;

    /**
     * The getters and setters from here on each read or write a single field and have no other
     * effect.
     */
    public String getBaseVersion() {
        return baseVersion;
    }

    public int getCarIdLen() {
        return carIdLen;
    }

    public String getCarIdNoHint() {
        return carIdNoHint;
    }

    public String getCarLocation() {
        return carLocation;
    }

    public String getCarNumHint() {
        return carNumHint;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeValue() {
        return carTypeValue;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getEngineLen() {
        return engineLen;
    }

    public String getEngineNoHint() {
        return engineNoHint;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public String getIdCardHint() {
        return idCardHint;
    }

    public int getIdcardNoLen() {
        return idcardNoLen;
    }

    public String getName() {
        return name;
    }

    public int getPluginBaseSize() {
        return pluginBaseSize;
    }

    public String getPluginBaseUrl() {
        return pluginBaseUrl;
    }

    public String getPluginClass() {
        return pluginClass;
    }

    public String getPluginJar() {
        return pluginJar;
    }

    public int getPluginMode() {
        return pluginMode;
    }

    public int getPluginSize() {
        return pluginSize;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public String getPluginVersionUid() {
        return pluginVersionUid;
    }

    public String getProvince() {
        return province;
    }

    public String getRegcardNoHint() {
        return regcardNoHint;
    }

    public int getRegcardNoLen() {
        return regcardNoLen;
    }

    public int getSecondPosition() {
        return secondPosition;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public String getServiceCoce() {
        return serviceCoce;
    }

    public String getVersionUid() {
        return versionUid;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public void setCarIdLen(int carIdLen) {
        this.carIdLen = carIdLen;
    }

    public void setCarIdNoHint(String carIdNoHint) {
        this.carIdNoHint = carIdNoHint;
    }

    public void setCarLocation(String carLocation) {
        this.carLocation = carLocation;
    }

    public void setCarNumHint(String carNumHint) {
        this.carNumHint = carNumHint;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeValue(String carTypeValue) {
        this.carTypeValue = carTypeValue;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setEngineLen(int engineLen) {
        this.engineLen = engineLen;
    }

    public void setEngineNoHint(String engineNoHint) {
        this.engineNoHint = engineNoHint;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public void setIdCardHint(String idCardHint) {
        this.idCardHint = idCardHint;
    }

    public void setIdcardNoLen(int idcardNoLen) {
        this.idcardNoLen = idcardNoLen;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPluginBaseSize(int pluginBaseSize) {
        this.pluginBaseSize = pluginBaseSize;
    }

    public void setPluginBaseUrl(String pluginBaseUrl) {
        this.pluginBaseUrl = pluginBaseUrl;
    }

    public void setPluginClass(String pluginClass) {
        this.pluginClass = pluginClass;
    }

    public void setPluginJar(String pluginJar) {
        this.pluginJar = pluginJar;
    }

    public void setPluginMode(int pluginMode) {
        this.pluginMode = pluginMode;
    }

    public void setPluginSize(int pluginSize) {
        this.pluginSize = pluginSize;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public void setPluginVersionUid(String pluginVersionUid) {
        this.pluginVersionUid = pluginVersionUid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegcardNoHint(String regcardNoHint) {
        this.regcardNoHint = regcardNoHint;
    }

    public void setRegcardNoLen(int regcardNoLen) {
        this.regcardNoLen = regcardNoLen;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    /**
     * Replaces the region text only; cityCode, province, name and carLocation keep their values
     * until they are set as well.
     */
    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setServiceCoce(String serviceCoce) {
        this.serviceCoce = serviceCoce;
    }

    public void setVersionUid(String versionUid) {
        this.versionUid = versionUid;
    }

}
