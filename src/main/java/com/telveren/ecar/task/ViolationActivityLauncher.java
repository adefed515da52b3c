/*
 * Bind task run after the user confirms a rebind. Its onCarDeleted hook opens ViolationActivity
 * with the extra mark set to "function" and finishes the current screen.
 */
package com.telveren.ecar.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telveren.ecar.activity.ViolationActivity;

/**
 * 任务完成后跳到ViolationActivity，并关闭当前界面.
 */
final class ViolationActivityLauncher extends BindCarTask{
	final RebindConfirmListener confirmListener;
	
	ViolationActivityLauncher(RebindConfirmListener confirmListener, Context context){
		super(context);
		this.confirmListener = confirmListener;
	}

	@Override
	protected final void onCarDeleted() {
		// The owning query's context is cast to Activity, so the query must have been started from
		// an Activity, or the cast throws ClassCastException.
		Intent violationIntent = new Intent(confirmListener.owner.context, ViolationActivity.class);
		violationIntent.putExtra("mark", "function");
		confirmListener.owner.context.startActivity(violationIntent);
		((Activity)confirmListener.owner.context).finish();
	}
}
