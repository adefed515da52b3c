/*
 * Configurable title bar. The constructors inflate the headview layout, add it to this view, then
 * cache its buttons and the two scrolling text views. Screens show or hide each control through
 * the add and remove methods and reach the controls through the getters. The lookups run after
 * addView because findViewById searches this view's children. Which controls start visible comes
 * from the layout file, since the constructors set no visibility.
 */
package com.telveren.ecar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telveren.ecar.R;

public class HeadView extends RelativeLayout {

	private Context context;

	private View view;
	
	private Button btn_back;

	private Button btn_add;
	
	private Button btn_refresh;

	private ScrollTextView btn_local;
	
	private Button btn_user_info;
	
	private Button btn_head_update_at_once;
	
	private Button btn_head_update_later;
	
	private ScrollTextView tv_headview_title;
	
	public HeadView(Context context) {
		super(context);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.headview, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
		// Each cast needs the layout's view with that id to be of the named type, or it throws
		// ClassCastException here. A missing id leaves the field null until a method uses it.
		btn_back = (Button)findViewById(R.id.btn_head_back);
		btn_add = (Button)findViewById(R.id.btn_head_add);
		btn_refresh = (Button)findViewById(R.id.btn_head_refresh);
		btn_local = (ScrollTextView)findViewById(R.id.stv_head_local);
		btn_user_info = (Button)findViewById(R.id.btn_head_user_info);
		btn_head_update_at_once = (Button)findViewById(R.id.btn_head_update_at_once);
		btn_head_update_later = (Button)findViewById(R.id.btn_head_update_later);
		tv_headview_title = (ScrollTextView)findViewById(R.id.tv_head_title);
	}

	public HeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.headview, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		addView(view);
		btn_back = (Button)findViewById(R.id.btn_head_back);
		btn_add = (Button)findViewById(R.id.btn_head_add);
		btn_refresh = (Button)findViewById(R.id.btn_head_refresh);
		btn_local = (ScrollTextView)findViewById(R.id.stv_head_local);
		btn_user_info = (Button)findViewById(R.id.btn_head_user_info);
		btn_head_update_at_once = (Button)findViewById(R.id.btn_head_update_at_once);
		btn_head_update_later = (Button)findViewById(R.id.btn_head_update_later);
		tv_headview_title = (ScrollTextView)findViewById(R.id.tv_head_title);
	}
	
	/**
	 * description: 让左上角退出按钮显示
	 * <P>
	 *
	 */
	public void addBtn_back() {
		btn_back.setVisibility(View.VISIBLE);
	}	
	
	/**
	 * description: 让添加按钮显示
	 * <P>
	 *
	 */
	public void addBtn_add() {
		btn_add.setVisibility(View.VISIBLE);
	}
	
	public void addBtn_refresh() {
		btn_refresh.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Returns the location view itself, so text or listeners set on it show in the bar.
	 */
	public ScrollTextView getBtn_local() {
		return btn_local;
	}

	public void addBtn_local() {
		btn_local.setVisibility(View.VISIBLE);
	}
	
	public void addBtn_user_info() {
		btn_user_info.setVisibility(View.VISIBLE);
	}
	
	public void addBtn_head_update_at_once(){
		btn_head_update_at_once.setVisibility(View.VISIBLE);
	}
	
	public void addBtn_head_update_later(){
		btn_head_update_later.setVisibility(View.VISIBLE);
	}
	
	public void addTv_headview_title(){
		tv_headview_title.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reads the title as currently shown, whether it was set from a resource id or from text.
	 */
	public String getTitleText(){
		return tv_headview_title.getText().toString();
	}
	
	/**
	 * titleId is a string resource id, resolved through the view's resources.
	 */
	public void setTitleText(int titleId){
		tv_headview_title.setText(titleId);
	}
	
	public void setTitleText(CharSequence title){
		tv_headview_title.setText(title);
	}
	
	/**
	 * description: 让左上角退出按钮隐藏
	 * <P>
	 *
	 */
	public void removeBtn_back() {
		// INVISIBLE keeps the back button's space in the layout, whereas GONE, used by most remove
		// methods, collapses it.
		btn_back.setVisibility(View.INVISIBLE);
	}	
	
	/**
	 * description: 让添加按钮隐藏
	 * <P>
	 *
	 */
	public void removeBtn_add() {
		// GONE takes the button out of layout, so neighbouring views can use its space.
		btn_add.setVisibility(View.GONE);
	}
	
	/**
	 * Also INVISIBLE, keeping the refresh button's place.
	 */
	public void removeBtn_refresh() {
		btn_refresh.setVisibility(View.INVISIBLE);
	}
	
	public void removeBtn_local() {
		btn_local.setVisibility(View.GONE);
	}
	
	public void removeBtn_user_info() {
		btn_user_info.setVisibility(View.GONE);
	}
	
	public void removeBtn_head_update_at_once(){
		btn_head_update_at_once.setVisibility(View.GONE);
	}
	
	public void removeBtn_head_update_later(){
		btn_head_update_later.setVisibility(View.GONE);
	}
	
	public void removeTv_headview_title() {
		tv_headview_title.setVisibility(View.GONE);
	}
	
	/**
	 * The getters hand out the cached controls so listeners can be attached. Visibility set
	 * through them bypasses the add and remove methods.
	 */
	public Button getBtn_add() {
		return btn_add;
	}

	public Button getBtn_refresh() {
		return btn_refresh;
	}

	public Button getBtn_user_info() {
		return btn_user_info;
	}

	public Button getBtn_back() {
		return btn_back;
	}

	public Button getBtn_head_update_at_once() {
		return btn_head_update_at_once;
	}

	public Button getBtn_head_update_later() {
		return btn_head_update_later;
	}

}
