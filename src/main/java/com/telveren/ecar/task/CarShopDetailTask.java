/*
 * Loads the details of one car shop in the background and passes the result to the subclass on the
 * UI thread. onPreExecute shows a cancelable spinner dialog. doInBackground runs loadDetail, which
 * sends "CAR_queryCarShopDetail" with the session's common request data and reduces the outcome to
 * one of three integer codes. onPostExecute dismisses the dialog and then either shows a toast or
 * calls onDetailLoaded. The shop that was found is kept in the carShop field so that it carries
 * over from the background phase to the UI phase.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.QueryCarShopDetailReqc;
import com.telveren.ecar.http.bean.QueryCarShopDetailResp;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;

public abstract class CarShopDetailTask extends AsyncTask {

    private Context context;
    private ProgressDialog progressDialog;
    private int shopId;
    /**
     * Written by loadDetail on the background thread and read by onPostExecute only when the code
     * is successCode.
     */
    private CarShop carShop;
    // 代表无数据
    private final int noDataCode = 1;
    // 代表查询成功
    private final int successCode = 2;
    // 数据为空
    private final int emptyCode = 3;
    private SessionBean session;

    public CarShopDetailTask(Context context, int shopId) {
        super();
        this.context = context;
        this.shopId = shopId;
        // The session is read once at construction, and its common request data goes with the
        // detail request.
        session = SessionHelper.getSessionBean(context);
    }

    /**
     * Returns noDataCode when send throws, when the response has no resp_info entries, or when the
     * first entry has no content. Returns emptyCode when that content holds no shop, and
     * successCode otherwise, with carShop left set for onPostExecute.
     */
    private Integer loadDetail() {
        QueryCarShopDetailReqc reqc = new QueryCarShopDetailReqc();
        QueryCarShopDetailResp resp = new QueryCarShopDetailResp();
        reqc.setCar_shop_id(shopId);

        ResponseHeader responseHeader = null;
        try {
            // 请求详细信息
            responseHeader = HttpFactory.createSender(context).send(
                            "CAR_queryCarShopDetail", reqc, resp, session.getReqCommon());

        } catch (Exception e) {
            e.printStackTrace();
            return noDataCode;
        }

        ResponseInfo[] responseInfos = responseHeader.getResp_info();

        if (null == responseInfos || responseInfos.length == 0) {
            return noDataCode;
        }
        // Only the first response entry is read, and the local resp is reassigned to that entry's
        // content.
        resp = (QueryCarShopDetailResp) responseInfos[0].getContent();
        if (null == resp) {
            return noDataCode;
        }

        carShop = resp.getCar_shop();
        if (null == carShop) {
            return emptyCode;
        }
        return successCode;
    }

    @Override
    protected Object doInBackground(Object... params) {

        return loadDetail();
    }

    @Override
    protected void onPostExecute(Object result) {
        Integer r = (Integer) result;
        // progressDialog is created in onPreExecute, so this relies on that having run before this
        // point.
        if (progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // noDataCode shows the network error toast, successCode hands the stored shop to
        // onDetailLoaded, and emptyCode shows the data-null toast.
        switch (r) {
            case noDataCode:
                Toast.makeText(context, R.string.network_error, 1000).show();
                break;
            case successCode:
                onDetailLoaded(carShop);
                break;
            

            case emptyCode:
                Toast.makeText(context, R.string.data_null, 1000).show();
                break;
        }
        super.onPostExecute(r);
    }

    /**
     * Runs on the UI thread only for successCode, and the shop passed in is never null there.
     */
    public abstract void onDetailLoaded(CarShop shop);

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getResources().getString(R.string.waiting_search));
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(1);
        // A cancelable dialog can be closed with back; closing it does not cancel the task, which
        // still reaches onPostExecute.
        progressDialog.setCancelable(true);
        // A failure in show is printed, so the request still runs without the dialog.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPreExecute();
    }
}
