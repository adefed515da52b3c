/*
 * Reads icon records from the activity-management table in the background. It maps each record's
 * icon code to a drawable and keeps the record's switch mark next to it. The resulting list goes
 * to AppFunctionPager, which builds the pages. A progress dialog opened in onPreExecute stays up
 * until onPostExecute dismisses it.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.telveren.ecar.R;
import com.telveren.ecar.pager.AppFunctionPager;
import com.telveren.ecar.sql.dao.ActivityManageDao;
import com.telveren.ecar.sql.object.ActivityManageRecord;
import com.telveren.ecar.config.DataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载功能图标并设置分页的异步任务
 * */
public final class MenuIconTask extends AsyncTask {

	private Context context;
	private ProgressDialog progressDialog;

	private ViewPager viewPager;
	private ViewGroup container;
	private List iconList;

	public MenuIconTask(Context context, ViewGroup container, ViewPager pager) {

		this.context = context;
		this.container = container;
		this.viewPager = pager;
	}

	protected final Object doInBackground(Object... params) {
		int iconId;
		// 管理图标
		ActivityManageDao dao = new ActivityManageDao(context);
		List syncStates = dao.getIcons();
		// Rebuilt on each run and also returned, so onPostExecute works on this same list.
		iconList = new ArrayList();
		for (int i = 0; i < syncStates.size(); i++) {
			Map map = new HashMap();
			// Reset for every record; a code outside 1 to 8 leaves 0, and 0 is still stored as the
			// icon value.
			iconId = 0;
			DataUtil.getInstance();
			switch (((ActivityManageRecord) syncStates.get(i)).getIcon()) {
			case 1:
				iconId = R.drawable.violation_icon;
				break;
			case 2:
				iconId = R.drawable.search_icon;
				break;
			case 3:
				iconId = R.drawable.driving_agent_icon;
				break;
			case 4:
				iconId = R.drawable.illegal_agent_icon;
				break;
			case 5:
				iconId = R.drawable.customer_service_icon;
				break;
			case 6:
				iconId = R.drawable.car_news_info_icon;
				break;
			case 7:
				iconId = R.drawable.setting_icon;
				break;
			case 8:
				iconId = R.drawable.app_recommend_icon;
				break;
			}
			map.put("icon", iconId);
			// Creates one map per record, in the order getIcons returned them, each holding the
			// icon id and the switch mark.
			map.put("mark",((ActivityManageRecord) syncStates.get(i)).getSwitchMark());
			iconList.add(map);
		}
		return iconList;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	@SuppressWarnings("unchecked")
	protected final void onPostExecute(Object result) {

		List list = (List) result;
		
		// onCancelled only calls the base class, so this is the only path that dismisses the
		// dialog.
		progressDialog.dismiss();

		AppFunctionPager pagerSetter = new AppFunctionPager(context, viewPager,
				container, list);
		pagerSetter.setUpPages();
	}

	protected final void onPreExecute() {
		// Uses the loading text as the title, a null message and an indeterminate spinner.
		progressDialog = ProgressDialog.show(context, context.getResources()
				.getString(R.string.loading_wait_sometime), null, true);
	}

}
