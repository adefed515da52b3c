/*
 * Binds a list of AdvInfo ads to rows that show title, time and content, and gives every row an
 * AdvClickListener for its position. Rows reuse the recycled view that the list passes in.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.http.bean.AdvInfo;

import java.util.List;

public final class AdvInfoAdapter extends BaseAdapter {
	
	Context context;
	
	List dataList;

	private LayoutInflater inflater;
	
	public AdvInfoAdapter(Context context, List dataList) {
		this.context = context;
		this.dataList = dataList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return dataList.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the ad; the click listener reads the ad from dataList
		// instead.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row keeps its old texts and listener only until the three setText calls and
		// the new listener below overwrite them.
		if (view == null) {
			view = inflater.inflate(R.layout.car_news_info_list_item, null);
		}
		TextView tv_news_title = (TextView) view.findViewById(R.id.tv_news_info_title);
		TextView tv_news_adv_time = (TextView) view.findViewById(R.id.tv_news_info_time);
		TextView tv_news_adv_content = (TextView) view.findViewById(R.id.tv_news_info_content);
		tv_news_title.setText(((AdvInfo) dataList.get(position)).getTitle());
		
		tv_news_adv_time.setText(((AdvInfo) dataList.get(position)).getTime());
		tv_news_adv_content.setText(((AdvInfo) dataList.get(position)).getAdv_content());
		
		// A fresh listener is attached on each bind, so a recycled row follows its current
		// position rather than the one it was first built for.
		view.setOnClickListener(new AdvClickListener(this, position));
		return view;
	}
}
