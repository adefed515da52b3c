/*
 * Queries the server for the cars bound to this session, brings the local car table in line with
 * the answer, and shows the cars in the given list. doInBackground returns one of three status
 * codes and leaves cars and carAdapter set for onPostExecute. onPostExecute closes the progress
 * dialog from onPreExecute, then shows a toast, sets the adapter, or does nothing on error. The
 * bound cars are also published through the static CarDataHolder.carDataArray.
 */
package com.telveren.ecar.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.CarListAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.CarInfoDao;
import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.http.bean.QueryBindCarInfoReqNew;
import com.telveren.ecar.http.bean.QueryBindCarInfoRespNew;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.storage.DbColumns;
import com.telveren.ecar.storage.PrefKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 查询已绑定车辆
 */
public final class BoundCarQueryTask extends AsyncTask {

	// 返回状态
	private final int errorStatus = 1;
	private final int loadedStatus = 2;
	private final int unbindStatus = 3;

	private SessionBean session;
	private Context context;
	private ListView listView;
	/**
	 * Filled by queryBindCars on the background thread; saveCarInfos and buildCarMaps loop over
	 * it, so they may run only after it is set.
	 */
	private CarDataNew[] cars;
	private CarListAdapter carAdapter;
	private ProgressDialog progressDialog;

	public BoundCarQueryTask(Context context, ListView listView) {
		this.context = context;
		this.listView = listView;
		session = SessionHelper.getSessionBean(context);
	}

	/**
	 * Builds a new car when carInfo is null and otherwise updates the given one in place. The
	 * plate joins province, city letter and number with no separator, e.g. "X", "A" and "12345"
	 * give "XA12345".
	 */
	private CarInfo fillCarInfo(CarInfo carInfo, CarDataNew car) {
		if (carInfo == null) {
			carInfo = new CarInfo();
		}
		carInfo.setCarNum(car.getProvince() + car.getCity_char()
				+ car.getCar_number());
		carInfo.setCarNo(car.getCar_number());
		carInfo.setProvince(car.getProvince());
		carInfo.setCityChar(car.getCity_char());
		carInfo.setDatas(car.getAdditional_data());
		String plate = car.getProvince() + car.getCity_char();
		String where = "code = ?";
		Cursor cur = context.getContentResolver().query(
				ProviderUris.vioCityUri, DbColumns.violationCityColumns, where,
				new String[] { plate }, null);
		String local = "";
		// Only the first matching row is used; when no row matches, carLocal stays the empty
		// string.
		if (cur.moveToFirst()) {
			local = cur.getString(cur.getColumnIndexOrThrow("area"));
		}
		carInfo.setCarLocal(local);
		return carInfo;
	}

	/**
	 * Returns errorStatus only when the send throws; every answer that yields no car (no
	 * resp_info, null content or an empty car array) becomes unbindStatus.
	 */
	private Integer queryBindCars() {
		QueryBindCarInfoReqNew req = new QueryBindCarInfoReqNew();
		QueryBindCarInfoRespNew resp = new QueryBindCarInfoRespNew();
		ResponseHeader respHeader;
		QueryBindCarInfoRespNew respData;
		Integer status;

		try {
			respHeader = HttpFactory.createSender(context).sendRequest(
					"TRAFFIC_queryCarInfoNew", req, resp,
					session.getReqCommon());
		} catch (Exception e) {
			Log.v("httpError", String.valueOf(e.getMessage()));
			return errorStatus;
		}
		if (respHeader.getResp_info() != null
				&& respHeader.getResp_info().length != 0) {
			respData = (QueryBindCarInfoRespNew) respHeader.getResp_info()[0]
					.getContent();
			if (respData == null) {
				status = unbindStatus;
			} else {
				cars = respData.getCar_data();
				if (cars != null && cars.length != 0) {
					// The table is synced before the maps are built, because buildCarMaps reads
					// each car back through CarInfoDao and would otherwise show newly bound cars
					// with only their plate.
					CarDataHolder.carDataArray = cars;
					saveCarInfos();
					carAdapter = new CarListAdapter(context, buildCarMaps());
					status = loadedStatus;
				} else {
					carAdapter = new CarListAdapter(context,
							new ArrayList<Map>());
					status = unbindStatus;
				}
			}
		} else {
			status = unbindStatus;
		}
		return status;
	}

