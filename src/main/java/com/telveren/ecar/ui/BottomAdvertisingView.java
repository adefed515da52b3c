/*
 * Bottom ad bar that reports its own closing. Each constructor inflates bottom_advertising and
 * wires the close button. A click reads which page the pager inside the bar shows, sends a close
 * record for that ad in the background, then hides the bar.
 */
package com.telveren.ecar.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.task.AdVisitTask;
import com.telveren.ecar.http.bean.ADVisitReq;

import java.util.List;
import java.util.Map;

public class BottomAdvertisingView extends RelativeLayout implements
		View.OnClickListener {

	private Context context;
	private Button btnClose;
	private View view;

	public BottomAdvertisingView(Context context) {
		super(context);
		this.context = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.bottom_advertising, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		btnClose = (Button) view.findViewById(R.id.ad_close);
		btnClose.setOnClickListener(this);
		addView(view);
	}

	public BottomAdvertisingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		view = LayoutInflater.from(context).inflate(
				R.layout.bottom_advertising, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		btnClose = (Button) view.findViewById(R.id.ad_close);
		btnClose.setOnClickListener(this);
		addView(view);
	}

	@Override
	public void onClick(View v) {
		// Only the close button has this listener, so every call is a close. The pager is found
		// inside this view, and its adapter must be a ViolationAdvertisingPagerAdapter or the cast
		// fails.
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_top_advertising);
		ViolationAdvertisingPagerAdapter pagerAdapter = (ViolationAdvertisingPagerAdapter) viewPager
				.getAdapter();
		int position = pagerAdapter.getCurrentPosition();
		List<Map<String, Object>> data = pagerAdapter.getItems();
		ADVisitReq adVisitReq = new ADVisitReq();
		// The current item's remind_id must be a numeric string: "1024" becomes 1024L, while null
		// or non-digits throw before anything is sent or hidden.
		adVisitReq.setNotice_id(Long.parseLong((String) data.get(position)
				.get("remind_id")));
		adVisitReq.setSta_type(ADVisitReq.close);
		new AdVisitTask(context).execute(new ADVisitReq[] { adVisitReq });
		// GONE also frees the bar's space in the parent layout.
		this.setVisibility(View.GONE);
	}
}
