package com.telveren.ecar.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls (marquee) when it is longer than the view.
 */
public class ScrollTextView extends TextView {

	public ScrollTextView(Context context) {
		super(context);
		setMarquee();
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMarquee();
	}

	private void setMarquee() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
		// A marquee runs only in a focused or selected view.
		setSelected(true);
	}
}
