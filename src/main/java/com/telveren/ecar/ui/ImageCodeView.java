/*
 * Captcha prompt shown in a dialog. The constructor builds the dialog, inflates its layout, and
 * starts loading a captcha image through the shared violation factory. Tapping the image reloads
 * the factory and fetches a fresh image. Confirm stores the typed code in the shared query
 * parameters, calls the subclass's startQuery, then dismisses. The inflated layout goes into the
 * dialog, not into this view.
 */
package com.telveren.ecar.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.task.CaptchaLoadTask;
import com.telveren.ecar.ad2.ViolationPluginLoader;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.intent.bean.ViolationFactoryHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码对话框
 */
public abstract class ImageCodeView extends RelativeLayout implements
		View.OnClickListener {

	private Context context;
	private ImageView imageCode;
	private Button btnConfirm;
	private AlertDialog dialog;
	private EditText code;

	/**
	 * Returns the text as typed, possibly empty.
	 */
	public String getCode() {
		return code.getText().toString();
	}

	public ImageCodeView(Context context) {
		super(context);
		this.context = context;
		dialog = new AlertDialog.Builder(context).create();
		View root_view = LayoutInflater.from(context).inflate(
				R.layout.image_code_view, null);
		imageCode = (ImageView) root_view.findViewById(R.id.image_code);
		imageCode.setOnClickListener(this);
		new CaptchaLoadTask(ViolationFactoryHolder.factory, imageCode)
				.execute();
		btnConfirm = (Button) root_view.findViewById(R.id.confirm);
		btnConfirm.setOnClickListener(this);
		code = (EditText) root_view.findViewById(R.id.code);
		dialog.setView(root_view, 0, 0, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_code:
			// The factory is reloaded before fetching, and the new one replaces
			// ViolationFactoryHolder.factory for every later user.
			ViolationFactoryHolder.factory = ViolationPluginLoader
					.loadFactory(context);
			new CaptchaLoadTask(ViolationFactoryHolder.factory, imageCode)
					.execute();
			break;
		case R.id.confirm:
			Map<String, String> map = new HashMap<String, String>();
			map.put("imagecode", code.getText().toString());
			// Replaces the whole shared parameter map, dropping earlier entries. It is set before
			// startQuery so the query can read the code.
			CarInfoBean.params = map;
			startQuery();
			dialog.dismiss();
			break;
		default:
			break;
		}
	}

	public void show() {
		dialog.show();
	}

	/**
	 * Called on confirm after the code is stored and before the dialog closes; subclasses run
	 * their query here.
	 */
	protected abstract void startQuery();

}
