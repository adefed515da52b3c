/*
 * Shows name and value pairs from a list of Maps as one grouped block. It inflates a new row on
 * every call and picks the row's background by where the row sits in the list.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveren.ecar.R;

import java.util.List;
import java.util.Map;

public final class ShopPrivateInfoAdapter extends BaseAdapter {

	private Context context;

	private List dataList;

	private LayoutInflater inflater;

	/**
	 * nameView, valueView and itemLayout are overwritten on each getView and end up holding the
	 * last row's views.
	 */
	private TextView nameView;

	private TextView valueView;

	private RelativeLayout itemLayout;

	public ShopPrivateInfoAdapter(Context context, List dataList) {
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

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View ctpiLayout = inflater.inflate(R.layout.shop_privateinfo_item, null);
		if (ctpiLayout != null) {
			itemLayout = (RelativeLayout) ctpiLayout
			.findViewById(R.id.shop_privateinfo_item);
			nameView = (TextView) ctpiLayout
					.findViewById(R.id.tv_shop_privateinfo_name);
			valueView = (TextView) ctpiLayout
					.findViewById(R.id.tv_shop_privateinfo_vaule);
			// The background is top, middle or bottom by position: 3 items give top, middle,
			// bottom, and 2 items give top, bottom.
			if (position==0) {
				itemLayout.setBackgroundResource(R.drawable.info_top_default);
			} else if(position==dataList.size()-1){
				itemLayout.setBackgroundResource(R.drawable.info_bottom_default);
			} else {
				itemLayout.setBackgroundResource(R.drawable.info_middle_default);
			}
			// A single item would otherwise get the top background, so the standalone line
			// background replaces it.
			if (dataList.size() == 1) {
				itemLayout.setBackgroundResource(R.drawable.info_line_default);
			}
			// Values are cast to CharSequence; a missing key yields null, which TextView shows as
			// empty text.
			nameView.setText((CharSequence) ((Map)dataList.get(position)).get("name"));
			valueView.setText((CharSequence) ((Map)dataList.get(position)).get("value"));
		}
		return ctpiLayout;
	}
}
