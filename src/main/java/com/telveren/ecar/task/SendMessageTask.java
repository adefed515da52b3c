/*
 * Sends one text message to peer 10000 and updates that message's row in a MessageAdapter.
 * onPreExecute adds the pending message to the adapter and keeps its position. The background step
 * escapes the text, sends it, and stores a Message locally when result_id is 0. onPostExecute sets
 * the row to state 1 on success, or to state 2 with any returned detail otherwise, scrolls the
 * list and calls onSendFinished.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.Message;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.http.bean.SendMsgReq;
import com.telveren.ecar.http.bean.SendMsgResp;

import java.util.Date;

public abstract class SendMessageTask extends AsyncTask {

    private Activity activity;
    private String content;
    /**
     * Set from adapter.sendMsg in onPreExecute before the background step, and used in
     * onPostExecute to update that row.
     */
    private int position;
    private SessionBean session;
    private MessageAdapter adapter;
    /**
     * Set only on a successful send, so changeMsgState receives null in the failure branch unless
     * a send had succeeded earlier.
     */
    private Message sentMessage;
    private ListView listView;

    public SendMessageTask(Activity activity, SessionBean session, String content, MessageAdapter adapter,
                    ListView listView) {
        super();
        this.activity = activity;
        this.content = content;
        this.session = session;
        this.adapter = adapter;
        this.listView = listView;
    }

    /**
     * Returns "success"; or the server's result_detail when result_id is 1; or null for an
     * exception, an empty response, missing content, or any other result_id.
     */
    private String sendContent() {

        SendMsgReq sendMsgReq = new SendMsgReq();
        SendMsgResp sendMsgResp = new SendMsgResp();

        // 消息固定发送给 10000
        sendMsgReq.setPeer_id(10000L);
        // The message type sent is always 1 for this task.
        sendMsgReq.setMessage_type(1);

        // 对传来的文本先进行转义
        StringBuilder sb = new StringBuilder(content.length() + 20);
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // Escapes quote, backslash, slash, backspace, form feed, newline, carriage return and
            // tab, so a"b is sent as a\"b and a line break as \n. Other characters pass through
            // unchanged.
            switch (c) {
                case '\"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;

                default:
                    sb.append(c);
            }
        }
        // Only the escaped text is sent. The locally stored Message keeps the raw content.
        sendMsgReq.setMessage_content(new String(sb));

        ResponseHeader responseHeader = null;
        try {
            responseHeader = HttpFactory.createSender(activity).send("sendUserMessage", sendMsgReq,
                            sendMsgResp, session.getReqCommon());
        } catch (Exception e1) {
            return null;
        }

        // responseHeader is read outside the try, so a null header from send would throw here.
        ResponseInfo[] infos = responseHeader.getResp_info();
        String ret = null;
        if (null == infos || infos.length == 0) {
            return null;
        }
        sendMsgResp = (SendMsgResp) infos[0].getContent();

        if (sendMsgResp != null && sendMsgResp.getResult_id() != null) {

            if (sendMsgResp.getResult_id().intValue() == 0) {

                sentMessage = new Message();
                sentMessage.setMsg_content(content);
                // The sender id comes from the session's logged-in visitor, which must be set
                // before sending.
                sentMessage.setSender(session.getVisitor().getU_info().getU_id());
                sentMessage.setReceiver(10000l);
                sentMessage.setTimestamp(new Date().getTime());
                // result_detail must be numeric on success, since it is parsed as the message id
                // and no exception is caught here.
                sentMessage.setMessage_id(Long.parseLong(sendMsgResp.getResult_detail()));
                sentMessage.setMsg_status(1);
                // The message is stored locally only after the server accepts it, and it is stored
                // with status 1.
                new MessageStore(activity).insertMessage(sentMessage);
                ret = "success";
            } else {
                if (sendMsgResp.getResult_id().intValue() == 1) {
                    ret = sendMsgResp.getResult_detail();
                }
            }
        }

        return ret;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendContent();
    }

    @Override
    protected void onPostExecute(Object result) {
        String ret = (String) result;
        // Any value other than "success", including null, takes the failure branch, and ret
        // becomes the error text passed to the adapter.
        if (null != ret && ret.equals("success")) {
            adapter.changeMsgState(position, 1, null, sentMessage);
            // Both branches scroll to the last row so the updated message stays visible.
            listView.setSelection(listView.getCount() - 1);
        } else {
            adapter.changeMsgState(position, 2, ret, sentMessage);
            listView.setSelection(listView.getCount() - 1);
        }
        onSendFinished();
        super.onPostExecute(ret);
    }

    protected abstract void onSendFinished();

    @Override
    protected void onPreExecute() {
        // The message is added to the list before the request runs, so it shows while the send is
        // in progress.
        position = adapter.sendMsg(content);
        listView.setSelection(position);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The values must be an Integer array, and case 0 does nothing.
        Integer p = ((Integer[]) values)[0];
        switch (p) {
            case 0:
                break;
        }
    }
}
