/*
 * Searches for car shops of the types in CityParkingConfig.parkingTypes, one page of 10 at a time,
 * and shows them in a ListView. The search area comes from the static CityParkingConfig. areaType
 * 2 searches within a radius around the current LocationBean point; any other area type searches
 * by the session's nearby service city joined with areaName. The background step either creates a
 * ShopListAdapter or prepares rows to append. onPostExecute applies them and reports the new item
 * count to onItemCountChanged. A short page calls markNoMoreData on the context, which must be a
 * SearchListActivity.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.SearchListActivity;
import com.telveren.ecar.adapter.ShopListAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.Area;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.LocationBean;
import com.telveren.ecar.http.bean.QueryCarShopListReqc;
import com.telveren.ecar.http.bean.QueryCarShopListResp;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.ad2.EmptyViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CarShopSearchTask extends AsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    private ListView listView;
    private View emptyView;
    private int pageNo;
    // 代表无数据
    private final int noResultCode = 1;
    // 代表网络错误异常
    private final int errorCode = 2;
    // 代表查询成功
    private final int successCode = 3;
    private SessionBean session;
    private ShopListAdapter adapter;
    /**
     * Rows of the current page when the list already had an adapter; they are appended in
     * onPostExecute.
     */
    private List newItems;

    public CarShopSearchTask(Context context, int pageNo, ListView listView, View emptyView) {
        super();
        this.context = context;
        this.pageNo = pageNo;
        this.listView = listView;
        this.emptyView = emptyView;
        session = SessionHelper.getSessionBean(context);
    }

    private Integer queryShops() {
        QueryCarShopListReqc queryCarShopListReqc = new QueryCarShopListReqc();
        QueryCarShopListResp queryCarShopListResp = new QueryCarShopListResp();
        queryCarShopListReqc.setPage_no(pageNo);
        queryCarShopListReqc.setPage_size(10);

        // With areaType 2, the origin is the LocationBean point in E6 form (degrees times one
        // million) and the radius is maxSearchRadius. This path reads the point outside the try
        // block.
        if (CityParkingConfig.areaType == 2) {
            Area area = new Area();
            area.setOrigin_latitude(LocationBean.getPoint().getLatitudeE6());
            area.setOrigin_longitude(LocationBean.getPoint().getLongitudeE6());
            area.setArea_radius(CityParkingConfig.maxSearchRadius);
            queryCarShopListReqc.setArea(area);
        } else {
            // The name filter is the service city and the area name separated by one space.
            queryCarShopListReqc.setCar_shop_name(session.getNearbyCity().getServiceCity() + " "
                            + CityParkingConfig.areaName);
        }
        queryCarShopListReqc.setCar_shop_type(CityParkingConfig.parkingTypes);

        ResponseInfo[] responseInfos = null;
        try {
            responseInfos = HttpFactory.createSender(context).send(
                            "CAR_queryCarShopList", queryCarShopListReqc, queryCarShopListResp,
                            session.getReqCommon()).getResp_info();
            // The request returns noResultCode when there are no entries, when the first entry's
            // content is null, or when the shop array is missing.
            if (null == responseInfos || responseInfos.length == 0
                            || responseInfos[0].getContent() == null
                            || queryCarShopListResp.getCar_shop() == null) {
                return noResultCode;
            }
            // 标识没有更多数据了
            if (queryCarShopListResp.getCar_shop().length < 10) {
                ((SearchListActivity) context).markNoMoreData();
            }

        } catch (Exception e) {
            // Any exception, including a failed cast of the context to SearchListActivity, is
            // reported as errorCode.
            return errorCode;
        }
        // The first page creates the adapter. Later pages are built here and appended to the
        // existing adapter in onPostExecute, on the UI thread.
        if (listView.getAdapter() == null) {
            adapter = new ShopListAdapter(context, buildShopItems(queryCarShopListResp.getCar_shop()));
        } else {
            // 如果已经有适配器则累加数据
            adapter = (ShopListAdapter) listView.getAdapter();
            newItems = buildShopItems(queryCarShopListResp.getCar_shop());
        }
        return successCode;
    }

    /**
     * Builds the same rows as the list task but without the detail key: title, address, distance
     * with the metre string, and shopId as text.
     */
    private List buildShopItems(CarShop[] carShops) {
        List items = new ArrayList();
        for (CarShop shop : carShops) {
            Map m = new HashMap();
            m.put("title", shop.getCar_shop_name());
            m.put("address", shop.getAddress());
            m.put("distance", shop.getDistance() + context.getResources().getString(R.string.metre));
            m.put("shopId", "" + shop.getCar_shop_id());
            items.add(m);
        }
        return items;
    }

    @Override
    protected Object doInBackground(Object... params) {

        return queryShops();
    }

    @Override
    protected void onPostExecute(Object result) {
        Integer r = (Integer) result;
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // errorCode leaves the list and the count untouched. noResultCode shows the empty view and
        // a toast but does not call onItemCountChanged.
        switch (r) {
            case errorCode:
                break;
            case successCode:
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                    // The count is the adapter's total after this page is applied, not the size of
                    // the page.
                    onItemCountChanged(adapter.getCount());
                } else {
                    // 如果adapter已经存在，则直接刷新
                    adapter.addItems(newItems);
                    adapter.notifyDataSetChanged();
                    onItemCountChanged(adapter.getCount());
                }

                EmptyViewHelper.toggleEmptyView(listView, emptyView);
                break;
            case noResultCode:
                // 显示空白信息
                EmptyViewHelper.toggleEmptyView(listView, emptyView);
                Toast.makeText(context, R.string.no_result, 1000).show();
                break;
        }
        super.onPostExecute(r);
    }

    /**
     * Called on the UI thread only after a successful page.
     */
    protected abstract void onItemCountChanged(int count);

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog is created fresh for each run, and onPostExecute relies on this having run.
        progressDialog.setMessage(context.getResources().getString(R.string.waiting_search));
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(1);
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPreExecute();
    }
}
