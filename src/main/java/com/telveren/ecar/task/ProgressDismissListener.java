/*
 * Attached in QueryViolationTask.onPreExecute. It also fires when onPostExecute dismisses the
 * spinner, by which time the background work has already finished.
 */
package com.telveren.ecar.task;

import android.content.DialogInterface;

/**
 * 当Progress dialog被dismiss的时候，中断异步任务.
 */
final class ProgressDismissListener implements DialogInterface.OnDismissListener{
	final QueryViolationTask owner;
	
	ProgressDismissListener(QueryViolationTask task){
		this.owner = task;
	}

	@Override
	public final void onDismiss(DialogInterface arg0) {
		owner.cancel(true);
	}

}
