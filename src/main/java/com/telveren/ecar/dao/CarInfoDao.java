/*
 * Reads and writes cars through three content-provider tables, linked by car number: one car-info
 * row per car, additional-data name/value rows, and violation rows. Reads build a CarInfo from its
 * row, attach every additional-data row as an AdditionalData array, and copy score and fine from
 * the first violation row. Writes touch only the car-info and additional-data tables; violation
 * rows are only read here. Each method closes the cursors it opens before returning.
 */
package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.database.bean.AddiDataColumn;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.database.bean.CarInfoColumn;
import com.telveren.ecar.database.bean.VioInfoColumn;
import com.telveren.ecar.http.bean.AdditionalData;
import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the ContentResolver taken from the constructor's context, so no rows are cached and
 * each call queries the provider afresh.
 */
public final class CarInfoDao {
	private ContentResolver resolver;

	public CarInfoDao(Context context) {
		this.resolver = context.getContentResolver();
	}

	/**
	 * Returns a list that is empty, never null, when the provider gives no cursor; each car row
	 * costs two extra queries, one for additional data and one for violations.
	 */
	public final List<CarInfo> getAll() {
		ArrayList<CarInfo> carInfos = new ArrayList<CarInfo>();
		String[] carProjection = CarInfoColumn
				.getColumnArray();
		// Rows come back by LAST_REFRESH descending, and the list keeps that order.
		String sortOrder = CarInfoColumn.LAST_REFRESH + " DESC";
		Cursor carCursor = this.resolver.query(
				ProviderUris.carInfoUri, carProjection, null, null,
				sortOrder);
		if (carCursor == null)
			return carInfos;
		// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and the empty list is returned.
		carCursor.moveToFirst();
		while (carCursor.isAfterLast() == false) {
			CarInfo carInfo = new CarInfo();
			carInfo.setCarLocal(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_LOCAL)));
			carInfo.setCarNo(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_NO)));
			carInfo.setCarNum(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_NUM)));
			carInfo.setCarType(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_TYPE)));
			carInfo.setCityChar(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CITY_CHAR)));
			carInfo.setLastRefresh(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.LAST_REFRESH)));
			carInfo.setProvince(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.PROVINCE)));
			carInfo.setVioCount(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.VIO_COUNT)));
			carInfo.setRecordCount(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.RECORD_COUNT)));
			carInfo.setCar_png(carCursor.getInt(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_PNG)));
			String[] addiDataProjection = AddiDataColumn
					.getColumnArray();
			// Child rows are matched on the car number just read from this row, bound as a ?
			// argument.
			String addiDataSelection = AddiDataColumn.CAR_NUM + " = ?";
			Cursor addiDataCursor = this.resolver.query(
					ProviderUris.addiDataUri, addiDataProjection, addiDataSelection,
					new String[] { String.valueOf(carInfo.getCarNum()) },
					null);
			AdditionalData[] datas = null;
			if (addiDataCursor != null) {
				addiDataCursor.moveToFirst();
				// The array is sized from the row count, so a car with no additional-data rows
				// gets a zero-length array rather than null; setDatas is skipped only when the
				// query returns no cursor.
				datas = new AdditionalData[addiDataCursor
						.getCount()];
				for (int i = 0; i < addiDataCursor.getCount(); i++) {
					AdditionalData data = new AdditionalData();
					data.setData_name(addiDataCursor.getString(addiDataCursor
							.getColumnIndexOrThrow(AddiDataColumn.DATA_NAME)));
					data.setData_value(addiDataCursor.getString(addiDataCursor
							.getColumnIndexOrThrow(AddiDataColumn.DATA_VALUE)));
					datas[i] = data;
					addiDataCursor.moveToNext();
				}
				carInfo.setDatas(datas);
			}
			String[] vioInfoProjection = VioInfoColumn
					.getColumnArray();
			String vioInfoSelection = VioInfoColumn.CAR_NUM + " = ?";
			Cursor vioInfoCursor = this.resolver.query(
					ProviderUris.vioInfoUri, vioInfoProjection, vioInfoSelection,
					new String[] { String.valueOf(carInfo.getCarNum()) },
					null);
			// Only the first violation row is read; with none, score and fine are left as the new
			// CarInfo had them.
			if (vioInfoCursor.moveToFirst()) {
				carInfo.setScore(vioInfoCursor.getString(vioInfoCursor
						.getColumnIndexOrThrow(VioInfoColumn.POINT)));
				carInfo.setFine(vioInfoCursor.getString(vioInfoCursor
						.getColumnIndexOrThrow(VioInfoColumn.MONEY)));
			}
			vioInfoCursor.close();
			addiDataCursor.close();
			carInfos.add(carInfo);
			carCursor.moveToNext();
		}
		carCursor.close();
		return carInfos;
	}

	/**
	 * Inserts the car row, then one additional-data row per element keyed by the car's number;
	 * with three elements that is four inserts in all. Nothing is deleted first and violation rows
	 * are not written.
	 */
	public final void save(CarInfo carInfo) {
		this.resolver.insert(ProviderUris.carInfoUri,
				CarInfoColumn.getValues(carInfo));
		AdditionalData[] datas = carInfo
				.getDatas();
		// A null array means only the car row is stored.
		if (datas == null)
			return;
		int count = datas.length;
		for (int i = 0; i < count; i++) {
			AdditionalData data = datas[i];
			this.resolver.insert(ProviderUris.addiDataUri,
					AddiDataColumn.getValues(carInfo.getCarNum(), data));
		}
	}

	/**
	 * Removes the car row and its additional-data rows by number; violation rows for that number
	 * are left in place.
	 */
	public final void deleteByCarNum(String carNum) {
		this.resolver.delete(ProviderUris.carInfoUri, CarInfoColumn.CAR_NUM + " = ?",
				new String[] { String.valueOf(carNum) });
		this.resolver.delete(ProviderUris.addiDataUri, AddiDataColumn.CAR_NUM + " = ?",
				new String[] { String.valueOf(carNum) });
	}

	/**
	 * Rewrites only the car-info row selected by carNum; additional-data and violation rows
	 * are left as stored.
	 */
	public final void updateByCarNum(String carNum,
			CarInfo carInfo) {
		this.resolver.update(ProviderUris.carInfoUri,
				CarInfoColumn.getValues(carInfo), CarInfoColumn.CAR_NUM + " = ?",
				new String[] { String.valueOf(carNum) });
	}

	/**
	 * Unlike CarShopDao.findById this never returns null: on no match it returns a new CarInfo
	 * with no setter called, so a miss shows up as an unset car number. With several matches only
	 * the first row is used.
	 */
	public final CarInfo findByCarNum(String carNum) {
		CarInfo carInfo = new CarInfo();
		String[] carProjection = CarInfoColumn
				.getColumnArray();
		String carSelection = CarInfoColumn.CAR_NUM + " = ?";
		Cursor carCursor = this.resolver.query(
				ProviderUris.carInfoUri, carProjection, carSelection,
				new String[] { String.valueOf(carNum) },
				null);
		if ((carCursor != null)
				&& (carCursor.getCount() != 0)) {
			carCursor.moveToFirst();
			String[] addiDataProjection = AddiDataColumn
					.getColumnArray();
			String addiDataSelection = AddiDataColumn.CAR_NUM + " = ?";
			// The additional-data query runs before the car columns are read and uses the carNum
			// argument, not the stored value.
			Cursor addiDataCursor = this.resolver.query(
					ProviderUris.addiDataUri, addiDataProjection, addiDataSelection,
					new String[] { String.valueOf(carNum) },
					null);
			carInfo.setCarLocal(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_LOCAL)));
			carInfo.setCarNo(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_NO)));
			carInfo.setCarNum(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_NUM)));
			carInfo.setCarType(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_TYPE)));
			carInfo.setCityChar(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CITY_CHAR)));
			carInfo.setLastRefresh(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.LAST_REFRESH)));
			carInfo.setProvince(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.PROVINCE)));
			carInfo.setVioCount(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.VIO_COUNT)));
			carInfo.setRecordCount(carCursor.getString(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.RECORD_COUNT)));
			carInfo.setCar_png(carCursor.getInt(carCursor
					.getColumnIndexOrThrow(CarInfoColumn.CAR_PNG)));
			// Same array building as in getAll: zero rows give a zero-length array.
			AdditionalData[] datas = null;
			if (addiDataCursor != null) {
				datas = new AdditionalData[addiDataCursor
						.getCount()];
				addiDataCursor.moveToFirst();
				for (int i = 0; i < addiDataCursor.getCount(); i++) {
					AdditionalData data = new AdditionalData();
					data.setData_name(addiDataCursor.getString(addiDataCursor
							.getColumnIndexOrThrow(AddiDataColumn.DATA_NAME)));
					data.setData_value(addiDataCursor.getString(addiDataCursor
							.getColumnIndexOrThrow(AddiDataColumn.DATA_VALUE)));
					datas[i] = data;
					addiDataCursor.moveToNext();
				}
				carInfo.setDatas(datas);
			}
			String[] vioInfoProjection = VioInfoColumn
					.getColumnArray();
			String vioInfoSelection = VioInfoColumn.CAR_NUM + " = ?";
			Cursor vioInfoCursor = this.resolver.query(
					ProviderUris.vioInfoUri, vioInfoProjection, vioInfoSelection,
					new String[] { String.valueOf(carNum) },
					null);
			if (vioInfoCursor.moveToFirst()) {
				carInfo.setScore(vioInfoCursor.getString(vioInfoCursor
						.getColumnIndexOrThrow(VioInfoColumn.POINT)));
				carInfo.setFine(vioInfoCursor.getString(vioInfoCursor
						.getColumnIndexOrThrow(VioInfoColumn.MONEY)));
			}
			vioInfoCursor.close();
			addiDataCursor.close();
			carCursor.close();
		} else if (carCursor != null)
			carCursor.close();
		// Reached on every path, including a null cursor, where the blank CarInfo is returned.
		return carInfo;
	}
}
