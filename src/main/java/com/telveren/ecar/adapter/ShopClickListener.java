/*
 * Handles a tap on a shop row by parsing the row map's "shopId" string into the shared
 * StateConstants.shopId and opening SearchInfoActivity. The Intent carries no extras, so the id
 * travels only through that static field.
 */
package com.telveren.ecar.adapter;

import android.content.Intent;
import android.view.View;

import com.telveren.ecar.activity.SearchInfoActivity;
import com.telveren.ecar.intent.bean.StateConstants;

import java.util.Map;

final class ShopClickListener implements View.OnClickListener{
	private int position;
	final ShopListAdapter adapter;
	
	public ShopClickListener(ShopListAdapter adapter , int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		StateConstants.shopId = Integer.parseInt((String)((Map)adapter.items.get(position)).get("shopId"));
		adapter.context.startActivity(new Intent(adapter.context, SearchInfoActivity.class));
	}
}
