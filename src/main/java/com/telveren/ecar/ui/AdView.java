/*
 * Shows a rotating banner ad. playAD starts a thread that posts the next index to handler every
 * ten seconds, and handler swaps the banner background to that drawable. stopAD clears the shared
 * flag, which ends the loop; the close button, detaching from the window, or a direct call all do
 * this. The flag is never set back to true, so playAD after stopAD starts a thread that exits at
 * once.
 */
package com.telveren.ecar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdStatus;
import com.telveren.ecar.ad.AdWapActivity;

public class AdView extends FrameLayout implements View.OnClickListener {

	private Thread thread;
	/**
	 * Loop condition for the timer thread; true until stopAD runs.
	 */
	boolean flag = true;
	private final int sleepTime = 10000;
	private final int nextAD = 1;
	private Button btnClose;
	private Context context;
	int[] ads;

	View view;

	private final String url = "http://ads.example/extpath/advs/fztc/fztc.html";

	public AdView(Context context) {
		super(context);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.ad_view, null);
		btnClose = (Button) view.findViewById(R.id.ad_close);
		// 广告背景
		view.setBackgroundColor(Color.RED);
		btnClose.setOnClickListener(this);
		if (((Activity) context).getWindowManager().getDefaultDisplay()
				.getHeight() > 480) {
			LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 80);
			view.setLayoutParams(layoutParams);
		} else {
			LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 80);
			view.setLayoutParams(layoutParams);
		}

		addView(view);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.ad_view, null);
		btnClose = (Button) view.findViewById(R.id.ad_close);
		btnClose.setOnClickListener(this);
		// Registering the banner itself sends taps with id ad_view to onClick, which opens the ad
		// page in AdWapActivity.
		view.setOnClickListener(this);
		// A display taller than 480 px gets an 80 px banner (e.g. 800 gives 80); 480 or less gets
		// 50.
		if (((Activity) context).getWindowManager().getDefaultDisplay()
				.getHeight() > 480) {
			LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 80);
			view.setLayoutParams(layoutParams);
		} else {
			LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, 50);
			view.setLayoutParams(layoutParams);
		}
		addView(view);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ad_close:
			AdStatus.setShow(false);
			removeView(view);
			stopAD();
			break;
		case R.id.ad_view:
			intent = new Intent(context, AdWapActivity.class);
			intent.putExtra("url", url);
			context.startActivity(intent);
		default:
			break;
		}
	}

	public void playAD(final int[] ads) {
		this.ads = ads;
		thread = new Thread() {
			@Override
			public void run() {
				int i = 0;
				while (flag) {
					// Wraps the index so banners cycle: with three drawables the posted indices
					// run 0, 1, 2, 0. An empty array still posts 0, which the handler then reads
					// out of range.
					if (i == ads.length) {
						i = 0;
					}
					Message message = handler.obtainMessage();
					message.arg1 = nextAD;
					message.arg2 = i;
					handler.sendMessage(message);
					i++;
					// The flag is checked only after this sleep, so the thread can end up to ten
					// seconds after stopAD; an interrupt is printed and the loop goes on.
					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				super.run();
			}
		};
		thread.start();
	}

	public void stopAD() {
		flag = false;
	}

	/** A banner that leaves its window stops its timer thread, as closing it does. */
	@Override
	protected void onDetachedFromWindow() {
		stopAD();
		super.onDetachedFromWindow();
	}

	/**
	 * Built with no looper argument, so handleMessage runs on the thread that constructs the view,
	 * where changing the view is allowed.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			switch (message.arg1) {
			case nextAD:
				view.setBackgroundResource(ads[message.arg2]);
				break;
			}
			super.handleMessage(message);
		}
	};

}
