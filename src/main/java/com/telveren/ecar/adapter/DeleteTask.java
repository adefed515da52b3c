package com.telveren.ecar.adapter;

import android.content.Context;

import com.telveren.ecar.task.BindCarTask;

final class DeleteTask extends BindCarTask {

	DeleteTask(DeleteConfirmListener deleteConfirmListener, Context context) {
		super(context);
		confirmListener = deleteConfirmListener;
	}

	final DeleteConfirmListener confirmListener;

	/**
	 * Removes the row at the position captured when the delete button was clicked, then refreshes
	 * the list.
	 */
	@Override
	protected final void onCarDeleted() {
		confirmListener.parentListener.owner.dataList.remove(confirmListener.parentListener.position);
		confirmListener.parentListener.owner.notifyDataSetChanged();
	}
}
