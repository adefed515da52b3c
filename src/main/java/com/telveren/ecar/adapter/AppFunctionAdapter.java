/*
 * Pages a fixed list of prebuilt Views through a ViewPager. instantiateItem adds the view at the
 * given position and returns that same view as the page key, so isViewFromObject's identity check
 * matches it. destroyItem removes the view found by position in the list. No page state is saved
 * or restored.
 */
package com.telveren.ecar.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 工具页面ViewPager适配器
 * */
public class AppFunctionAdapter extends PagerAdapter{
	
	private List items;
	
	public AppFunctionAdapter(List items) {
		this.items = items;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) items.get(position));
	}

	@Override
	public void finishUpdate(View view) {
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) items.get(position), 0);
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {
		
	}
}
