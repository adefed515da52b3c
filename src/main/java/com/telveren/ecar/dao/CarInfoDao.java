package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.telveren.ecar.database.bean.AddiDataColumn;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.database.bean.CarInfoColumn;
import com.telveren.ecar.database.bean.VioInfoColumn;
import com.telveren.ecar.http.bean.AdditionalData;
import com.telveren.ecar.config.ProviderUris;

import java.util.ArrayList;
import java.util.List;

/**
 * Car records keyed by car number across three provider tables: car info, additional data and
 * violation info.
 */
public final class CarInfoDao {
	private ContentResolver resolver;

	public CarInfoDao(Context context) {
		this.resolver = context.getContentResolver();
	}

	/**
	 * Returns every car, most recent LAST_REFRESH first, each with its additional data and its
	 * score and fine.
	 */
	public final List<CarInfo> getAll() {
		ArrayList<CarInfo> localArrayList = new ArrayList<CarInfo>();
		ContentResolver localContentResolver = this.resolver;
		Uri localUri1 = ProviderUris.carInfoUri;
		String[] arrayOfString1 = CarInfoColumn
				.getColumnArray();
		String str = CarInfoColumn.LAST_REFRESH + " DESC";
		Cursor localCursor1 = localContentResolver.query(
				localUri1, arrayOfString1, null, null,
				str);
		// A null cursor yields an empty list, not null; CarShopDao.getAll differs here.
		if (localCursor1 == null)
			return localArrayList;
		localCursor1.moveToFirst();
		while (localCursor1.isAfterLast() == false) {
			CarInfo localCarInfo = new CarInfo();
			String str1 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_LOCAL));
			localCarInfo.setCarLocal(str1);
			String str2 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_NO));
			localCarInfo.setCarNo(str2);
			String str3 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_NUM));
			localCarInfo.setCarNum(str3);
			String str4 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_TYPE));
			localCarInfo.setCarType(str4);
			String str5 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CITY_CHAR));
			localCarInfo.setCityChar(str5);
			String str6 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.LAST_REFRESH));
			localCarInfo.setLastRefresh(str6);
			String str7 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.PROVINCE));
			localCarInfo.setProvince(str7);
			String str8 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.VIO_COUNT));
			localCarInfo.setVioCount(str8);
			String str9 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.RECORD_COUNT));
			localCarInfo.setRecordCount(str9);
			// CAR_PNG is the only car column read as an int; every other column is read as a
			// string.
			int i = localCursor1
					.getInt(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_PNG));
			localCarInfo.setCar_png(i);
			Uri localUri2 = ProviderUris.addiDataUri;
			String[] arrayOfString2 = AddiDataColumn
					.getColumnArray();
			String str10 = AddiDataColumn.CAR_NUM + " = ?";
			// Child rows are matched on CAR_NUM through a bound selection argument.
			Cursor localCursor2 = this.resolver.query(
					localUri2, arrayOfString2, str10,
					new String[] { String.valueOf(localCarInfo.getCarNum()) },
					null);
			AdditionalData[] arrayOfAdditionalData = null;
			if (localCursor2 != null) {
				localCursor2.moveToFirst();
				// The array is sized to the row count, so zero rows still give setDatas an empty
				// array. A null cursor leaves datas unset.
				arrayOfAdditionalData = new AdditionalData[localCursor2
						.getCount()];
				for (int j = 0; j < localCursor2.getCount(); j++) {
					AdditionalData localAdditionalData = new AdditionalData();
					String str11 = localCursor2
							.getString(localCursor2
									.getColumnIndexOrThrow(AddiDataColumn.DATA_NAME));
					localAdditionalData
							.setData_name(str11);
					String str12 = localCursor2
							.getString(localCursor2
									.getColumnIndexOrThrow(AddiDataColumn.DATA_VALUE));
					localAdditionalData
							.setData_value(str12);
					arrayOfAdditionalData[j] = localAdditionalData;
					localCursor2.moveToNext();
				}
				localCarInfo
						.setDatas(arrayOfAdditionalData);
			}
			Uri localUri3 = ProviderUris.vioInfoUri;
			String[] arrayOfString3 = VioInfoColumn
					.getColumnArray();
			String str13 = VioInfoColumn.CAR_NUM + " = ?";
			// Only the first violation row is used. POINT becomes the score and MONEY the fine;
			// with no row, both stay unset.
			Cursor localCursor3 = this.resolver.query(
					localUri3, arrayOfString3, str13,
					new String[] { String.valueOf(localCarInfo.getCarNum()) },
					null);
			if (localCursor3.moveToFirst()) {
				String str14 = localCursor3
						.getString(localCursor3
								.getColumnIndexOrThrow(VioInfoColumn.POINT));
				localCarInfo.setScore(str14);
				String str15 = localCursor3
						.getString(localCursor3
								.getColumnIndexOrThrow(VioInfoColumn.MONEY));
				localCarInfo.setFine(str15);
			}
			// Both child cursors are closed before the next car, so only the outer cursor stays
			// open across the loop.
			localCursor3.close();
			localCursor2.close();
			localArrayList.add(localCarInfo);
			localCursor1.moveToNext();
		}
		localCursor1.close();
		return localArrayList;
	}

	/**
	 * Inserts the car row, then one additional-data row per entry, each tagged with this car's
	 * CAR_NUM.
	 */
	public final void save(CarInfo carInfo) {
		this.resolver.insert(ProviderUris.carInfoUri,
				CarInfoColumn.getValues(carInfo));
		AdditionalData[] datas = carInfo
				.getDatas();
		// A null datas array saves the car row alone.
		if (datas == null)
			return;
		int i = datas.length;
		for (int j = 0; j < i; j++) {
			AdditionalData data = datas[j];
			this.resolver.insert(ProviderUris.addiDataUri,
					AddiDataColumn.getValues(carInfo.getCarNum(), data));
		}
	}

	/**
	 * Deletes the car row and its additional-data rows. Rows under vioInfoUri are not touched
	 * here.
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
	 * Never returns null. When no row matches, a blank CarInfo comes back, so callers must check
	 * its fields to detect a miss.
	 */
	public final CarInfo findByCarNum(String carNum) {
		CarInfo localCarInfo = new CarInfo();
		ContentResolver localContentResolver1 = this.resolver;
		Uri localUri1 = ProviderUris.carInfoUri;
		String[] arrayOfString1 = CarInfoColumn
				.getColumnArray();
		String str1 = CarInfoColumn.CAR_NUM + " = ?";
		Cursor localCursor1 = localContentResolver1.query(
				localUri1, arrayOfString1, str1,
				new String[] { String.valueOf(carNum) },
				null);
		// Only the first matching car row is read.
		if ((localCursor1 != null)
				&& (localCursor1.getCount() != 0)) {
			localCursor1.moveToFirst();
			ContentResolver localContentResolver2 = this.resolver;
			Uri localUri2 = ProviderUris.addiDataUri;
			String[] arrayOfString2 = AddiDataColumn
					.getColumnArray();
			String str2 = AddiDataColumn.CAR_NUM + " = ?";
			Cursor localCursor2 = localContentResolver2.query(
					localUri2, arrayOfString2, str2,
					new String[] { String.valueOf(carNum) },
					null);
			String str3 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_LOCAL));
			localCarInfo.setCarLocal(str3);
			String str4 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_NO));
			localCarInfo.setCarNo(str4);
			String str5 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_NUM));
			localCarInfo.setCarNum(str5);
			String str6 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_TYPE));
			localCarInfo.setCarType(str6);
			String str7 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CITY_CHAR));
			localCarInfo.setCityChar(str7);
			String str8 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.LAST_REFRESH));
			localCarInfo.setLastRefresh(str8);
			String str9 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.PROVINCE));
			localCarInfo.setProvince(str9);
			String str10 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.VIO_COUNT));
			localCarInfo.setVioCount(str10);
			String str11 = localCursor1
					.getString(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.RECORD_COUNT));
			localCarInfo.setRecordCount(str11);
			int i = localCursor1
					.getInt(localCursor1
							.getColumnIndexOrThrow(CarInfoColumn.CAR_PNG));
			localCarInfo.setCar_png(i);
			// Same rule as getAll: zero additional-data rows give an empty array, and a null
			// cursor leaves datas unset.
			AdditionalData[] arrayOfAdditionalData = null;
			if (localCursor2 != null) {
				arrayOfAdditionalData = new AdditionalData[localCursor2
						.getCount()];
				localCursor2.moveToFirst();
				for (int j = 0; j < localCursor2.getCount(); j++) {
					AdditionalData localAdditionalData = new AdditionalData();
					String str12 = localCursor2
							.getString(localCursor2
									.getColumnIndexOrThrow(AddiDataColumn.DATA_NAME));
					localAdditionalData
							.setData_name(str12);
					String str13 = localCursor2
							.getString(localCursor2
									.getColumnIndexOrThrow(AddiDataColumn.DATA_VALUE));
					localAdditionalData
							.setData_value(str13);
					arrayOfAdditionalData[j] = localAdditionalData;
					localCursor2.moveToNext();
				}
				localCarInfo
						.setDatas(arrayOfAdditionalData);
			}
			Uri localUri3 = ProviderUris.vioInfoUri;
			String[] arrayOfString3 = VioInfoColumn
					.getColumnArray();
			String str14 = VioInfoColumn.CAR_NUM + " = ?";
			Cursor localCursor3 = this.resolver.query(
					localUri3, arrayOfString3, str14,
					new String[] { String.valueOf(carNum) },
					null);
			// Only the first violation row supplies the score and fine.
			if (localCursor3.moveToFirst()) {
				String str15 = localCursor3
						.getString(localCursor3
								.getColumnIndexOrThrow(VioInfoColumn.POINT));
				localCarInfo.setScore(str15);
				String str16 = localCursor3
						.getString(localCursor3
								.getColumnIndexOrThrow(VioInfoColumn.MONEY));
				localCarInfo.setFine(str16);
			}
			localCursor3.close();
			localCursor2.close();
			localCursor1.close();
		} else if (localCursor1 != null)
			localCursor1.close();
		return localCarInfo;
	}
}
