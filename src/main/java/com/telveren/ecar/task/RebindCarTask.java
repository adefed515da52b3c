/*
 * BindCarTask subclass that, once the car is deleted, opens ViolationActivity and finishes the
 * current screen, reaching the context through the confirming listener's host task.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telveren.ecar.activity.ViolationActivity;

final class RebindCarTask extends BindCarTask {
	final ConfirmClickListener listener;

	RebindCarTask(
			ConfirmClickListener paramConfirmClickListener,
			Context paramContext) {
		super(paramContext);
		this.listener = paramConfirmClickListener;
	}

	/**
	 * host.context is cast to Activity to be finished, so that context must be an Activity.
	 */
	@Override
	protected final void onCarDeleted() {
		// Open the violation screen and close the current one
		this.listener.host.context
				.startActivity(new Intent(
						this.listener.host.context,
						ViolationActivity.class));
		((Activity) this.listener.host.context)
				.finish();
	}
}
