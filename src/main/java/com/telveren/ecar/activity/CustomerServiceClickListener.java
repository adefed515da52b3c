/*
 * Routes clicks on the customer-service screen by view id. They toggle the others panel, send the
 * typed message, open the chat history, go back, or open the user-info or registration screen.
 * Sending hands the text to CustomerServiceSendTask, which re-enables the send button when it
 * finishes.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telveren.ecar.R;

final class CustomerServiceClickListener implements View.OnClickListener {
    
    final CustomerServiceActivity activity;
    
    CustomerServiceClickListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_message_others:
                // Flips othersSelected, and updateOthersLayout then redraws from the new value.
                if (activity.othersSelected) {
                    activity.othersSelected = false;
                } else {
                    activity.othersSelected = true;
                }
                activity.updateOthersLayout();
                return;
            case R.id.btn_sent_message:
                // Empty input only shows a toast; nothing is sent and the button stays enabled.
                if (activity.messageInput.getText().toString().equals("")) {
                    Toast.makeText(activity, R.string.send_null, 1000).show();
                    return;
                } else {
                    // The text is read for the task before the input is cleared. The button stays
                    // disabled until CustomerServiceSendTask.onSendFinished enables it, so no
                    // second send can start while one is running.
                    new CustomerServiceSendTask(this, activity, activity.session, activity.messageInput.getText().toString(), activity.messageAdapter, activity.messageList).execute(new Void[0]);
                    activity.sendButton.setEnabled(false);
                    activity.messageInput.setText("");
                    return;
                }
            case R.id.btn_message_history:
                activity.startActivity(new Intent(activity, ChatsActivity.class));
                return;
            case R.id.btn_head_back:
                activity.finish();
                return;
            case R.id.btn_head_user_info:
                // A session with archives goes to UserInfoActivity; without them the user is sent
                // to RegistrationActivity.
                if (activity.session.getArchives() != null) {
                    Intent intent = new Intent(activity, UserInfoActivity.class);
                    activity.startActivity(intent);
                    return;
                } else {
                    Intent intent2 = new Intent(activity, RegistrationActivity.class);
                    activity.startActivity(intent2);
                    return;
                }
            default:
                return;
        }
    }
}
