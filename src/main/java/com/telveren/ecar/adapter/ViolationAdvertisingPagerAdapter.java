/*
 * Shows advertisement images in a ViewPager. Each page is a new ImageView decoded from the file at
 * its item's "path" and wired to an AdClickListener, which reads this adapter's items and context.
 * currentPosition is only stored and returned here for callers that track the visible page.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

/**
 * 广告展示ViewPager适配器
 * */
public class ViolationAdvertisingPagerAdapter extends PagerAdapter {
	List items;
	private int currentPosition = 0;
	Context context;
	public ViolationAdvertisingPagerAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}
	public final List getItems() {
		return items;
	}
	public final void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}
	public final int getCurrentPosition() {
		return currentPosition;
	}
	/**
	 * The ImageView returned by instantiateItem is the page key, so removal uses that object and
	 * isViewFromObject compares by identity.
	 */
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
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
		ViewPager viewPager = (ViewPager) view;
		ImageView imageView = new ImageView(context);
		// BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves
		// the page blank instead of failing.
		imageView.setImageBitmap(BitmapFactory.decodeFile((String) ((Map)items.get(position)).get("path")));
			viewPager.addView(imageView);
		imageView.setOnClickListener(new AdClickListener(this, position));
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}

}
