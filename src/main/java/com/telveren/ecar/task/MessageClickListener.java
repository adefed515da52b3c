/*
 * Dialog button handler that shows the host ViolationQueryTask's errorMessage as a toast in the
 * host's context, reading both fields at click time.
 */
package com.telveren.ecar.task;

import android.content.DialogInterface;
import android.widget.Toast;

final class MessageClickListener implements
		DialogInterface.OnClickListener {
	final ViolationQueryTask host;

	MessageClickListener(ViolationQueryTask paramViolationQueryTask) {
		this.host = paramViolationQueryTask;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		Toast.makeText(this.host.context,
				this.host.errorMessage, 1000).show();
	}
}
