/*
 * Lists traffic violations from a list of maps, with one inflated row per item showing its
 * "violation_time", "violation_location" and "violation_string" values. The title area and the
 * location button each get a ViolationItemClickListener for the row position, which opens the
 * detail or map screen. The view fields are scratch slots overwritten on every getView call, so
 * after binding they refer only to the last row built.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.ui.ScrollTextView;

import java.util.List;
import java.util.Map;

/**
 * 违章信息列表adapter
 * */
public final class ViolationListAdapter extends BaseAdapter {
	Context context;
	private List items;
	private LayoutInflater inflater;
	private RelativeLayout titleLayout;
	private ScrollTextView titleText;
	private Button pageButton;
	private RelativeLayout valueLayout;
	private TextView valueText;
	private Button locationButton;
	private TextView detailText;

	public ViolationListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on each call and convertView is ignored, so rows never share
		// views.
		View view = this.inflater.inflate(R.layout.list_item, null);
		this.titleLayout = ((RelativeLayout) view.findViewById(R.id.layout_list_item_title));
		this.titleText = ((ScrollTextView) view.findViewById(R.id.tv_list_item_title));
		this.pageButton = ((Button) view.findViewById(R.id.btn_list_item_page));
		this.valueLayout = ((RelativeLayout) view.findViewById(R.id.layout_list_item_value));
		this.valueText = ((TextView) view.findViewById(R.id.tv_list_item_value));
		this.locationButton = ((Button) view.findViewById(R.id.btn_list_item_location));
		this.detailText = ((TextView) view.findViewById(R.id.tv_list_item_detailed));
		// Each value is cast to CharSequence, so it must be a String or other CharSequence; a
		// missing key gives null, which TextView shows as empty text.
		this.titleText.setText((CharSequence) ((Map) this.items.get(position)).get("violation_time"));
		this.valueText.setText((CharSequence) ((Map) this.items.get(position)).get("violation_location"));
		this.detailText.setText((CharSequence) ((Map) this.items.get(position)).get("violation_string"));
		this.titleLayout.setOnClickListener(new ViolationItemClickListener(this, position));
		this.locationButton.setOnClickListener(new ViolationItemClickListener(this, position));
		return view;
		}

	}
