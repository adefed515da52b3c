package com.telveren.ecar.activity;

import android.os.Handler;
import android.os.Message;

import com.telveren.ecar.http.bean.Param;
import com.telveren.ecar.task.NewMessageLoadTask;

/**
 * Any message, whatever its content, starts a NewMessageLoadTask on the activity's message list.
 * CustomerServicePollThread sends these messages.
 */
final class CustomerServiceHandler extends Handler {
    
    final CustomerServiceActivity activity;
    
    CustomerServiceHandler(CustomerServiceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        Param param = new Param();
        param.setPage_no(1);
        param.setMsg_type(1);
        param.setPage_size(10);
        param.setStatus(0);
        new NewMessageLoadTask(activity, activity.messageList, activity.messageAdapter).execute(new String[0]);
        super.handleMessage(msg);
    }
}
