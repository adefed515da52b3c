/*
 * Fetches a captcha bitmap from the violation factory on a background thread and shows it in the
 * given image view on the UI thread; a failed load leaves the view's current image untouched.
 */
package com.telveren.ecar.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.telveren.ecar.plugins.violation.base.ViolationFactory;

/**
 * 验证码加载任务
 * */
public final class CaptchaLoadTask extends AsyncTask{
	
	private ViolationFactory factory;
	
	private ImageView imageView;
	
	public CaptchaLoadTask(ViolationFactory factory,ImageView imageView) {
		this.imageView = imageView;
		this.factory = factory;
	}

	private Bitmap loadBitmap() {
		
		Bitmap bitmap = null;
		// Exceptions are logged and swallowed, so a failure reaches onPostExecute as a null bitmap
		// instead of failing the task.
		try {
			bitmap = factory.loadImagecode();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return bitmap;
	}
	
	protected final Object doInBackground(Object... params) {
		
		return loadBitmap();
	}

	protected final void onPostExecute(Object result) {
		
		Bitmap bitmap = (Bitmap)result;
		if(bitmap!=null)
		imageView.setImageBitmap(bitmap);
		
		super.onPostExecute(bitmap);
	}
	
}
