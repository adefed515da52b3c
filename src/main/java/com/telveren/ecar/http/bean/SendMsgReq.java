/*
 * Holds a message to send, made up of a receiver id, a message type and the content. It writes
 * these three fields into a JSON or XML request body through RequestFieldWriter, using the same
 * keys and order in both forms.
 */
package com.telveren.ecar.http.bean;

import com.telveren.ecar.http.bean.content.RequestFieldWriter;
import com.telveren.ecar.http.bean.content.RequestSerializable;

import java.io.Serializable;

/**
 * 发送信息请求
 * 
 */
public class SendMsgReq implements RequestSerializable, Serializable {
    /**
     * Fixed id for Java serialization of this request object.
     */
    private static final long serialVersionUID = 1L;

    /** 接受者ID */
    private Long peer_id;

    /** 消息类型 */
    private Integer message_type;

    /** 消息内容 */
    private String message_content;

    /**
     * @return message_content
     */
    public String getMessage_content() {
        return message_content;
    }

    /**
     * @return message_type
     */
    public Integer getMessage_type() {
        return message_type;
    }

    /**
     * @return peer_id
     */
    public Long getPeer_id() {
        return peer_id;
    }

    /**
     * @param messageContent
     *            message_content
     */
    public void setMessage_content(String messageContent) {
        this.message_content = messageContent;
    }

    /**
     * @param messageType
     *            message_type
     */
    public void setMessage_type(Integer messageType) {
        this.message_type = messageType;
    }

    /**
     * @param peerId
     *            peer_id
     */
    public void setPeer_id(Long peerId) {
        this.peer_id = peerId;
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
        // Builds a fresh buffer on each call and passes peer_id, message_type and message_content
        // in that order. A field that was never set is passed as null, because all three are
        // reference types.
        StringBuffer json = new StringBuffer();
        RequestFieldWriter.appendJson(json, "peer_id", this.peer_id);
        RequestFieldWriter.appendJson(json, "message_type", this.message_type);
        RequestFieldWriter.appendJson(json, "message_content", this.message_content);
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
        // Uses the same key names as toRequestJson, so the two formats only stay interchangeable
        // while both lists are edited together.
        StringBuffer xml = new StringBuffer();
        RequestFieldWriter.appendXml(xml, "peer_id", this.peer_id);
        RequestFieldWriter.appendXml(xml, "message_type", this.message_type);
        RequestFieldWriter.appendXml(xml, "message_content", this.message_content);
        return xml.toString();
    }

}
