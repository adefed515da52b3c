/*
 * Feeds a Gallery of help images from a fixed array of seven drawables. Scrolling onto the last
 * entry finishes the hosting Activity instead of showing its image, so only the first six are ever
 * displayed.
 */
package com.telveren.ecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.telveren.ecar.R;

public final class HelpGalleryAdapter extends BaseAdapter {
	private Context context;

	private Integer[] helpImages = { R.drawable.help1, R.drawable.help2,
			R.drawable.help3, R.drawable.help4, R.drawable.help5,
			R.drawable.activity_bg, R.drawable.ic_launcher };

	public HelpGalleryAdapter(Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		return helpImages.length;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {

		// With seven entries the last index is 6. The context must be an Activity, or the cast
		// throws ClassCastException. A fresh, empty row is still returned because getView must
		// return a view.
		if (position == helpImages.length - 1) {
			((Activity) context).finish();
			view = LayoutInflater.from(context)
					.inflate(R.layout.help_image_item, null);
		} else {
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.help_image_item, null);
				// Layout params are set only when a view is first inflated; a recycled view keeps
				// them.
				view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			}
			ImageView imageView = (ImageView) view
					.findViewById(R.id.iv_help_image);
			imageView.setImageResource(helpImages[position]);

		}
		return view;
	}
}
