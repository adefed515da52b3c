/*
 * Reads the stored cars from the local database on a background thread. It writes them into the
 * static CarDataHolder.carDataArray and builds a list adapter of per-car key/value maps. The
 * background step returns one of two result codes. onPostExecute then runs on the UI thread and
 * either attaches the adapter to the list view or calls the subclass's onEmptyResult hook.
 * Subclasses only supply that empty-case handling.
 */
package com.telveren.ecar.task;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.telveren.ecar.adapter.CarListAdapter;
import com.telveren.ecar.dao.CarInfoDao;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.storage.PrefKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆列表加载任务的抽象类,实现模板模式
 * */
public abstract class CarListLoadTask extends AsyncTask {

	private Context context;

	private ListView listView;

	private CarListAdapter adapter;

	/** 结果标记-成功(有车辆信息) */
	private final int resultSuccess = 1;
	/** 结果标记-失败(没有车辆信息) */
	private final int resultEmpty = 2;

	public CarListLoadTask(Context context, ListView listView) {

		this.context = context;
		this.listView = listView;
	}

	/** 若结果为失败(没有车辆信息)则调用此方法进行处理 */
	abstract protected void onEmptyResult();

	protected Object doInBackground(Object... arg0) {
		// 获取数据库对象
		CarInfoDao carInfoDao = new CarInfoDao(context);
		List<CarInfo> carInfos = carInfoDao.getAll();
		// A null or empty list goes straight to resultEmpty, so neither CarDataHolder nor the
		// adapter is touched; the static array keeps whatever an earlier run stored.
		if (carInfos != null && carInfos.size() > 0) {// 信息字符串 存入 Array
			CarDataNew[] carDataArray = new CarDataNew[carInfos.size()];
			CarDataNew carData = null;
			int i = 0;
			for (CarInfo carInfo : carInfos) {
				carData = new CarDataNew();
				carData.setAdditional_data(carInfo.getDatas());
				carData.setCar_number(carInfo.getCarNo());
				carData.setCity_char(carInfo.getCityChar());
				carData.setProvince(carInfo.getProvince());

				carDataArray[i] = carData;
				i++;
			}

			CarDataHolder.carDataArray = carDataArray;

			/* 这里为输入的车牌信息转为等特定关键字的将车牌信息元素为信息字符串 */
			List carDataItems = new ArrayList();
			List carList = new ArrayList();
			Map item = null;

			for (CarInfo carInfo : carInfos) {
				item = new HashMap();

				// Stored as its string form through + "", so a null image value becomes the text
				// "null".
				item.put(PrefKeys.carPng, carInfo.getCar_png() + "");
				item.put(PrefKeys.carNo, carInfo.getCarNo());
				item.put(PrefKeys.cityChar, carInfo.getCityChar());
				item.put(PrefKeys.province, carInfo.getProvince());
				item.put(PrefKeys.carLocal, carInfo.getCarLocal());
				item.put(PrefKeys.carType, carInfo.getCarType());
				item.put(PrefKeys.recordCount, carInfo.getVioCount());
				item.put(PrefKeys.lastRefresh, carInfo.getLastRefresh());
				item.put(PrefKeys.carNumber, carInfo.getCarNum());
				item.put(PrefKeys.recordCount, carInfo.getVioCount());
				item.put(PrefKeys.carMoney, carInfo.getFine());
				item.put(PrefKeys.carScore, carInfo.getScore());

				carDataItems.add(item);
				carList.add(carInfo.getDatas());
			}

			// 车辆信息列表LISTVIEW适配器

			adapter = new CarListAdapter(context, carDataItems);
			// The adapter is only built here and attached in onPostExecute, because views may be
			// touched only on the UI thread.
			return resultSuccess;
		} else {
			return resultEmpty;
		}

	}

	protected void onPostExecute(Object result) {

		// Unboxes the code returned by doInBackground. Both result fields are private final ints
		// with constant initializers, which is what lets them serve as case labels.
		switch ((Integer) result) {

		case resultSuccess:

			listView.setAdapter(adapter);
			break;
		case resultEmpty:

			onEmptyResult();
			break;
		}

		super.onPostExecute(result);
	}

}
