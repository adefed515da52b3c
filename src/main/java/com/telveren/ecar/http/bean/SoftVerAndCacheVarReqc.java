/*
 * Builds the request that checks whether the client software version matches and whether cached
 * data needs refreshing. Callers set the software id and version, the two flags and the nested
 * VarCont. They then call toRequestJson or toRequestXml, which write the same five keys in the
 * same order.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 请求客户端软件版本是否一致，以及缓存数据是否需要更新请求
 * 
 */
public class SoftVerAndCacheVarReqc implements RequestSerializable, Serializable {
    /**
     * Fixed id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 软件ID */
    private Integer software_id;

    /** 软件版本号 */
    private String software_ver;

    /** 更新版本标志 */
    private Integer update_ver_flag;

    /** 更新缓存数据标志 */
    private Integer update_var_flag;

    /** 缓存版本信息 */
    private VarCont var_cont;

    /**
     * @return software_id
     */
    public Integer getSoftware_id() {
        return software_id;
    }

    /**
     * @return software_ver
     */
    public String getSoftware_ver() {
        return software_ver;
    }

    /**
     * @return update_var_flag
     */
    public Integer getUpdate_var_flag() {
        // The two flags differ by one letter. Going by their field comments, update_var_flag is
        // for cached data and update_ver_flag is for the software version.
        return update_var_flag;
    }

    /**
     * @return update_ver_flag
     */
    public Integer getUpdate_ver_flag() {
        return update_ver_flag;
    }

    /**
     * @return var_cont
     */
    public VarCont getVar_cont() {
        return var_cont;
    }

    /**
     * @param softwareId
     *            software_id
     */
    public void setSoftware_id(Integer softwareId) {
        this.software_id = softwareId;
    }

    /**
     * @param softwareVer
     *            software_ver
     */
    public void setSoftware_ver(String softwareVer) {
        this.software_ver = softwareVer;
    }

    /**
     * @param updateVarFlag
     *            update_var_flag
     */
    public void setUpdate_var_flag(Integer updateVarFlag) {
        this.update_var_flag = updateVarFlag;
    }

    /**
     * @param updateVerFlag
     *            update_ver_flag
     */
    public void setUpdate_ver_flag(Integer updateVerFlag) {
        this.update_ver_flag = updateVerFlag;
    }

    /**
     * @param varCont
     *            var_cont
     */
    public void setVar_cont(VarCont varCont) {
        this.var_cont = varCont;
    }

    /*
     * (非 Javadoc)
     * <p>Title: toRequestJson</p>
     * @see
     * com.telveren.ecar.http.bean.content.RequestSerializable#toRequestJson
     * ()
     */
    @Override
    public String toRequestJson() {
        // software_id is an Integer here, whereas the login request holds it as a Long; each class
        // passes its own type to RequestFieldWriter.
        StringBuffer json = new StringBuffer();
        RequestFieldWriter.appendJson(json, "software_id", this.software_id);
        RequestFieldWriter.appendJson(json, "software_ver", this.software_ver);
        RequestFieldWriter.appendJson(json, "update_ver_flag", this.update_ver_flag);
        RequestFieldWriter.appendJson(json, "update_var_flag", this.update_var_flag);
        // var_cont is handed over as a VarCont object; how it is written into the body is decided
        // inside RequestFieldWriter.
        RequestFieldWriter.appendJson(json, "var_cont", this.var_cont);
        return json.toString();
    }

    /*
     * (非 Javadoc)
     * <p>Title: toRequestXml</p>
     * @see
     * com.telveren.ecar.http.bean.content.RequestSerializable#toRequestXml
     * ()
     */
    @Override
    public String toRequestXml() {
        // Same keys and order as toRequestJson; a key renamed in one method must also be renamed
        // in the other for both formats to carry it.
        StringBuffer xml = new StringBuffer();
        RequestFieldWriter.appendXml(xml, "software_id", this.software_id);
        RequestFieldWriter.appendXml(xml, "software_ver", this.software_ver);
        RequestFieldWriter.appendXml(xml, "update_ver_flag", this.update_ver_flag);
        RequestFieldWriter.appendXml(xml, "update_var_flag", this.update_var_flag);
        RequestFieldWriter.appendXml(xml, "var_cont", this.var_cont);
        return xml.toString();
    }

}
