/*
 * Binds a list of agent maps to the shared list_item row, showing each map's "title" and "detail"
 * and hiding the location button and the detailed text. Taps on the title or value area go to
 * AgentClickListener, which reads this adapter's items and context directly.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.ui.ScrollTextView;

import java.util.List;
import java.util.Map;

public final class AgentListAdapter extends BaseAdapter  {

	Context context;
	/**
	 * Each element must be a Map: "title" and "detail" are cast to CharSequence when a row is
	 * bound, and "shopId" is cast to String when a row is tapped.
	 */
	List    items;
	private LayoutInflater inflater;
	private  TextView detailView;
	
	public AgentListAdapter(Context context, List items)
	{
		this.context = context;
		this.items   = items;		
		inflater = LayoutInflater.from(context);		
	}
	
	/**
	 * Appends to the same list the adapter reads but does not notify observers, so the caller has
	 * to call notifyDataSetChanged for the list to redraw.
	 */
	public final void addItems(List data)
	{
		items.addAll(data);
	}
	
	@Override
	public final int getCount() 
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the position itself, not the map at that position.
		return position;
	}

	@Override
	public final long getItemId(int position) 
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) 
	{
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item, null); 
		}
		// Listeners are set on every bind, not only on inflation, because a recycled convertView
		// may now show a different position.
		convertView.findViewById(R.id.layout_list_item_title).
		 			 setOnClickListener(new AgentClickListener(this , position));
		convertView.findViewById(R.id.layout_list_item_value_top).
					setOnClickListener(new AgentClickListener(this , position));
		// Agents have no map button.
		convertView.findViewById(R.id.btn_list_item_location).setVisibility(View.GONE);

		((ScrollTextView)convertView.findViewById(R.id.tv_list_item_title)).
		 			 setText((CharSequence)((Map)items.get(position)).get("title"));
		((TextView)convertView.findViewById(R.id.tv_list_item_value)).
		 			 setText((CharSequence)((Map)items.get(position)).get("detail"));
		detailView = (TextView)convertView.findViewById(R.id.tv_list_item_detailed);
		detailView.setVisibility(View.GONE);
		
		return convertView;
	}
}
