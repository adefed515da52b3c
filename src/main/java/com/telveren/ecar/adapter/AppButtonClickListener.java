/*
 * Opens an app's page in AdWapActivity when one of a row's three buttons is tapped, since each row
 * of the recommendation list shows three apps read from the owning adapter's items.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdWapActivity;
import com.telveren.ecar.http.bean.ApplicationObject;

final class AppButtonClickListener implements View.OnClickListener {

	final AppRecommendAdapter owner;
	
	private int position;

	public AppButtonClickListener(AppRecommendAdapter aa,int position) {
		owner = aa;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Row p holds items p*3, p*3+1 and p*3+2, so row 2 maps to items 6, 7 and 8. Each size
		// check leaves a button inert when the list ends mid-row: with 7 items, row 2 has only
		// item 6.
		switch (v.getId()) {
		case R.id.btn_app1:
			//弹出广告url
			if (position * 3 < owner.items.size()) {
				Intent itt = new Intent(owner.context,AdWapActivity.class);
				itt.putExtra("url", ((ApplicationObject)owner.items.get(position * 3)).getApp_url());
				owner.context.startActivity(itt);
			}
			break;
		case R.id.btn_app2:
			if (position * 3 + 1 < owner.items.size()) {
				Intent itt = new Intent(owner.context,AdWapActivity.class);
				itt.putExtra("url", ((ApplicationObject)owner.items.get(position * 3 + 1)).getApp_url());
				owner.context.startActivity(itt);
			}			
			break;
		case R.id.btn_app3:
			if (position * 3 + 2 < owner.items.size()) {
				Intent itt = new Intent(owner.context,AdWapActivity.class);
				itt.putExtra("url", ((ApplicationObject)owner.items.get(position * 3 + 2)).getApp_url());
				owner.context.startActivity(itt);
			}
			break;
		}
	}
}
