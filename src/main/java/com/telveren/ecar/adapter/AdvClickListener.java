/*
 * Handles a tap on an ad row. When the ad has a non-empty address, it reports a click through an
 * AdVisitTask and then opens that address in AdWapActivity. The ad is read by position from the
 * owning AdvInfoAdapter's list at the moment the tap arrives.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.ad.AdWapActivity;
import com.telveren.ecar.http.bean.ADVisitReq;
import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.task.AdVisitTask;

final class AdvClickListener implements View.OnClickListener{

	final AdvInfoAdapter owner;
	
	private int position;

	public AdvClickListener(AdvInfoAdapter ad, int position) {
		owner = ad;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		String url = ((AdvInfo)owner.dataList.get(position)).getAddress();
		// A null or empty address makes the tap do nothing, not even the click report. The request
		// carries the ad's id as notice id and the click statistic type.
		if (url != null && !url.equals("")) {
			ADVisitReq vstReq = new ADVisitReq();
			vstReq.setNotice_id(((AdvInfo)owner.dataList.get(position)).getAdv_id());
			vstReq.setSta_type(ADVisitReq.click);
			AdVisitTask ast = new AdVisitTask(owner.context);
			ast.execute(new ADVisitReq[] { vstReq });
			Intent itt = new Intent(owner.context,AdWapActivity.class);
			itt.putExtra("url", url);
			owner.context.startActivity(itt);
		}
	}
}
