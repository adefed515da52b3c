/*
 * Describes one remote call: a sequence string, a method name, a mode number and a content object
 * of any type. It renders these as JSON or XML request text through RequestFieldWriter. Because
 * content is typed Object, what appears in the output for it depends on how RequestFieldWriter
 * handles the runtime value.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 调用信息
 */
public class CallInfo implements RequestSerializable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 序列号
     */
    private String seq;

    /**
     * 调用的方法名称
     */
    private String s_name;

    /**
     * 调用模式
     */
    private Integer mode = 2;

    /**
     * 调用的方法参数
     */
    private Object content;

    public Object getContent() {
        return content;
    }

    /**
     * A fresh instance returns 2, because mode starts at 2, until setMode changes it.
     * setMode(null) makes this return null.
     */
    public Integer getMode() {
        return mode;
    }

    public String getS_name() {
        return s_name;
    }

    public String getSeq() {
        return seq;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public String toRequestJson() {
        StringBuffer sb = new StringBuffer();
        // The keys are written in the order seq, s_name, mode, content, and toRequestXml repeats
        // the same order.
        RequestFieldWriter.appendJsonField(sb, "seq", seq);
        RequestFieldWriter.appendJsonField(sb, "s_name", s_name);
        RequestFieldWriter.appendJsonField(sb, "mode", mode);
        RequestFieldWriter.appendJsonField(sb, "content", content);
        return sb.toString();
    }

    @Override
    public String toRequestXml() {
        StringBuffer sb = new StringBuffer();
        RequestFieldWriter.appendXmlField(sb, "seq", seq);
        RequestFieldWriter.appendXmlField(sb, "s_name", s_name);
        RequestFieldWriter.appendXmlField(sb, "mode", mode);
        RequestFieldWriter.appendXmlField(sb, "content", content);
        return sb.toString();
    }

}
