/*
 * Builds a ModifyMsgReq from every message id in MessageStore with op type 1 and hands it, along
 * with the list's MessageAdapter, to a DeleteMessagesTask.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;

import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.dao.MessageStore;
import com.telveren.ecar.http.bean.ModifyMsgReq;
import com.telveren.ecar.task.DeleteMessagesTask;

final class ClearMessagesListener implements DialogInterface.OnClickListener {
    
    final ChatsActivity activity;
    
    ClearMessagesListener(ChatsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button wired to this listener starts the
        // request.
        ModifyMsgReq modifyMsgReq = new ModifyMsgReq();
        modifyMsgReq.setMessage_ids(new MessageStore(activity).getMessageIds());
        modifyMsgReq.setOp_type(1);
        // The cast requires messageList's adapter to be a MessageAdapter; a null adapter passes
        // through as null.
        new DeleteMessagesTask(activity, (MessageAdapter) activity.messageList.getAdapter()).execute(modifyMsgReq);
    }
}
