/*
 * Violation query started from the image code dialog. Its summary passes three owners up, from the
 * dialog to BindCheckTask to the originating QueryViolationTask, whose showResult displays it.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.widget.ListView;

final class ImageCodeQueryTask extends ViolationQueryTask{
	final ImageCodeDialog owner;
	
	ImageCodeQueryTask(ImageCodeDialog dialog, Context context, ListView view){
		super(context, view);
		this.owner = dialog;
	}

	@Override
	protected final void showSummary(String recordCount, String moneyText,
			String pointText) {
		this.owner.owner.owner.showResult(recordCount, moneyText, pointText);
	}
}
