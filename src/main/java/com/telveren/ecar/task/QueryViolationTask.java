/*
 * Queries a car's traffic violations in the background and shows the outcome. onPreExecute shows a
 * non-cancelable spinner, and doInBackground runs queryViolations, which sends
 * CarDataHolder.carData, may store or refresh the records in VioInfoStore, and reduces the reply
 * to one state code while filling the summary fields and adapter. onPostExecute dismisses the
 * spinner, resets CarInfoBean.isRefresh, then acts on the code. It may show the summary and list,
 * a toast, or a rebind dialog, or it may start BindCheckTask to load the city's query
 * configuration. Subclasses supply showResult.
 */
package com.telveren.ecar.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.adapter.ViolationListAdapter;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.VioInfoStore;
import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.database.bean.VioInfo;
import com.telveren.ecar.http.HttpFactory;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.http.bean.QueryViolationsReqNew;
import com.telveren.ecar.http.bean.QueryViolationsRespNew;
import com.telveren.ecar.http.bean.RecordNewData;
import com.telveren.ecar.http.bean.ResponseHeader;
import com.telveren.ecar.http.bean.ResponseInfo;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.intent.bean.RecordHolder;
import com.telveren.ecar.storage.DbColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章查询任务.
 */
public abstract class QueryViolationTask extends AsyncTask {

	/**
	 * Server result detail for bindRequiredState and errorState, shown in toasts here and by
	 * ErrorToastListener.
	 */
	String errorDetail;
	Context context;
	ListView listView;
	/**
	 * Used only to build the city code in the city-not-found case; the request itself is filled
	 * from CarDataHolder.carData.
	 */
	private CarDataNew carData;

	/**
	 * Summary strings filled in the background by queryViolations or buildRecords and passed to
	 * showResult in onPostExecute.
	 */
	private String recordCount;
	private String moneyText;
	private String pointText;
	
	private ProgressDialog progressDialog;
	private ViolationListAdapter adapter;
	
	private SessionBean session;
	
	/**
	 * Codes returned by queryViolations and switched on in onPostExecute. They are constant
	 * variables, which lets them serve as case labels, and they must stay distinct.
	 */
	private final int networkErrorState   = 1;
	private final int plainResultState    = 2;
	private final int loadedState		  = 3;
	private final int bindRequiredState   = 4;
	private final int errorState          = 5;
	private final int cityNotFoundState	  = 6;

	
	public QueryViolationTask(Context context, ListView listView, CarDataNew carData){
		this.context = context;
		this.listView = listView;
		this.carData = carData;
		session = SessionHelper.getSessionBean(context);
	}
	
	/**
	 * A send exception gives networkErrorState. A missing or empty resp_info, a nonzero r_code or
	 * null content gives plainResultState with no summary text set. Otherwise result_id 0 fills
	 * the records and summary, 6 gives bindRequiredState, 8 gives cityNotFoundState, and any other
	 * value gives errorState; 6 and any other value also keep result_detail.
	 */
	private Integer queryViolations(){
		QueryViolationsReqNew request = new QueryViolationsReqNew();
		QueryViolationsRespNew response = new QueryViolationsRespNew();
		request.setCar_data(CarDataHolder.carData);
		ResponseHeader responseHeader = null;
		Integer result = null;
		try {
			responseHeader = HttpFactory.createSender(context)
					  					.send("TRAFFIC_queryViolationsNew", request, response,
					  					   session.getReqCommon());
		} catch (Exception e) {
			Log.v("httpError", String.valueOf(e.getMessage()));
			return networkErrorState;
		}
		ResponseInfo[] responseInfos = responseHeader.getResp_info();
		if(responseInfos == null || responseInfos.length == 0){
			return plainResultState;
		}
		if(responseInfos[0].getR_code() != 0){
			return plainResultState;
		}
		QueryViolationsRespNew contentResp  = (QueryViolationsRespNew)responseInfos[0].getContent();
		if(contentResp == null){
			return plainResultState;
		}
		
		if(context == null){
			return result;
		}
		
		if(contentResp.getResult_id() == 0){
			this.recordCount = contentResp.getRecord_count();
			RecordHolder.recordsArray = contentResp.getRecord_data();
			
			//保存查询结果到本地
			if(CarInfoBean.isSave && !CarInfoBean.isRefresh)
			{
				saveRecords(contentResp);								
			}
			else if(CarInfoBean.isRefresh)
			{
				// A refresh deletes the stored records for this car number and saves the new ones
				// even when isSave is false. A save without a refresh only adds them.
				VioInfoStore store = new VioInfoStore(context);
				store.deleteVioInfo(contentResp.getCar_no());
				saveRecords(contentResp);
			}
			
			if(contentResp.getRecord_data() != null){
				RecordNewData [] datas =null;
				// When isSave is set, saveRecords has just run in one of the branches above, so
				// the list is read back from the store by car number rather than taken from the
				// reply.
				if(CarInfoBean.isSave)
				{
					VioInfoStore store = new VioInfoStore(context);
					VioInfo vioInfo = store.queryVioInfo(contentResp.getCar_no());
					datas =vioInfo.getDatas();
				}
				else
				{
					datas = contentResp.getRecord_data();
				}
				RecordHolder.recordsArray = datas;
				this.adapter = new ViolationListAdapter(this.context, buildRecords(datas));
				result = loadedState;
			}else{
				// With no record array, both totals read as zero, e.g. tra_poi_count + "0" + fen.
				// The state is plainResultState, so no list adapter is set.
				this.pointText  = context.getString(R.string.tra_poi_count)+0+context.getString(R.string.fen);
				this.moneyText = context.getString(R.string.tra_money_count)+0+context.getString(R.string.yuan);
				result = plainResultState;
			}
		}else if(contentResp.getResult_id() == 6){
			this.errorDetail = contentResp.getResult_detail();
			result = bindRequiredState;
		}else if(contentResp.getResult_id() == 8) {
			result = cityNotFoundState;
		} else
		{
			this.errorDetail = contentResp.getResult_detail();
			result = errorState;
		}
		
		return result;
	}
	
