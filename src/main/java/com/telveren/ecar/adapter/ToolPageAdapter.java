/*
 * Feeds one page of a paged tool grid. page is 1-based, each page shows six consecutive entries of
 * the shared items list, and getView maps a cell to item index position + (page-1)*6. Clicks go to
 * ToolPageClickListener with the in-page position.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telveren.ecar.R;

import java.util.List;
import java.util.Map;

/**
 * 工具栏单页GridView适配器
 * */
public final class ToolPageAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	int page ;
	Context context ;
	List items;
	
	public ToolPageAdapter(int page, List items, Context context) {
		this.context = context ;
		this.page = page ;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * With 14 items, 14%6=2 and 14/6=2 equals page-1 only on page 3, which shows 2 cells while
	 * pages 1 and 2 show 6. With 12 items every page returns 6.
	 */
	public final int getCount() {
		// 最后一页不满6个时显示余数，其它页显示6个
		if (items.size() % 6 != 0 && items.size()/6 == page-1)
			return items.size() % 6;
		else return 6;
	}

	public final Object getItem(int positon) {
		
		return positon;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null)
			convertView = this.inflater.inflate(
					R.layout.tool_gridview_item, null);
		ImageView iconView = (ImageView)convertView.findViewById(R.id.imgview_tool_item);
		iconView.setBackgroundResource((Integer) ((Map)this.items.get(position + ((page -1) * 6))).get("icon"));
		convertView.setOnClickListener(new ToolPageClickListener(this, position));
		return convertView;
	}

}
