/*
 * Dispatches search-screen clicks by view id. The search button copies the typed text into
 * CityParkingConfig.areaName and opens SearchListActivity. Mode buttons change the activity's mode
 * and then call applyMode. The city, shop-type and range fields open pickers that write back
 * through this listener's activity. The location button opens ECarMapActivity with the flag
 * nearby.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.http.bean.LocationBean;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.sql.dao.ShopServiceDao;
import com.telveren.ecar.sql.object.TableShopServiceColumn;

/**
 * Click dispatcher for the search screen.
 */
final class SearchClickListener implements View.OnClickListener {
    
    final SearchActivity activity;
    
    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_inquiry_shop:
                CityParkingConfig.areaName = activity.searchEdit.getText().toString();
                // SearchListActivity opens unless areaType is 2 while LocationBean's ori_status is
                // not 2; in that case a still_ori toast shows instead. areaName is stored either
                // way.
                if (CityParkingConfig.areaType != 2 || LocationBean.getOri_status() == 2) {
                    activity.startActivity(new Intent(activity, SearchListActivity.class));
                } else {
                    Toast.makeText(activity, R.string.still_ori, 1000).show();
                }
                return;
            case R.id.btn_search_select_keyword:
                // Each mode button first changes the mode on the activity and then calls applyMode
                // to show it, so the two calls keep this order.
                activity.resetKeywordMode();
                activity.applyMode();
                return;
            case R.id.btn_search_select_save:
                activity.selectSaveMode();
                activity.applyMode();
                return;
            case R.id.btn_select_nearby:
                activity.selectNearbyMode();
                activity.applyMode();
                return;
            case R.id.btn_head_back:
                activity.finish();
                return;
            case R.id.tv_select_city:
                new SearchCityListener(this, activity).show();
                // Ends with break instead of return; both leave the method, since nothing follows
                // the switch.
                break;
            case R.id.tv_shoptype:
                // Shop types come from ShopServiceDao and are shown under the SHOP_TYPE and
                // SHOP_ID keys, which SearchTypeListener reads back.
                new SearchTypeListener(this, activity, new ShopServiceDao(activity).queryShopServices("type"), new String[]{TableShopServiceColumn.SHOP_TYPE, TableShopServiceColumn.SHOP_ID}).show();
                return;
            case R.id.tv_range:
                // Range entries from buildDistanceList use the keys text and value, which
                // SearchRangeListener reads.
                new SearchRangeListener(this, activity, SearchActivity.buildDistanceList(activity), new String[]{"text", "value"}).show();
                return;
            case R.id.btn_mylocal:
                Intent intent = new Intent(activity, ECarMapActivity.class);
                intent.putExtra("flag", "nearby");
                activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
