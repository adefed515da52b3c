/*
 * Mirrors a chat-screen checkbox into the shared SelectionHolder.selectedIndex, writing 2 when the
 * box reads checked and 1 when it does not.
 */
package com.telveren.ecar.activity;

import android.view.View;
import android.widget.CheckBox;

import com.telveren.ecar.intent.bean.SelectionHolder;

final class ChatsCheckListener implements View.OnClickListener {
    
    final ChatsActivity activity;
    private final CheckBox check;
    
    ChatsCheckListener(ChatsActivity activity, CheckBox check) {
        this.activity = activity;
        this.check = check;
    }
    
    @Override
    public final void onClick(View v) {
        // Nothing else is written, so the value stays until the next click.
        if (this.check.isChecked()) {
            SelectionHolder.selectedIndex = 2;
        } else {
            SelectionHolder.selectedIndex = 1;
        }
    }
}