	/**
	 * Flattens each record into a map for ViolationListAdapter and totals points and fines as it
	 * goes. A null penalty or fine is stored as "-1" in the map but adds 0 to the total, and a
	 * null officer becomes "". E.g. fines 200, null and 50 give map values "200", "-1" and "50"
	 * and a money text of tra_money_count + 250 + yuan. A negative total is shown as 0.
	 */
	private List buildRecords(RecordNewData[] datas){
		List records = new ArrayList();
		List imageUrls = new ArrayList();
		int baseFen = 0;
		int baseMoney = 0;
		for(RecordNewData data : datas){
			imageUrls.add(data.getImage_urls());
			Map map = new HashMap();
			map.put("record_id", data.getRecord_id());
			map.put("car_number", data.getCar_number());
			map.put("violation_time", data.getViolation_time());
			map.put("violation_location", data.getViolation_location());
			map.put("violation_id", data.getViolation_id());
			map.put("violation_string", data.getViolation_string());
			map.put("penalty", (data.getPenalty()==null? "-1" : ""+data.getPenalty()));
			map.put("fine", (data.getFine()==null? "-1" : ""+data.getFine()));
			map.put("officer", (data.getOfficer()==null?"":data.getOfficer())+"");
			map.put("remark", data.getRemark());
			map.put("pay_status", data.getPayStatus());
			map.put("dealStatus", data.getDealStatus());
			baseFen += (data.getPenalty()==null? 0 : data.getPenalty());
			baseMoney += (data.getFine()==null? 0 : data.getFine());
			records.add(map);
		}
		int fen = baseFen<0?0:baseFen;
		int money = baseMoney<0?0:baseMoney;
		pointText  = context.getString(R.string.tra_poi_count)+fen+context.getString(R.string.fen);
		moneyText = context.getString(R.string.tra_money_count)+money+context.getString(R.string.yuan);
		return records;
	}
	
	/**
	 * Stores the reply under its car number with its records, its record count and ready-made
	 * money and point texts. Unlike in buildRecords, these totals are not clamped at zero, and a
	 * null record array stores zero totals.
	 */
	private void saveRecords(QueryViolationsRespNew contentResp)
	{
		VioInfoStore store = new VioInfoStore(context);
		VioInfo vioInfo = new VioInfo();
		vioInfo.setCarNum(contentResp.getCar_no());
		vioInfo.setDatas(contentResp.getRecord_data());
		String moneyCount;
		if(contentResp.getRecord_data() != null){
			RecordNewData[] datas = contentResp.getRecord_data();
			int money = 0;
			for(RecordNewData data : datas){
				money += (data.getFine()==null? 0 : data.getFine());
			}
			moneyCount = context.getString(R.string.tra_money_count)+money+context.getString(R.string.yuan);
		}else{
			moneyCount = context.getString(R.string.tra_money_count)+0+context.getString(R.string.yuan);
		}
		vioInfo.setMoneyCount(moneyCount);
		vioInfo.setPointCount(buildPointText(contentResp));
		vioInfo.setRecordCount(contentResp.getRecord_count());
		store.saveVioInfo(vioInfo);
	}
	
