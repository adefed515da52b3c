/*
 * Binds news entries to rows with title, time and a one-line summary, reusing recycled rows, and
 * attaches an InfoDetailClickListener so that a tap opens the entry's link. addItems appends
 * further entries to the same backing list that the constructor received.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.http.bean.InfoDetail;

import java.util.List;

public final class InfoDetailAdapter extends BaseAdapter{

	Context context;
	
	List dataList;

	private LayoutInflater inflater;
	
	public InfoDetailAdapter(Context context, List dataList) {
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
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * Appends in place without calling notifyDataSetChanged, so the caller must notify before the
	 * new items appear.
	 */
	public final void addItems(List infoList) {
		dataList.addAll(infoList);
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A recycled row has its texts and listener overwritten below, so it never shows the
		// previous entry.
		if (view == null) {
			view = inflater.inflate(R.layout.car_news_info_list_item, null);
		}
		TextView tv_news_info_title = (TextView) view.findViewById(R.id.tv_news_info_title);
		TextView tv_news_info_time = (TextView) view.findViewById(R.id.tv_news_info_time);
		TextView tv_news_info_content = (TextView) view.findViewById(R.id.tv_news_info_content);
		
		tv_news_info_title.setText(((InfoDetail) dataList.get(position)).getCar_info_title());
		
		tv_news_info_time.setText(((InfoDetail) dataList.get(position)).getCar_info_time());
		tv_news_info_content.setText(((InfoDetail) dataList.get(position)).getInfo_line());
		//点击时在内置浏览器中打开链接
		view.setOnClickListener(new InfoDetailClickListener(this, position));
		return view;
	}
}
