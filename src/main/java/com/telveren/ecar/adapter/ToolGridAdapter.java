/*
 * Builds the tool bar grid from shortcut records read through ActivityManageDao. Each record's
 * shortcut icon code becomes a drawable id and its switch mark is kept as "mark", and a fixed home
 * entry with mark 0 is inserted. getView draws each cell and highlights the cell flagged in the
 * shared FlagArrayHolder.flagArray, which ToolItemClickListener rewrites on click to flag only the
 * clicked cell.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.intent.bean.FlagArrayHolder;
import com.telveren.ecar.config.ToolInitializer;
import com.telveren.ecar.sql.dao.ActivityManageDao;
import com.telveren.ecar.sql.object.ActivityManageRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ToolGridAdapter extends BaseAdapter  {

	private LayoutInflater inflater;
	Context context;
	List items;
	private LinearLayout selectedView;
	/**
	 * This is the same array object as FlagArrayHolder.flagArray, so selection is shared with
	 * other adapters. It must be at least as long as items, since getView indexes it by position.
	 */
	Integer[] selectedFlags;
	private ActivityManageDao toolDao;

	public ToolGridAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		loadItems();
		this.selectedFlags = FlagArrayHolder.flagArray;
	}
	
	private List loadItems() {
		toolDao = new ActivityManageDao(context);
		items = new ArrayList();
		List list = toolDao.getShortcutIcons();
		for (int i = 0; i < list.size(); i++) {
			// The home entry goes in before record 2, landing at index 2 only when there are at
			// least three records; with two or fewer records no home entry is added.
			if (i==2) {
				HashMap<String, Integer> map = new HashMap<String, Integer>();
				map.put("icon", R.drawable.tool_icon_index_default);
				map.put("mark", 0);
				items.add(map);
			}
			HashMap<String, Integer> map = new HashMap<String, Integer>();
			ToolInitializer.init();
			switch (((ActivityManageRecord)list.get(i)).getShortcutsIcon()) {
			case 1:
				map.put("icon", R.drawable.tool_icon_violation);
				break;
			case 2:
				map.put("icon", R.drawable.tool_icon_search);
				break;
			case 3:
				map.put("icon", R.drawable.tool_icon_driving_agent);
				break;
			case 4:
				map.put("icon", R.drawable.tool_icon_illegal_agent);
				break;
			case 5:
				map.put("icon", R.drawable.tool_icon_customer_service);
				break;
			case 6:
				map.put("icon", R.drawable.tool_icon_car_news_info);
				break;
			case 7:
				map.put("icon", R.drawable.tool_icon_setting);
				break;
			case 8:
				map.put("icon", R.drawable.tool_icon_app_recommend);
				break;
			// Unknown icon codes map to resource id 0, which setBackgroundResource treats as no
			// background.
			default:
				map.put("icon", 0);
				break;
			}
			map.put("mark", ((ActivityManageRecord)list.get(i)).getSwitchMark());
			items.add(map);
		}
		return items;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.tool_gridview_item, null);
		}
		ImageView iconView = (ImageView) convertView
				.findViewById(R.id.imgview_tool_item);
		// Holds only the layout of the most recently bound cell.
		this.selectedView = ((LinearLayout) convertView.findViewById(R.id.tool_gridview_item));
		iconView.setBackgroundResource((Integer) ((Map) this.items.get(position))
				.get("icon"));
		// Position 2 (the home cell) shows selection by swapping to its pressed icon; other cells
		// get the tool_selected background instead.
		if (this.selectedFlags[position] == 1) {
			if (position == 2) {
				iconView.setBackgroundResource(R.drawable.tool_icon_index_pressed);
			} else {
				this.selectedView.setBackgroundResource(R.drawable.tool_selected);
			}
		}
		convertView.setOnClickListener(new ToolItemClickListener(this, position));
		return convertView;
	}

}
