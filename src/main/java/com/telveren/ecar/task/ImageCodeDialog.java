/*
 * Image code prompt shown by BindCheckTask. Its startQuery hook runs ImageCodeQueryTask with the
 * originating QueryViolationTask's context and list view.
 */
package com.telveren.ecar.task;

import android.content.Context;

import com.telveren.ecar.ui.ImageCodeView;

final class ImageCodeDialog extends ImageCodeView{
	final BindCheckTask owner;
	
	ImageCodeDialog(BindCheckTask task, Context context){
		super(context);
		this.owner = task;
	}

    @Override
	protected final void startQuery() {
		new ImageCodeQueryTask(this, owner.owner.context, owner.owner.listView).execute(new String[0]);
	}
}
