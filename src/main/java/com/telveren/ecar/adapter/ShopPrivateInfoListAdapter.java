/*
 * Shows name and value pairs from a list of Maps as one grouped block. It inflates a fresh row per
 * call and chooses each row's background from its place in the list.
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

public final class ShopPrivateInfoListAdapter extends BaseAdapter {

	private Context context;

	private List dataList;

	private LayoutInflater inflater;

	/**
	 * These views are reassigned on every getView, so after a layout pass they refer to the last
	 * row inflated.
	 */
	private TextView nameView;

	private TextView valueView;

	private RelativeLayout itemLayout;

	public ShopPrivateInfoListAdapter(Context context, List dataList) {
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
		View spiLayout = inflater.inflate(R.layout.shop_privateinfo_item, null);
		if (spiLayout != null) {
			itemLayout = (RelativeLayout) spiLayout
			.findViewById(R.id.shop_privateinfo_item);
			nameView = (TextView) spiLayout
					.findViewById(R.id.tv_shop_privateinfo_name);
			valueView = (TextView) spiLayout
					.findViewById(R.id.tv_shop_privateinfo_vaule);
			// Position 0 takes the top background, the last index the bottom one, and all others
			// the middle one; for 4 items that is top, middle, middle, bottom.
			if (position==0) {
				itemLayout.setBackgroundResource(R.drawable.info_top_default);
			} else if(position==dataList.size()-1){
				itemLayout.setBackgroundResource(R.drawable.info_bottom_default);
			} else {
				itemLayout.setBackgroundResource(R.drawable.info_middle_default);
			}
			// With one item, position 0 first gets the top background and is then switched to the
			// single-line background.
			if (dataList.size() == 1) {
				itemLayout.setBackgroundResource(R.drawable.info_line_default);
			}
			// Each Map must hold CharSequence values under "name" and "value", or the cast throws
			// ClassCastException.
			nameView.setText((CharSequence) ((Map)dataList.get(position)).get("name"));
			valueView.setText((CharSequence) ((Map)dataList.get(position)).get("value"));
		}
		return spiLayout;
	}
}
