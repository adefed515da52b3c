/*
 * Opens a news entry's url in AdWapActivity on tap, reading the entry from the adapter's list by
 * position when the tap occurs.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.ad.AdWapActivity;
import com.telveren.ecar.http.bean.InfoDetail;

final class InfoDetailClickListener implements View.OnClickListener{
	final InfoDetailAdapter owner;
	
	private int position;

	public InfoDetailClickListener(InfoDetailAdapter ad, int position) {
		owner = ad;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		String url = ((InfoDetail)owner.dataList.get(position)).getUrl();
		// A null or empty url makes the tap do nothing.
		if (url != null && !url.equals("")) {
			Intent itt = new Intent(owner.context,AdWapActivity.class);
			itt.putExtra("url", url);
			owner.context.startActivity(itt);
		}
	}
}
