/*
 * Footer bar for a list of violations. Both constructors inflate the footview layout into this
 * view at full width. Each of the three setters looks up its text view by id on every call and
 * replaces the text with the string given, so callers format counts and amounts themselves.
 */
package com.telveren.ecar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telveren.ecar.R;

public class FootView extends RelativeLayout {
	
	private Context context;
	
	private View view;
	
	public FootView(Context context) {
		super(context);
		this.context = context;
		// Inflated with no parent, so the layout root's own params are dropped; the next line
		// supplies width and height.
		view = LayoutInflater.from(context).inflate(R.layout.footview, null);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
	}	
	
	public FootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.footview, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
	}
	
	/**
	 * description:设置违章条数
	 * <P>
	 *
	 */
	public void setVioCount(String count){
		((TextView)view.findViewById(R.id.tv_footview_count)).setText(count);
	}
	
	/**
	 * description:设置违法扣分
	 * <P>
	 *
	 */
	public void setVioScore(String score){
		((TextView)view.findViewById(R.id.tv_footview_score)).setText(score);
	}
	
	/**
	 * description:设置罚款金额
	 * <P>
	 *
	 */
	public void setVioFine(String fine){
		((TextView)view.findViewById(R.id.foot_view_fine)).setText(fine);
	}

}
