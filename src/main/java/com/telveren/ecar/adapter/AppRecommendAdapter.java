/*
 * Lays out recommended applications as a grid whose rows hold three apps each. getCount turns the
 * item count into a row count of at least four. getView inflates a fresh row and fills up to three
 * button/label slots from items at position*3, +1 and +2. Each filled button gets an
 * AppButtonClickListener bound to the row position, and slots past the end of the list keep the
 * layout's defaults.
 */
package com.telveren.ecar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.http.bean.ApplicationObject;

import java.util.List;

public final class AppRecommendAdapter extends BaseAdapter {

	Context context;
	List items;
	private LayoutInflater inflater;

	public AppRecommendAdapter(Context context, List items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	// 每行3个应用，至少4行
	public final int getCount() {
		return this.items.size() % 3 == 0 ?
				this.items.size() / 3 >= 4 ?
						this.items.size() / 3 : 4
				: this.items.size() / 3 + 1 >= 4 ?
						(this.items.size() / 3) + 1: 4;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each row starts from
		// the layout's default slot visibility.
		View view = this.inflater.inflate(R.layout.app_recommend_item, null);
		// The per-slot index checks below do the real bounds work. With 7 items, row 2 passes this
		// test (7/3=2) and fills only its first slot (index 6), while row 3 fails it and stays an
		// empty padding row.
		if (this.items.size() / 3 >= position) {
			// 位置第1个
			if (position * 3 < this.items.size()) {
				if (this.items.get(position * 3) != null) {
					// 应用1图标
					Button app1 = (Button)view.findViewById(R.id.btn_app1);
					app1.setVisibility(View.VISIBLE);
					// 应用1名称
					TextView appName1 = (TextView) view
							.findViewById(R.id.tv_app_name1);
					appName1.setVisibility(View.VISIBLE);
					// 给按钮设置点击事件
					// 添加应用图标
					app1.setBackgroundDrawable(
							((ApplicationObject) this.items.get(position * 3))
									.getAppIcon());
					// All three slots pass the row position, not the item index, to their
					// listeners.
					app1.setOnClickListener(
							new AppButtonClickListener(this, position));
					appName1.setText(((ApplicationObject) this.items.get(position * 3))
							.getApp_name());
				}
			}
			// 如果位置是第2个
			if (position * 3 + 1 < this.items.size()) {
				if (this.items.get(position * 3 + 1) != null) {
					// 应用2图标
					Button app2 = (Button)view.findViewById(R.id.btn_app2);
					app2.setVisibility(View.VISIBLE);
					// 应用2名称
					TextView appName2 = (TextView) view
							.findViewById(R.id.tv_app_name2);
					appName2.setVisibility(View.VISIBLE);
					// 添加应用图标
					app2.setBackgroundDrawable(
							((ApplicationObject) this.items.get(position * 3 + 1))
									.getAppIcon());
					// 给按钮设置点击事件
					app2.setOnClickListener(
							new AppButtonClickListener(this, position));
					appName2.setText(((ApplicationObject) this.items.get(position * 3 + 1))
							.getApp_name());
				}
			}
			// 如果位置是第3个
			if (position * 3 + 2 < this.items.size()) {
				if (this.items.get(position * 3 + 2) != null) {
					// 应用3图标
					Button app3 = (Button)view.findViewById(R.id.btn_app3);
					app3.setVisibility(View.VISIBLE);
					// 应用3名称
					TextView appName3 = (TextView) view
							.findViewById(R.id.tv_app_name3);
					appName3.setVisibility(View.VISIBLE);
					// 添加应用图标
					app3.setBackgroundDrawable(
							((ApplicationObject) this.items.get(position * 3 + 2))
									.getAppIcon());
					// 给按钮设置点击事件
					app3.setOnClickListener(
							new AppButtonClickListener(this, position));
					appName3.setText(((ApplicationObject) this.items.get(position * 3 + 2))
							.getApp_name());
				}
			}
		}
		return view;
	}

}
