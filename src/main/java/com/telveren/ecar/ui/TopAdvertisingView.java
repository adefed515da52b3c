package com.telveren.ecar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telveren.ecar.R;

/**
 * Top ad area: the pager vp_top_advertising, its background ad_background and the dots of
 * top_advertising_dot_page, filled by the screen that shows it.
 */
public class TopAdvertisingView extends RelativeLayout {

	private View view;

	public TopAdvertisingView(Context context) {
		super(context);
		view = LayoutInflater.from(context).inflate(R.layout.top_advertising, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
	}

	public TopAdvertisingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		view = LayoutInflater.from(context).inflate(R.layout.top_advertising, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
	}
}
