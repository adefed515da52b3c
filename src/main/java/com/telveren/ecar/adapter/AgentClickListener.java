/*
 * Handles a tap on one agent row. It parses the row map's "shopId" string into the shared
 * ViolationConstants.agentShopId, then opens one of two agent screens. It reads the adapter's
 * package-private items and context directly.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.activity.DrivingAgentInfoActivity;
import com.telveren.ecar.activity.IllegalAgenInfoActivity;
import com.telveren.ecar.intent.bean.ViolationConstants;

import java.util.Map;

final class AgentClickListener implements View.OnClickListener
{	
	final AgentListAdapter adapter;
	private int position;
	
	public AgentClickListener(AgentListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		// Throws NumberFormatException if shopId is missing or not a decimal integer. The Intent
		// carries no extras, so the id reaches the next screen only through this static field.
		ViolationConstants.agentShopId = Integer.parseInt((String) ((Map) adapter.items.get(position)).get("shopId"));
		// An agentTypeId of 15 opens the driving agent screen; any other value opens the violation
		// agent screen.
		if (ViolationConstants.agentTypeId == 15) {
			adapter.context.startActivity(new Intent(adapter.context, DrivingAgentInfoActivity.class));
		} else {
			adapter.context.startActivity(new Intent(adapter.context, IllegalAgenInfoActivity.class));
		}
	}
}
