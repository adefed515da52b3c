/*
 * Starts a DeleteTask with the car list's context when the user confirms deletion in the dialog.
 */
package com.telveren.ecar.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final CarListClickListener parentListener;
	
	DeleteConfirmListener(CarListClickListener parentListener) {
		this.parentListener = parentListener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new DeleteTask(this, parentListener.owner.context).execute();
	}
}
