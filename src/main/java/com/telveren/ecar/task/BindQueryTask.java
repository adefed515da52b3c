/*
 * Reruns the violation query when its parameters are already known. The summary is handed up two
 * owners, through BindCheckTask, to the originating QueryViolationTask's showResult.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.widget.ListView;

/**
 * 已有查询参数时直接执行查询.
 */
final class BindQueryTask extends ViolationQueryTask{
	final BindCheckTask owner;
	
	BindQueryTask(BindCheckTask task, Context context, ListView view){
		super(context, view);
		this.owner = task;
	}

	@Override
	protected final void showSummary(String recordCount, String moneyText,
			String pointText) {
		this.owner.owner.showResult(recordCount, moneyText, pointText);
	}
}
