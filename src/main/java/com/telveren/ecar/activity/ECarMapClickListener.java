package com.telveren.ecar.activity;

import android.view.View;

import com.telveren.ecar.R;

final class ECarMapClickListener implements View.OnClickListener {
    
    final ECarMapActivity activity;
    
    ECarMapClickListener(ECarMapActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Only the back button is handled, and it calls finishActivity instead of finish.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                activity.finishActivity();
                return;
            default:
                return;
        }
    }
}
