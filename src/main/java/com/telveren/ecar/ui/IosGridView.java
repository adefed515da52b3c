/*
 * Wraps a GridView. The constructor inflates the grid_view layout, gives the grid the adapter and
 * item-click listener passed in, and adds the inflated layout to this view. The adapter and
 * listener come only through the constructor, with no setters, so showing a different adapter
 * takes a new instance.
 */
package com.telveren.ecar.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.PngGridAdapter;

/**
 * gridview，需要传入PngGridAdapter
 */

public class IosGridView extends LinearLayout {

	private PngGridAdapter adapter;

	private Context context;

	private LayoutInflater inflater;

	View view;
	private GridView gridView;

	public IosGridView(Context context, PngGridAdapter adapter,
			AdapterView.OnItemClickListener onItemClickListener) {
		super(context);
		this.adapter = adapter;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Inflated with no parent, so the layout root's params are dropped and addView applies
		// this LinearLayout's defaults.
		view = inflater.inflate(R.layout.grid_view, null);
		gridView = (GridView) view.findViewById(R.id.grid_view);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(onItemClickListener);
		addView(view);

		// Fires only while this layout has focus. BACK hides the inflated grid rather than this
		// layout, and only BACK is consumed.
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					view.setVisibility(View.GONE);
					return true;
				}
				return false;
			}
		});
	}

}
