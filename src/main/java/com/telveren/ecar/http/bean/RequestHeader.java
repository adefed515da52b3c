/*
 * Request header attached to outgoing calls, holding the string fields u_id, p_id, f_code, s_id,
 * func_id and s_ver, a Date timestamp, and an array of CallInfo entries. It only serializes. Both
 * writers pass the same eight keys to RequestFieldWriter in one order, with call_info written
 * between time and s_ver.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;
import java.util.Date;

public class RequestHeader implements RequestSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    private String u_id;

    private String p_id;

    private String f_code;

    private String s_id;

    private String func_id;

    /**
     * A java.util.Date; how it appears in the request text is decided by RequestFieldWriter, not
     * here.
     */
    private Date time;

    /**
     * An array of CallInfo entries written as one field, null unless setCall_info is called.
     */
    private CallInfo[] call_info;

    private String s_ver;

    /**
     * A static accessor that returns the constant serialVersionUID of 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public CallInfo[] getCall_info() {
        return call_info;
    }

    public String getF_code() {
        return f_code;
    }

    public String getFunc_id() {
        return func_id;
    }

    public String getP_id() {
        return p_id;
    }

    public String getS_id() {
        return s_id;
    }

    public String getS_ver() {
        return s_ver;
    }

    public Date getTime() {
        return time;
    }

    public String getU_id() {
        return u_id;
    }

    /**
     * Stores the caller's array reference directly, so later changes to that array show up in the
     * next serialization.
     */
    public void setCall_info(CallInfo[] call_info) {
        this.call_info = call_info;
    }

    public void setF_code(String f_code) {
        this.f_code = f_code;
    }

    public void setFunc_id(String func_id) {
        this.func_id = func_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setS_ver(String s_ver) {
        this.s_ver = s_ver;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    @Override
    public String toRequestJson() {
        // Keys follow declaration order, and toRequestXml uses the identical sequence.
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendJsonField(sb, "u_id", this.u_id);
        RequestFieldWriter.appendJsonField(sb, "p_id", this.p_id);
        RequestFieldWriter.appendJsonField(sb, "f_code", this.f_code);
        RequestFieldWriter.appendJsonField(sb, "s_id", this.s_id);
        RequestFieldWriter.appendJsonField(sb, "func_id", this.func_id);
        // The Date object is passed as is, without formatting here.
        RequestFieldWriter.appendJsonField(sb, "time", this.time);
        RequestFieldWriter.appendJsonField(sb, "call_info", this.call_info);
        RequestFieldWriter.appendJsonField(sb, "s_ver", this.s_ver);

        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "u_id", this.u_id);
        RequestFieldWriter.appendXmlField(sb, "p_id", this.p_id);
        RequestFieldWriter.appendXmlField(sb, "f_code", this.f_code);
        RequestFieldWriter.appendXmlField(sb, "s_id", this.s_id);
        RequestFieldWriter.appendXmlField(sb, "func_id", this.func_id);
        RequestFieldWriter.appendXmlField(sb, "time", this.time);
        RequestFieldWriter.appendXmlField(sb, "call_info", this.call_info);
        RequestFieldWriter.appendXmlField(sb, "s_ver", this.s_ver);

        return sb.toString();
    }
}
