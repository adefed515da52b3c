/*
 * Queries traffic violations through the globally held ViolationFactory, converts the records for
 * display, optionally stores them per car number, and hands the list and the summary texts to the
 * UI. onPreExecute picks up the factory and shows a spinner that cannot be cancelled.
 * doInBackground runs the query and builds the adapter and summary strings in fields, and
 * onPostExecute dismisses the dialog and acts on the status code. Input comes from the static
 * CarInfoBean, records are also published through the static RecordHolder, and a successful query
 * starts a TrafficViolationTask with the records as JSON. Subclasses decide how the summary is
 * shown.
 */
package com.telveren.ecar.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.adapter.ViolationListAdapter;
import com.telveren.ecar.dao.VioInfoStore;
import com.telveren.ecar.database.bean.VioInfo;
import com.telveren.ecar.http.bean.RecordData;
import com.telveren.ecar.http.bean.RecordNewData;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.intent.bean.ViolationFactoryHolder;
import com.telveren.ecar.intent.bean.RecordHolder;
import com.telveren.ecar.plugins.violation.base.ViolationException;
import com.telveren.ecar.plugins.violation.base.ViolationFactory;
import com.telveren.ecar.plugins.violation.base.bean.TrafficViolationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 网上查询违章信息
 */
public abstract class ViolationQueryTask extends AsyncTask {

	// 返回状态
	private final int networkErrorStatus = 1;
	private final int emptyStatus = 2;
	private final int successStatus = 3;
	private final int rebindStatus = 4;
	private final int errorStatus = 5;

	/**
	 * Built in the background and attached to the list view only on success.
	 */
	private ViolationListAdapter recordAdapter;
	/**
	 * Summary texts filled by queryViolations and buildRecordMaps, then read in onPostExecute.
	 */
	private String recordCountText;
	private String pointCountText;
	private String moneyCountText;

	Context context;
	private ListView listView;
	private ProgressDialog progressDialog;
	private ViolationFactory violationFactory;
	/**
	 * JSON form of the final records, handed to TrafficViolationTask after success.
	 */
	private String recordsJson;
	/**
	 * Package-visible message taken from a ViolationException and shown in a toast for the error
	 * status.
	 */
	String errorMessage;

	public ViolationQueryTask(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
	}

