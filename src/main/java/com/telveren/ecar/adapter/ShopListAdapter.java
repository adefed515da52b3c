/*
 * Binds a list of shop maps to the list_item row, showing "title" and "address" and hiding the
 * location button and the detailed text. Taps on the title and value areas go to
 * ShopClickListener, which reads the package-private items and context.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.ui.ScrollTextView;

import java.util.List;
import java.util.Map;

public final class ShopListAdapter extends BaseAdapter{

	Context context;
	/**
	 * Elements must be Maps: "title" and "address" are cast to CharSequence, and "shopId" is cast
	 * to String when a row is tapped.
	 */
	List    items;
	private LayoutInflater inflater;
	private  TextView detailView;
	
	public ShopListAdapter(Context context, List items){
		this.context = context;
		this.items   = items;
		
		inflater = LayoutInflater.from(context); 
	}
	
	/**
	 * Appends without notifying observers, so call notifyDataSetChanged afterwards for the list to
	 * refresh.
	 */
	public final void addItems(List data){
		items.addAll(data);
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the map.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {			 
		 if (convertView == null) {
			 convertView = inflater.inflate(R.layout.list_item, null); 
		 }
		 // Listeners are replaced on each bind because a recycled row may be showing a different
		 // position than when it was inflated.
		 convertView.findViewById(R.id.layout_list_item_title).
		 			 setOnClickListener(new ShopClickListener(this , position));
		 convertView.findViewById(R.id.layout_list_item_value_top).
		 			 setOnClickListener(new ShopClickListener(this , position));
		 Button button =(Button) convertView.findViewById(R.id.btn_list_item_location);
		 button.setVisibility(View.GONE);
		 ((ScrollTextView)convertView.findViewById(R.id.tv_list_item_title)).
		 			 setText((CharSequence)((Map)items.get(position)).get("title"));
		 ((TextView)convertView.findViewById(R.id.tv_list_item_value)).
		 			 setText((CharSequence)((Map)items.get(position)).get("address"));
		 detailView = (TextView)convertView.findViewById(R.id.tv_list_item_detailed);
		 detailView.setVisibility(View.GONE);
		 
		 return convertView;
	}
}
