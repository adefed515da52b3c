/*
 * Persists and reloads a car's violation result across three provider tables. A summary row goes
 * to vioInfoUri, one row per record goes to recordDataUri keyed by car number, and image URL rows
 * go to imageUrlsUri keyed by record id. Saving also updates the matching car's counts and
 * last-refresh text through CarInfoDao. Loading rebuilds the VioInfo with its records ordered by
 * violation time descending, each carrying its image URLs. Deleting removes all three kinds of
 * rows for one car number.
 */
package com.telveren.ecar.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.telveren.ecar.R;
import com.telveren.ecar.database.bean.CarInfo;
import com.telveren.ecar.database.bean.ImageUrlsColumn;
import com.telveren.ecar.database.bean.RecordDataColumn;
import com.telveren.ecar.database.bean.VioInfo;
import com.telveren.ecar.database.bean.VioInfoColumn;
import com.telveren.ecar.http.bean.ImageUrls;
import com.telveren.ecar.http.bean.RecordNewData;
import com.telveren.ecar.config.ProviderUris;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class VioInfoStore {

	private Context context;
	private ContentResolver resolver;

	/**
	 * Both the Context and its resolver are kept because saving needs the Context for CarInfoDao
	 * and for a string resource.
	 */
	public VioInfoStore(Context c) {
		context = c;
		resolver = context.getContentResolver();
	}

	/**
	 * 保存违章信息和车辆同步状态信息
	 */
	public void saveVioInfo(VioInfo info) {
		CarInfoDao dao = new CarInfoDao(context);
		CarInfo carInfo = dao.findByCarNum(info.getCarNum());
		// An empty car number on the returned CarInfo stops the save before any update or insert
		// happens.
		if(carInfo.getCarNum().equals("")) return;

		//update the car info
        carInfo.setVioCount(info.getDatas() == null ? "0" : String.valueOf(info.getDatas().length));
        carInfo.setRecordCount(info.getRecordCount());
        // The pattern gives year, month and day with Chinese unit characters, then two spaces and
        // a 24-hour time; it is formatted from the device's current time and appended to the
        // last_refresh string resource.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss");
        carInfo.setLastRefresh(context.getString(R.string.last_refresh) + df.format(new Date()));
		// The vio count is the length of the record array, "0" when it is null, while the record
		// count is copied from the result as given. The car row is updated before any violation
		// rows are inserted.
		dao.updateByCarNum(info.getCarNum(), carInfo);
		
		//insert the VioInfo
		resolver.insert(ProviderUris.vioInfoUri, VioInfoColumn.getValues(info));
		
		//insert the records
		RecordNewData[] datas = info.getDatas();
		// Records are inserted under the car number and their image URLs under the record id,
		// which are the links deleteVioInfo and queryVioInfo follow back. A null record array or a
		// null image array skips that level.
		if(datas != null) {
			for(RecordNewData data : datas) {
				resolver.insert(ProviderUris.recordDataUri, RecordDataColumn.getValues(info.getCarNum(), data));
				
				//insert image urls for this record
				ImageUrls[] urls = data.getImage_urls();
				if(urls != null) {
					for(ImageUrls url : urls) {
						resolver.insert(ProviderUris.imageUrlsUri, ImageUrlsColumn.getValues(data.getRecord_id(), url));
					}
				}
			}
		}
	}
	
	/**
	 * delete the vio information, records and their image urls with this carNum
	 */
	public void deleteVioInfo(String carNum) {
		String where1 = VioInfoColumn.CAR_NUM + " = ?";
		resolver.delete(ProviderUris.vioInfoUri, where1, new String[]{String.valueOf(carNum)});
		// Image URLs are deleted before the record rows because their selection finds record ids
		// through a subquery on record_data. If the records were deleted first, the subquery would
		// find nothing and those URLs would remain.
		String where3 = ImageUrlsColumn.RECORD_ID + " in (select record_id from record_data where car_num = ?)";
		resolver.delete(ProviderUris.imageUrlsUri, where3, new String[]{String.valueOf(carNum)});
		String where2 = RecordDataColumn.CAR_NUM + " = ?";
		resolver.delete(ProviderUris.recordDataUri, where2, new String[]{String.valueOf(carNum)});
	}

	/**
	 * query a VioInfo with this car number
	 */
	public VioInfo queryVioInfo(String carNum) {
		VioInfo info = new VioInfo();
		
		String where = VioInfoColumn.CAR_NUM + " = ?";
		Cursor infoCur = resolver.query(ProviderUris.vioInfoUri, VioInfoColumn.getColumnArray(), where, new String[]{String.valueOf(carNum)}, null);
		// A null cursor or no matching summary row returns an empty VioInfo with no records set.
		// If several rows match, only the first is read.
		if(infoCur != null && infoCur.getCount() != 0) {
			infoCur.moveToFirst();
			info.setCarNum(infoCur.getString(infoCur.getColumnIndexOrThrow(VioInfoColumn.CAR_NUM)));
			info.setMoneyCount(infoCur.getString(infoCur.getColumnIndexOrThrow(VioInfoColumn.MONEY)));
			info.setPointCount(infoCur.getString(infoCur.getColumnIndexOrThrow(VioInfoColumn.POINT)));
			info.setRecordCount(infoCur.getString(infoCur.getColumnIndexOrThrow(VioInfoColumn.RECORD_COUNT)));
			
			//query records
			String where2 = RecordDataColumn.CAR_NUM + " = ?";
			String orderBy = RecordDataColumn.VIO_TIME + " DESC";
			Cursor dataCur = resolver.query(ProviderUris.recordDataUri, RecordDataColumn.getColumnArray(), where2, new String[]{String.valueOf(carNum)}, orderBy);
			dataCur.moveToFirst();
			// The array is sized from the cursor count, and the loop advances the cursor once per
			// slot so that index i matches cursor position i.
			RecordNewData[] datas = new RecordNewData[dataCur.getCount()];
			for(int i = 0; i < dataCur.getCount(); i ++) {
				RecordNewData data = new RecordNewData();
				data.setCar_number(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.CAR_NUM)));
				data.setFine(dataCur.getInt(dataCur.getColumnIndexOrThrow(RecordDataColumn.FINE)));
				data.setOfficer(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.OFFICER)));
				data.setPenalty(dataCur.getInt(dataCur.getColumnIndexOrThrow(RecordDataColumn.PENALTY)));
				data.setRecord_id(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.RECORD_ID)));
				data.setRemark(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.REMARK)));
				data.setViolation_id(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.VIO_ID)));
				data.setViolation_location(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.VIO_LOCAL)));
				data.setViolation_string(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.VIO_STRING)));
				data.setViolation_time(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.VIO_TIME)));
				data.setPayStatus(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.PAY_STATUS)));
				data.setDealStatus(dataCur.getString(dataCur.getColumnIndexOrThrow(RecordDataColumn.DEAL_STATUS)));

				//query the image urls
				String where3 = ImageUrlsColumn.RECORD_ID + " = ?";
				// One image query runs per record, so loading a car with N records costs N + 2
				// queries in all: one summary, one record list and N URL lookups.
				Cursor urlCur = resolver.query(ProviderUris.imageUrlsUri, ImageUrlsColumn.getColumnArray(), where3, new String[]{String.valueOf(data.getRecord_id())}, null);
				urlCur.moveToFirst();
				ImageUrls[] urls = new ImageUrls[urlCur.getCount()];
				for(int j = 0; j < urlCur.getCount(); j ++) {
					ImageUrls url = new ImageUrls();
					url.setImage_url(urlCur.getString(urlCur.getColumnIndexOrThrow(ImageUrlsColumn.URL)));
					urls[j] = url;
					urlCur.moveToNext();
				}
				urlCur.close();
				data.setImage_urls(urls);
				
				datas[i] = data;
				dataCur.moveToNext();
			}
			
			// Both outer cursors stay open until every record and its URLs are built, and are
			// closed only after that.
			info.setDatas(datas);
			
			infoCur.close();
			dataCur.close();
			
			return info;
		} else {
			if(infoCur != null) infoCur.close();
			return info;
		}
	}
}
