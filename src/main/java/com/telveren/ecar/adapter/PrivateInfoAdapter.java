/*
 * Shows a list of name/value maps as grouped rows. Each row is inflated from
 * shop_privateinfo_item, filled from the map's "name" and "value", and given a background that
 * depends on where the row sits in the list.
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

public final class PrivateInfoAdapter extends BaseAdapter {
	private Context context;
	private List    items;
	private LayoutInflater inflater;
	private RelativeLayout itemLayout;
	private TextView nameView;
	private TextView valueView;
	
	public PrivateInfoAdapter(Context context, List items){
		this.context = context;
		this.items   = items;
		
		inflater = LayoutInflater.from(context); 
	}

	@Override
	public final int getCount() {
		return items.size();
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
	public final View getView(int position, View convertView, ViewGroup parent) {		
		// A new row is inflated on every call and convertView is never reused, so itemLayout,
		// nameView and valueView always refer to the row built most recently.
		convertView = inflater.inflate(R.layout.shop_privateinfo_item, null);	
		if(convertView != null){
			itemLayout = (RelativeLayout)convertView.findViewById(R.id.shop_privateinfo_item);
			nameView = (TextView)convertView.findViewById(R.id.tv_shop_privateinfo_name);
			valueView = (TextView)convertView.findViewById(R.id.tv_shop_privateinfo_vaule);
			// Background by position: three items give top, middle, bottom, and two items give
			// top, bottom. A single item first gets the top background and then has it replaced
			// below by the line background.
			if(position == 0){
				itemLayout.setBackgroundResource(R.drawable.info_top_default);
			}else if(position == items.size()-1){
				itemLayout.setBackgroundResource(R.drawable.info_bottom_default);
			}else{
				itemLayout.setBackgroundResource(R.drawable.info_middle_default);
			}
			if(items.size() == 1){
				itemLayout.setBackgroundResource(R.drawable.info_line_default);
			}
			nameView.setText((CharSequence)((Map)items.get(position)).get("name"));
			valueView.setText((CharSequence)((Map)items.get(position)).get("value"));
		}
		return convertView;
	}

}
