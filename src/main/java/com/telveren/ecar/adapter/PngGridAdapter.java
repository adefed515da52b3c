/*
 * Supplies the icon grid with one ImageView per drawable id, all built up front in the
 * constructor. getView and getItem return those cached views, so the recycled view is ignored and
 * each position always shows the same instance.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public final class PngGridAdapter extends BaseAdapter {

	private int[] pngIds;

	private List views;

	public PngGridAdapter(Context context, int[] pngs) {

		pngIds = pngs;
		views = new ArrayList();

		for (int pngId : pngIds) {
			ImageView iv = new ImageView(context);
			iv.setBackgroundResource(pngId);
			views.add(iv);
		}

	}

	@Override
	public final int getCount() {
		return pngIds.length;
	}

	@Override
	public final Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		return (ImageView) views.get(position);
	}

}
