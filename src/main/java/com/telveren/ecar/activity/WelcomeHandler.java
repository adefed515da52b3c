/*
 * Drives the welcome screen from messages keyed by arg1. A refresh message copies
 * activity.progress into the progress bar, and a stop message hides the bar and moves on to
 * HomeActivity. Other arg1 values are ignored.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telveren.ecar.R;

final class WelcomeHandler extends Handler {
    
    final WelcomeActivity activity;
    
    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.arg1) {
            case R.message.refresh_welcome_progressbar:
                // The bar shows the progress value held when the message is handled, not when it
                // was sent.
                activity.progressBar.setProgress(activity.progress);
                return;
            case R.message.stop_welcome_progressbar:
                // The activity finishes after starting HomeActivity, so Back does
                // not return to the welcome screen.
                activity.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(activity, HomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
