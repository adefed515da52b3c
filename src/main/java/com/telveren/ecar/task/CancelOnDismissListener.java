/*
 * Calls cancel(true) on the owning ViolationQueryTask whenever the dialog it is attached to is
 * dismissed, for any reason.
 */
package com.telveren.ecar.task;

import android.content.DialogInterface;

/**
 * 当Progress dialog被dismiss的时候，中断异步任务.
 */
final class CancelOnDismissListener implements DialogInterface.OnDismissListener{
	final ViolationQueryTask owner;
	
	CancelOnDismissListener(ViolationQueryTask task){
		this.owner = task;
	}

	@Override
	public final void onDismiss(DialogInterface arg0) {
		owner.cancel(true);
	}

}