	private Integer queryViolations() {
		TrafficViolationRecord[] result;
		RecordNewData[] data;
		try {
			// A ViolationException ends the query at once with the error status, so none of the
			// summary fields are set.
			result = violationFactory.httpRequest(CarInfoBean.info,
					CarInfoBean.params);
		} catch (ViolationException e) {
			errorMessage = e.getErrorMessage();
			return errorStatus;
		}

		Integer status;

		// A null result array is the empty case; an empty but non-null array still takes the
		// success path with zero records.
		if (result != null) {
			data = new RecordNewData[result.length];
			if (result.length != 0) {
				int i = 0;
				for (TrafficViolationRecord record : result) {
					RecordNewData recordData = new RecordNewData();

					recordData
							.setCar_number(record.getTrafficCarNumber().getCarNumber());
					recordData.setDealStatus(record.getDealStatus());
					// Fine and penalty strings are parsed as integers, and a null value becomes 0.
					recordData.setFine(record.getFine() == null ? 0 : Integer
							.parseInt(record.getFine()));
					recordData.setOfficer(record.getOfficer());
					recordData.setPayStatus(record.getPayStatus());
					recordData.setPenalty(record.getPenalty() == null ? 0 : Integer
							.parseInt(record.getPenalty()));
					recordData.setRecord_id(record.getRecordId());
					recordData.setRemark(record.getRemark());
					recordData.setViolation_id(record.getViolationId());
					recordData.setViolation_location(record.getViolationLocation());
					recordData.setViolation_string(record.getViolationDesc());
					String time = "";
					// The time is taken as epoch milliseconds and formatted in the device's
					// default time zone; a missing time becomes an empty string.
					if (record.getViolationTime() != null) {
						Long tTime = record.getViolationTime();
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						time = sdf.format(new Date(tTime.longValue()));
					}
					recordData.setViolation_time(time);

					data[i] = recordData;
					i++;
				}
			}
			recordCountText = "共有" + data.length + "条违章";
			RecordHolder.recordsArray = data;
			// When saving is on, the entry stored under this car number is deleted first and the
			// new records and totals are written in its place.
			if (CarInfoBean.isSave) {
				VioInfoStore vioInfos = new VioInfoStore(context);
				vioInfos.deleteVioInfo(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
				VioInfoStore store = new VioInfoStore(context);
				VioInfo vio = new VioInfo();
				vio.setCarNum(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
				vio.setDatas(data);
				vio.setMoneyCount(sumFines(data));
				vio.setPointCount(sumPoints(data));
				vio.setRecordCount("共有" + data.length + "条违章");
				store.saveVioInfo(vio);
			}

			// The records are then read back from the store, so the list and the JSON show what
			// the store returns rather than the array just built.
			if (CarInfoBean.isSave) {
				VioInfoStore store = new VioInfoStore(context);
				VioInfo vio = store.queryVioInfo(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
				data = vio.getDatas();
			}
			RecordHolder.recordsArray = data;
			// buildRecordMaps also sets the point and money summary texts as a side effect.
			recordAdapter = new ViolationListAdapter(context,
					buildRecordMaps(data));
			RecordData recordData = new RecordData();
			recordData.setCar_no(CarInfoBean.info.getTrafficCarNumber().getCarNumber());
			recordData.setRecord_count(recordCountText);
			recordData.setResult_id(0);
			recordData.setRecord_data(data);
			recordsJson = recordData.toRequestJson();
			status = successStatus;
		} else {
			pointCountText = context.getString(R.string.tra_poi_count)
					+ 0
					+ context.getString(R.string.fen);
			moneyCountText = context.getString(R.string.tra_money_count)
					+ 0
					+ context.getString(R.string.yuan);
			status = emptyStatus;
		}

		return status;
	}

	/**
	 * Turns each record into a string-keyed map for the adapter and totals points and fines along
	 * the way. A null penalty or fine appears as "-1" in the map but adds 0 to the totals, and a
	 * negative total is clamped to 0.
	 */
	private List buildRecordMaps(RecordNewData[] recordData) {
		List list = new ArrayList();
		List str = new ArrayList();
		int countPoint = 0;
		int countMoney = 0;

		for (RecordNewData data : recordData) {
			str.add(data.getImage_urls());
			Map map = new HashMap<String, String>();
			map.put("record_id", data.getRecord_id());
			map.put("car_number", data.getCar_number());
			map.put("violation_time", data.getViolation_time());
			map.put("violation_location", data.getViolation_location());
			map.put("violation_id", data.getViolation_id());
			map.put("violation_string", data.getViolation_string());
			map.put("penalty", data.getPenalty() == null ? "-1" : ""
					+ data.getPenalty());
			map.put("fine", data.getFine() == null ? "-1" : "" + data.getFine());
			map.put("officer", data.getOfficer() == null ? "" : data
					.getOfficer() + "");
			map.put("remark", data.getRemark());
			map.put("pay_status", data.getPayStatus());
			map.put("dealStatus", data.getDealStatus());

			countPoint += data.getPenalty() == null ? 0 : data.getPenalty();
			countMoney += data.getFine() == null ? 0 : data.getFine();

			list.add(map);

		}
		// Example: penalties 3 and null with fines 200 and 50 give totals of 3 points and 250.
		if (countPoint < 0) {
			countPoint = 0;
		}
		if (countMoney < 0) {
			countMoney = 0;
		}
		pointCountText = context.getString(R.string.tra_poi_count) + countPoint
				+ context.getString(R.string.fen);
		moneyCountText = context.getString(R.string.tra_money_count)
				+ countMoney + context.getString(R.string.yuan);
		return list;
	}

	/**
	 * Builds the point summary that is stored with the records; a null array gives the text with
	 * 0. sumFines below follows the same rule for fines.
	 */
	private String sumPoints(RecordNewData[] records) {
		int count = 0;
		if (records != null) {
			for (RecordNewData record : records) {
				count += (record.getPenalty() == null ? 0 : record.getPenalty());
			}
			return context.getString(R.string.tra_poi_count) + count
					+ context.getString(R.string.fen);
		}
		return context.getString(R.string.tra_poi_count) + 0
				+ context.getString(R.string.fen);
	}

	private String sumFines(RecordNewData[] records) {
		int count = 0;
		if (records != null) {
			for (RecordNewData record : records) {
				count += (record.getFine() == null ? 0 : record.getFine());
			}
			return context.getString(R.string.tra_money_count) + count
					+ context.getString(R.string.yuan);
		}
		return context.getString(R.string.tra_money_count) + 0
				+ context.getString(R.string.yuan);
	}

	// 显示违章条数、罚款和扣分汇总
	protected abstract void showSummary(String records, String fines,
			String points);

	@Override
	protected Object doInBackground(Object... obj) {

		return queryViolations();
	}

	@Override
	protected void onPostExecute(Object result) {
		Integer status = (Integer) result;

		// Any exception from dismissing is only logged, so the status is still handled.
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		switch (status) {
		case networkErrorStatus:
			Toast.makeText(context, R.string.network_error, 1000).show();
			break;
		case emptyStatus:
			// Argument order is records, then the money text, then the point text, matching the
			// parameters records, fines and points.
			showSummary(recordCountText, moneyCountText, pointCountText);
			break;
		case successStatus:
			showSummary(recordCountText, moneyCountText, pointCountText);
			listView.setAdapter(recordAdapter);

			// The no-data view is refreshed only when the context's class is exactly
			// ViolationListActivity, not a subclass of it.
			if (context.getClass().getName()
					.equals(ViolationListActivity.class.getName())) {
				((ViolationListActivity) context).updateNoDataView();
			}
			// Started only after the summary and the list adapter have been set.
			new TrafficViolationTask(context).execute(new String[] { recordsJson });
			break;
		case rebindStatus:
			if (CarInfoBean.isSave) {
				// For a saved car the user is asked to confirm a rebind; both button listeners
				// receive this task.
				new AlertDialog.Builder(context).setMessage(context.getString(R.string.rebind))
				.setPositiveButton(R.string.confirm, new ConfirmClickListener(this))
				.setNegativeButton(R.string.cancel, new MessageClickListener(this))
				.show();
			} else {
				Toast.makeText(context, errorMessage, 1000).show();
			}
			break;
		case errorStatus:
			Toast.makeText(context, errorMessage, 1000).show();
			break;
		}
		super.onPostExecute(result);
	}

	// 可以在此方法中实现进度条
	@Override
	protected void onPreExecute() {
		// The factory is read here on the UI thread, so ViolationFactoryHolder.factory must be set
		// before execute is called.
		violationFactory = ViolationFactoryHolder.factory;
		progressDialog = new ProgressDialog(context);
		// The dismiss listener receives this task and fires on any dismiss, including the one in
		// onPostExecute.
		progressDialog
				.setOnDismissListener(new CancelOnDismissListener(this));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getResources().getString(
				R.string.waiting_search2));
		progressDialog.setMax(100);
		progressDialog.setProgress(0 + 1);
		// Not cancelable, so the back key does not close the spinner while the query runs.
		progressDialog.setCancelable(false);
		if (!progressDialog.isShowing()) {
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.onPreExecute();
	}
}
