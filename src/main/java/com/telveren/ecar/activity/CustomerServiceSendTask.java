/*
 * SendMessageTask for the customer-service screen whose only change is re-enabling the send button
 * once sending finishes. This undoes the disable done by CustomerServiceClickListener.
 */
package com.telveren.ecar.activity;

import android.app.Activity;
import android.widget.ListView;

import com.telveren.ecar.adapter.MessageAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.task.SendMessageTask;

final class CustomerServiceSendTask extends SendMessageTask {
    
    final CustomerServiceClickListener clickListener;
    
    CustomerServiceSendTask(CustomerServiceClickListener clickListener, Activity activity, SessionBean session, String content, MessageAdapter messageAdapter, ListView listView) {
        super(activity, session, content, messageAdapter, listView);
        this.clickListener = clickListener;
    }
    
    @Override
    protected final void onSendFinished() {
        // The activity is reached through the click listener, because the task holds only the
        // listener.
        clickListener.activity.sendButton.setEnabled(true);
    }
}
