/*
 * Loads one page of car notice items in the background and shows them in the list view.
 * onPreExecute marks the activity as loading and shows a progress dialog, doInBackground sends the
 * paged query, and onPostExecute either installs a new adapter or appends the page to the existing
 * one. Whether the list view already has an adapter decides which of those two paths is taken. The
 * size of the returned page decides the activity's loading flag once the load is done.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.CarNewsInfoActivity;
import com.telveren.ecar.adapter.InfoDetailAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.InfoDetail;
import com.telveren.ecar.http.bean.QueryCarNoticeInfoReq;
import com.telveren.ecar.http.bean.QueryCarNoticeInfoResp;

import java.util.ArrayList;
import java.util.List;

public final class CarNoticeListTask extends AsyncTask {
	/**
	 * Page size sent with each request, and also the threshold used to detect the last page.
	 */
	private final int pageSize = 10;

	/**
	 * Result codes passed from doInBackground to onPostExecute; the error code only dismisses the
	 * dialog and leaves the list as it was.
	 */
	private final int errorStatus = 1;
	private final int newAdapterStatus = 2;
	private final int updatedStatus = 3;
	private final Long columnId = 30000547L;

	private Context context;
	private InfoDetailAdapter noticeAdapter;
	private ListView listView;
	private SessionBean session;
	private int pageNo;
	private int infoType;
	private ProgressDialog progressDialog;
	private String cityName;
	/**
	 * Set only when a page comes back shorter than pageSize; it then becomes the activity's
	 * loading value after the load.
	 */
	private boolean lastPage;
	/**
	 * Items of a later page, held here until onPostExecute appends them to the adapter on the UI
	 * thread.
	 */
	private List newItems;

	public CarNoticeListTask(Context context, ListView listView, int pageNo,
			int infoType, String cityName) {
		this.context = context;
		this.listView = listView;
		this.pageNo = pageNo;
		this.infoType = infoType;
		session = SessionHelper.getSessionBean(context);
		progressDialog = new ProgressDialog(context);
		this.cityName = cityName;
	}

	private Integer loadNoticeList() {
		// A null adapter means this is the first page, so a new adapter is created below instead
		// of appending to the old one.
		noticeAdapter = (InfoDetailAdapter) listView.getAdapter();

		QueryCarNoticeInfoReq req = new QueryCarNoticeInfoReq();
		req.setCity_name(cityName);
		req.setColumn_id(columnId);
		req.setInfo_type(infoType);
		req.setPage_no(pageNo);
		req.setPage_size(pageSize);
		QueryCarNoticeInfoResp resp = new QueryCarNoticeInfoResp();
		// A failed send is only logged; the outcome is then judged from whatever resp holds.
		try {
			HttpFactory.createSender(context).sendRequest(
					"CAR_queryCarInfoList", req, resp,
					session.getReqCommon());
		} catch (Exception e) {
			e.printStackTrace();
		}
		Integer status;
		if (resp.getInfo_detail() != null) {
			// Example: with a page size of 10, a reply of 7 items hides load-more and marks the
			// last page, while a reply of exactly 10 does neither.
			if (resp.getInfo_detail().length < pageSize) {
				// 不足一页，隐藏加载更多
				((CarNewsInfoActivity) context).hideLoadMore();
				lastPage = true;
			}
			List list = new ArrayList();
			for (InfoDetail detail : resp.getInfo_detail()) {
				list.add(detail);
			}

			if (noticeAdapter == null) {
				noticeAdapter = new InfoDetailAdapter(context, list);
				status = newAdapterStatus;
			} else {
				newItems = list;
				status = updatedStatus;
			}
		} else {
			status = errorStatus;
		}

		return status;
	}

	@Override
	protected final Object doInBackground(Object... obj) {
		return loadNoticeList();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer status = (Integer) result;
		progressDialog.dismiss();
		((CarNewsInfoActivity) context).loading = lastPage;
		switch (status) {

		case newAdapterStatus:
			listView.setAdapter(noticeAdapter);
			break;
		case updatedStatus:
			noticeAdapter.addItems(newItems);
			noticeAdapter.notifyDataSetChanged();
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		((CarNewsInfoActivity) context).loading = true;
		progressDialog.setMessage(context.getText(R.string.loading_list));
		progressDialog.show();
		super.onPreExecute();
	}

}
