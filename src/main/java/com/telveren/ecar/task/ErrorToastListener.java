/*
 * Cancel button of the rebind dialog in QueryViolationTask. It toasts the task's errorDetail,
 * which queryViolations copied from the server's result detail.
 */
package com.telveren.ecar.task;

import android.content.DialogInterface;
import android.widget.Toast;

final class ErrorToastListener implements DialogInterface.OnClickListener{
	final QueryViolationTask owner;
	
	ErrorToastListener(QueryViolationTask task){
		this.owner = task;
	}	

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		Toast.makeText(owner.context, owner.errorDetail, 1000).show();
	}
}
