package com.telveren.ecar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.telveren.ecar.adapter.ToolGridAdapter;

/**
 * Toolbar: one row of five cells (four shortcuts and home) from ToolGridAdapter.
 */
public class ToolView extends GridView {

	public ToolView(Context context) {
		super(context);
		setNumColumns(5);
		setAdapter(new ToolGridAdapter(context));
	}

	public ToolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(5);
		setAdapter(new ToolGridAdapter(context));
	}
}