	/**
	 * Sums penalties with null counted as 0, e.g. 3, null and 2 give tra_poi_count + 5 + fen.
	 */
	private String buildPointText(QueryViolationsRespNew contentResp){
		String text = null;
		if(contentResp.getRecord_data() != null){
			RecordNewData[] datas = contentResp.getRecord_data();
			int fen = 0;
			for(RecordNewData data : datas){
				fen += (data.getPenalty()==null? 0 : data.getPenalty());
			}
			text = context.getString(R.string.tra_poi_count)+fen+context.getString(R.string.fen);
		}else{
			text = context.getString(R.string.tra_poi_count)+0+context.getString(R.string.fen);
		}
		return text;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return queryViolations();
	}

	@Override
	protected void onPostExecute(Object result) {
		Integer code = (Integer)result;
		
		// Dismissing fires ProgressDismissListener, whose cancel(true) comes only after
		// doInBackground has returned.
		if (progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		CarInfoBean.isRefresh = false; //刷新状态置为false
		
		switch(code){
			case plainResultState: showResult(recordCount, moneyText, pointText); break;
	  		case networkErrorState: Toast.makeText(this.context, R.string.network_error,
					  				1000).show();break;
	  		case loadedState:
	  			showResult(recordCount, moneyText, pointText);
	  			listView.setAdapter(this.adapter);
	  			// Compares exact class names, so only a ViolationListActivity itself, not a
	  			// subclass, gets updateNoDataView.
	  			if(this.context.getClass().getName().equals(ViolationListActivity.class.getName()))
	  			{
	  				((ViolationListActivity) this.context).updateNoDataView();
	  			}
	  			break;
	  		case bindRequiredState:
	  			// A saved car gets a rebind dialog whose confirm button runs RebindConfirmListener
	  			// and whose cancel button toasts errorDetail; an unsaved car gets only the toast.
	  			if(CarInfoBean.isSave)
	  			{
	  				AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
	  	  	    	builder.setMessage(this.context.getString(R.string.rebind)).setPositiveButton(
	  	  	    			   R.string.confirm,
	  	  	    			   new RebindConfirmListener(this)
				  			   ).setNegativeButton(
						   		  R.string.cancel, new ErrorToastListener(this)
						   		 ).show();
	  			}
	  			else
	  			{
			  		Toast.makeText(this.context, errorDetail, 1000).show();
	  			}
	  			break;
	  		case errorState:
	  			Toast.makeText(this.context, errorDetail, 1000).show();
	  			break;
	  		case cityNotFoundState:
	  			CarConfigLoadTask task = new BindCheckTask(this, this.context);
	  			// The city code is the province value followed directly by city_char, with no
	  			// separator. The first matching row's vio_ref, or "" when no row matches, is
	  			// passed to BindCheckTask, which decides how to rerun the query.
	  			String cityCode = String.valueOf(carData.getProvince()) + carData.getCity_char();
	  			// 按城市代码查出对应的违章查询配置
	  			Cursor cursor = context.getContentResolver().query(ProviderUris.vioCityUri,
	  					DbColumns.violationCityColumns, "code = ?", new String[]{cityCode}, null);
	  			task.execute(new String[]{cursor.moveToFirst()
	  					? cursor.getString(cursor.getColumnIndexOrThrow("vio_ref")) : ""});
	  			break;
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
        // If the spinner is dismissed while the query runs, this listener cancels the task and
        // allows interruption.
        progressDialog.setOnDismissListener(new ProgressDismissListener(this));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);        
        progressDialog.setMessage(context.getResources().getString(R.string.waiting_search2));
	    progressDialog.setMax(100);
	    progressDialog.setProgress(1);
	    progressDialog.setCancelable(false); // 不能点击对话框周围的区域关闭

	    if (!progressDialog.isShowing()) {
	       try {
	    	   progressDialog.show();
	       } catch (Exception e) {
	    	   e.printStackTrace();
	       }
		}
	    
	    super.onPreExecute();
	}
	
	/**
	 * 展示查询结果.
	 * @param recordCount
	 * @param moneyText
	 * @param pointText
	 */
	protected abstract void showResult(String recordCount, String moneyText, String pointText);
}