	/**
	 * Makes one map per server car, in server order. When the stored row has an empty carNo, the
	 * map holds only carNo set to the full plate; otherwise it carries the stored fields, with
	 * carPng turned into a String by concatenation.
	 */
	private List buildCarMaps() {
		List list = new ArrayList<Map>();
		CarInfoDao carInfoDao = new CarInfoDao(context);
		for (CarDataNew car : cars) {
			String carNumber = car.getProvince() + car.getCity_char()
					+ car.getCar_number();
			CarInfo carInfo = carInfoDao.findByCarNum(carNumber);
			if (carInfo.getCarNo().equals("")) {
				Map map = new HashMap<String, String>();
				map.put(PrefKeys.carNo, carNumber);
				list.add(map);
			} else {
				Map map = new HashMap<String, String>();
				map.put(PrefKeys.carPng, carInfo.getCar_png() + "");
				map.put(PrefKeys.carNo, carInfo.getCarNo());
				map.put(PrefKeys.cityChar, carInfo.getCityChar());
				map.put(PrefKeys.province, carInfo.getProvince());
				map.put(PrefKeys.carLocal, carInfo.getCarLocal());
				map.put(PrefKeys.carType, carInfo.getCarType());
				map.put(PrefKeys.recordCount, carInfo.getVioCount());
				map.put(PrefKeys.lastRefresh, carInfo.getLastRefresh());
				map.put(PrefKeys.carNumber, carInfo.getCarNum());
				map.put(PrefKeys.recordCount, carInfo.getVioCount());
				map.put(PrefKeys.carMoney, carInfo.getFine());
				map.put(PrefKeys.carScore, carInfo.getScore());
				list.add(map);
			}
		}
		return list;
	}

	/**
	 * With an empty table, every server car is inserted and the method returns. Otherwise it first
	 * deletes stored cars whose carNum matches no server plate, then inserts or updates each
	 * server car. For example, stored A and B with server B and C delete A, update B and insert C.
	 */
	private void saveCarInfos() {
		CarInfoDao carInfoDao = new CarInfoDao(context);
		List<CarInfo> carInfos = carInfoDao.getAll();
		if (carInfos.size() == 0) {
			for (CarDataNew car : cars) {
				carInfoDao.save(fillCarInfo(null, car));
			}
			return;
		}
		for (CarInfo carInfo : carInfos) {
			boolean keep = false;
			for (CarDataNew car : cars) {
				String carNumber = car.getProvince() + car.getCity_char()
						+ car.getCar_number();
				if (carInfo.getCarNum().equals(carNumber)) {
					keep = true;
					break;
				}
			}
			if (!keep) {
				carInfoDao.deleteByCarNum(carInfo.getCarNum());
			}
		}
		for (CarDataNew car : cars) {
			String carNumber = car.getProvince() + car.getCity_char()
					+ car.getCar_number();
			CarInfo carInfo = carInfoDao.findByCarNum(carNumber);
			// An empty carNum from findByCarNum marks a car that is not yet stored. Updating
			// passes the stored object to fillCarInfo, so the fields it does not set keep their
			// stored values.
			if (carInfo.getCarNum().equals("")) {
				carInfoDao.save(fillCarInfo(null, car));
			} else {
				carInfoDao.updateByCarNum(carNumber, fillCarInfo(carInfo, car));
			}
		}
	}

	@Override
	protected final Object doInBackground(Object... obj) {

		return queryBindCars();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer status = (Integer) result;

		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// errorStatus matches neither branch, so a failed request closes the dialog without any
		// message.
		if (status == unbindStatus) {
			Toast.makeText(context, R.string.un_bind, 1000).show();
		} else if (status == loadedStatus) {
			listView.setAdapter(carAdapter);
		}
		super.onPostExecute(result);
	}

	// 可以在此方法中实现进度条
	@Override
	protected final void onPreExecute() {

		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(context.getResources().getString(
				R.string.query_bind));
		progressDialog.setIndeterminate(false);
		progressDialog.setMax(100);
		progressDialog.setProgress(0 + 1);
		// Back can dismiss the dialog, but no cancel listener is set, so the task keeps running;
		// this is why onPostExecute checks isShowing first.
		progressDialog.setCancelable(true);
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPreExecute();
	}

}
