/*
 * Loads the stored violation record for the string passed to execute and builds a list adapter of
 * per-record maps. It also builds summary texts for the total penalty points and fines. On the UI
 * thread it then either fills the list and calls onSummaryReady, or calls onNoRecords. Subclasses
 * supply those two hooks. The records array is also written into RecordHolder.recordsArray.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.ViolationListAdapter;
import com.telveren.ecar.dao.VioInfoStore;
import com.telveren.ecar.database.bean.VioInfo;
import com.telveren.ecar.http.bean.RecordNewData;
import com.telveren.ecar.intent.bean.RecordHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章记录加载任务的抽象类,实现模板模式
 * */
public abstract class ViolationLoadTask extends AsyncTask {

	private Context context;

	private String recordCount;// 违章次数
	private String penaltyText;// 罚分
	private String fineText;// 罚款
	private ViolationListAdapter adapter;// 违章记录列表适配器

	private final int resultSuccess = 1;
	private final int resultEmpty = 2;

	private ListView listView;

	public ViolationLoadTask(ListView listView, Context context) {

		this.listView = listView;
		this.context = context;
	}

	/**
	 * Besides returning one map per record, this sets penaltyText and fineText, which
	 * onPostExecute passes on to onSummaryReady.
	 */
	private List toRecordMaps(RecordNewData[] newDatas) {
		List result = new ArrayList();
		List imageUrls = new ArrayList();

		int fineAmount = 0;
		int penaltyAmount = 0;
		for (RecordNewData data : newDatas) {
			imageUrls.add(data.getImage_urls());

			Map item = new HashMap();

			item.put("record_id", data.getRecord_id());
			item.put("car_number", data.getCar_number());
			item.put("violation_time", data.getViolation_time().toString());
			item.put("violation_location", data.getViolation_location());
			item.put("violation_id", data.getViolation_id());
			item.put("violation_string", data.getViolation_string());
			// A missing penalty or fine is stored as "-1" in the map but counts as 0 in the totals
			// below.
			item.put("penalty",
					data.getPenalty() == null ? "-1" : (data.getPenalty() + ""));
			item.put("fine",
					data.getFine() == null ? "-1" : (data.getFine() + ""));
			item.put("officer",
					data.getOfficer() == null ? "" : (data.getOfficer() + ""));
			item.put("remark", data.getRemark());
			item.put("pay_status", data.getPayStatus());
			item.put("dealStatus", data.getDealStatus());

			penaltyAmount += data.getPenalty() == null ? 0 : data.getPenalty();
			fineAmount += data.getFine() == null ? 0 : data.getFine();

			result.add(item);

		}
		StringBuilder penalty = new StringBuilder();
		StringBuilder fine = new StringBuilder();
		// Negative totals are shown as 0. For example, fines of 200 and null give 200, and
		// penalties of 3 and 6 give 9, each placed between its label string and unit string.
		penalty.append(penaltyAmount < 0 ? 0 : penaltyAmount);
		fine.append(fineAmount < 0 ? 0 : fineAmount);
		penaltyText = context.getString(R.string.tra_poi_count)
				+ penalty.toString() + context.getString(R.string.fen);
		fineText = context.getString(R.string.tra_money_count)
				+ fine.toString() + context.getString(R.string.yuan);

		return result;
	}

	/** 若结果有违章记录则调用此方法进行处理->提取违章记录摘要 */
	abstract protected void onSummaryReady(String recordCount,
			String fineText, String penaltyText);

	/** 若结果无任何违章记录则调用此方法进行处理 */
	abstract protected void onNoRecords();

	protected Object doInBackground(Object... arg0) {
		Integer resultType = null;
		VioInfoStore violationStore = new VioInfoStore(context);

		// The whole parameter array is cast to String[], so it must be created as a String array;
		// its first element is the lookup key, and the returned vioInfo must not be null.
		VioInfo vioInfo = violationStore.queryVioInfo(((String[]) arg0)[0]);

		// An empty car number in the stored record is treated as having no records, so the list,
		// holder and summary are left unchanged.
		if (vioInfo.getCarNum().equals("")) {
			resultType = resultEmpty;
		} else {

			RecordHolder.recordsArray = vioInfo.getDatas();
			// The record count is passed on as the stored string, not recomputed from the records
			// array.
			recordCount = vioInfo.getRecordCount();
			adapter = new ViolationListAdapter(context,
					toRecordMaps(vioInfo.getDatas()));
			resultType = resultSuccess;
		}

		return resultType;
	}

	protected void onPostExecute(Object result) {

		// Unboxes the code from doInBackground; the two private final int constants are what allow
		// them to be case labels.
		switch ((Integer) result) {

		case resultSuccess:

			listView.setAdapter(adapter);
			onSummaryReady(recordCount, fineText, penaltyText);
			break;
		case resultEmpty:
			onNoRecords();
			break;
		}

		super.onPostExecute(result);
	}

}
