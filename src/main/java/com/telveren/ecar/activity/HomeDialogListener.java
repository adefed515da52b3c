/*
 * Dialog button listener for the home screen whose onClick is empty; a click has no effect beyond
 * what the dialog does on its own.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;

final class HomeDialogListener implements DialogInterface.OnClickListener {
    
    final HomeActivity activity;
    
    HomeDialogListener(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
