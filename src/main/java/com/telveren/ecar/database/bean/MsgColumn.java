/*
 * Names the six columns of the message table and copies every field of a Message into a row under
 * those names.
 */
package com.telveren.ecar.database.bean;

import android.content.ContentValues;

import com.telveren.ecar.http.bean.Message;

import java.io.Serializable;

public class MsgColumn implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String MESSAGE_ID = "message_id";//消息ID
    public static String SENDER = "sender";//发送方
    public static String RECEIVER = "receiver";//接收方
    public static String TIMESTAMP = "timestamp";//时间戳
    public static String MSG_CONTENT = "msg_content";//短信内容
    public static String MSG_STATUS = "msg_status";//消息状态

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * 获取消息表所有字段
     *
     * @return 所有字段
     */
    public static String[] getColumnArray() {
        // A cursor queried with this projection returns message_id at index 0 through msg_status
        // at index 5.
        return new String[]{MESSAGE_ID, SENDER, RECEIVER, TIMESTAMP, MSG_CONTENT, MSG_STATUS};
    }

    /**
     * 根据消息对象获取键值对象
     *
     * @param m 消息
     * @return 键值对象
     */
    public static ContentValues getValues(Message m) {
        ContentValues values = new ContentValues();
        values.put(MESSAGE_ID, m.getMessage_id());
        values.put(SENDER, m.getSender());
        values.put(RECEIVER, m.getReceiver());
        values.put(TIMESTAMP, m.getTimestamp());
        values.put(MSG_CONTENT, m.getMsg_content());
        values.put(MSG_STATUS, m.getMsg_status());
        return values;
    }

}
