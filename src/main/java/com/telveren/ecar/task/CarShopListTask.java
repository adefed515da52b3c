/*
 * Fetches one page of up to 10 car shops of a single type, filtered by a name keyword given as the
 * first execute argument, and adds them to a ListView page by page. queryShops runs in the
 * background and builds row maps. On the first load it creates a new AgentListAdapter; otherwise
 * it keeps the new rows in newItems. onPostExecute, on the UI thread, then attaches the adapter or
 * appends the rows, and toggles the empty view. A short page tells the hosting activity there is
 * no more data, which requires the context to be an IllegalAgentActivity for type 14 or a
 * DrivingAgentActivity for type 15.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.DrivingAgentActivity;
import com.telveren.ecar.activity.IllegalAgentActivity;
import com.telveren.ecar.adapter.AgentListAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.QueryCarShopListReqc;
import com.telveren.ecar.http.bean.QueryCarShopListResp;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.ad2.EmptyViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CarShopListTask extends AsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    private ListView listView;
    private AgentListAdapter adapter;
    /**
     * Holds the rows of this page when the list already had an adapter; it is read only by the
     * append branch of onPostExecute.
     */
    private List newItems;
    private View emptyView;
    private int shopType;
    private int pageNo;
    // 代表无数据
    private final int noResultCode = 1;
    // 代表网络错误异常
    private final int errorCode = 2;
    // 代表查询成功
    private final int successCode = 3;
    private SessionBean session;

    /**
     * pageNo and shopType go into the request unchanged. emptyView is toggled against listView
     * after each success or empty result.
     */
    public CarShopListTask(Context context, ListView listView, View emptyView, int shopType, int pageNo) {
        super();
        this.context = context;
        this.listView = listView;
        this.shopType = shopType;
        this.pageNo = pageNo;
        this.emptyView = emptyView;
        session = SessionHelper.getSessionBean(context);
    }

    /**
     * keyWords[0] is the shop name filter, so execute must be given at least one String; it is
     * read before the try block.
     */
    private Integer queryShops(String... keyWords) {
        QueryCarShopListReqc queryCarShopListReqc = new QueryCarShopListReqc();
        QueryCarShopListResp queryCarShopListResp = new QueryCarShopListResp();
        queryCarShopListReqc.setPage_no(pageNo);
        // The page size is fixed at 10, and the last-page check below depends on that number.
        queryCarShopListReqc.setPage_size(10);
        queryCarShopListReqc.setCar_shop_name(keyWords[0]);
        queryCarShopListReqc.setCar_shop_type(new Integer[] {
            shopType
        });

        ResponseInfo[] responseInfos = null;
        try {
            responseInfos = HttpFactory.createSender(context).send(
                            "CAR_queryCarShopList", queryCarShopListReqc, queryCarShopListResp,
                            session.getReqCommon()).getResp_info();
            // The request yields noResultCode if there are no entries, if the first entry has no
            // content, or if there is no shop array. The shop array is read from
            // queryCarShopListResp, the object that was passed to send.
            if (null == responseInfos || responseInfos.length == 0
                            || responseInfos[0].getContent() == null
                            || queryCarShopListResp.getCar_shop() == null) {
                return noResultCode;
            }
            // 标识没有更多数据了
            if (queryCarShopListResp.getCar_shop().length < 10) {
                switch (shopType) {
                    case 14: // 违章代办
                        ((IllegalAgentActivity) context).setDataLoaded(true);
                        break;
                    case 15:// 驾考代办
                        ((DrivingAgentActivity) context).setDataLoaded(true);
                        break;
                }
            }

        } catch (Exception e) {
            return errorCode;
        }
        // The first page creates the adapter. Later pages are built here and appended in
        // onPostExecute, on the UI thread.
        if (listView.getAdapter() == null) {
            adapter = new AgentListAdapter(context, buildShopItems(queryCarShopListResp.getCar_shop()));
        } else {
            // 如果已经有适配器则累加数据
            adapter = (AgentListAdapter) listView.getAdapter();
            newItems = buildShopItems(queryCarShopListResp.getCar_shop());
        }
        return successCode;
    }

    /**
     * Maps each shop to a row with the keys title, address, distance (the distance followed by the
     * metre string), shopId (as text) and detail. An empty array gives an empty list.
     */
    private List buildShopItems(CarShop[] carShops) {
        List items = new ArrayList();
        for (CarShop shop : carShops) {
            Map m = new HashMap();
            m.put("title", shop.getCar_shop_name());
            m.put("address", shop.getAddress());
            m.put("distance", shop.getDistance() + context.getResources().getString(R.string.metre));
            m.put("shopId", "" + shop.getCar_shop_id());
            m.put("detail", shop.getShop_desc());
            items.add(m);
        }
        return items;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs the caller to pass a String array as the params.
        return queryShops((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Integer r = (Integer) result;
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // errorCode leaves the list unchanged and shows nothing. noResultCode toggles the empty
        // view and shows a toast.
        switch (r) {
            case errorCode:
                break;
            case successCode:
                // The adapter check is made again here. It has to agree with the choice made in
                // queryShops, because the append branch uses newItems, which is set only when an
                // adapter already existed.
                if (listView.getAdapter() == null) {
                    listView.setAdapter(adapter);
                } else {
                    // 如果adapter已经存在，则直接刷新
                    adapter.addItems(newItems);
                    adapter.notifyDataSetChanged();
                }
                // Called after the data change, so the empty view reflects the updated list.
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

    @Override
    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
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
