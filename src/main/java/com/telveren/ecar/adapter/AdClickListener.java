/*
 * Handles a tap on an advertisement page by looking up that page's map in the pager adapter's item
 * list. If the map has a non-empty "url", it records a click visit through an AdVisitTask and
 * opens AdWapActivity with that url. An out-of-range position or an empty url does nothing.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.ad.AdWapActivity;
import com.telveren.ecar.http.bean.ADVisitReq;
import com.telveren.ecar.task.AdVisitTask;

import java.util.Map;

/**
 * 广告OnClick监听
 * */
final class AdClickListener implements View.OnClickListener {
	/**
	 * Page index fixed when the pager built the page; it indexes the same list the adapter pages
	 * through.
	 */
	private int position;
	final ViolationAdvertisingPagerAdapter adapter;

	public AdClickListener(ViolationAdvertisingPagerAdapter violationAdvertisingPagerAdapter, int pos) {
		this.adapter = violationAdvertisingPagerAdapter;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {
		if (this.position >= 0
				&& this.position < this.adapter.items.size()) {
			String url = (String) ((Map) this.adapter.items
					.get(this.position)).get("url");
			if (url != null
					&& !url.equals("")) {
				// 累计访问量
				ADVisitReq visitReq = new ADVisitReq();
				// "remind_id" must be a numeric string; Long.parseLong throws
				// NumberFormatException on null or non-numeric text, before any visit is sent or
				// activity started.
				visitReq.setNotice_id(Long.parseLong((String) ((Map) this.adapter.items
						.get(this.position)).get("remind_id")));
				visitReq.setSta_type(ADVisitReq.click);
				AdVisitTask adVisitTask = new AdVisitTask(
						this.adapter.context);
				adVisitTask.execute(new ADVisitReq[] { visitReq });
				// 跳转到查看广告详情activity
				Intent intent = new Intent(adapter.context,
						AdWapActivity.class);
				intent.putExtra("url", url);
				this.adapter.context.startActivity(intent);
			}
		}
	}
}
