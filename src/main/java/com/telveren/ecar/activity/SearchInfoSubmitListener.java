/*
 * Handles the submit button of the shop correction dialog. Blank or whitespace-only feedback shows
 * a notice and keeps the dialog open; any other text is trimmed and committed as shop feedback.
 */
package com.telveren.ecar.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.telveren.ecar.R;

import java.lang.reflect.Field;

/**
 * 纠错提交监听器
 * 
 */
final class SearchInfoSubmitListener implements DialogInterface.OnClickListener {

	/**
	 * 所属Activity
	 */
	final SearchInfoActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	SearchInfoSubmitListener(final SearchInfoActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * 
	 * @see
	 * android.content.DialogInterface.OnClickListener#onClick(android.content
	 * .DialogInterface, int)
	 */
	@Override
	public final void onClick(final DialogInterface dialog,
			final int which) {
		if (""
				.equals(activity.feedbackEdit.getText().toString().trim())) {
			Toast.makeText(activity, R.string.feedback_content_null,
					Toast.LENGTH_SHORT).show();
			// 内容为空时阻止对话框关闭
			try {
				// The private mShowing field is looked up on the dialog's superclass, one level
				// above its own class. Setting it to false makes the dialog treat itself as
				// already hidden, so the button's automatic dismiss is skipped. Any reflection
				// failure is only printed, and the dialog then closes as usual.
				Field field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// An empty try above left mShowing false, which would stop this dismiss too.
			try {
				Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, true);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The feedback type is boxed into a Long from StorageConfig.shopFeedbackType, and the
			// text is read and trimmed again at this point.
			SearchInfoActivity.commitFeedback(activity, activity.feedbackEdit.getText()
					.toString().trim(), new Long(com.telveren.ecar.common.StorageConfig.shopFeedbackType));
		}
	}
}
