/*
 * Handles taps on the violation query screen: the save checkbox, the car type and city pickers,
 * the captcha image, the advert toggle, the query button and the bound car refresh. Each picker is
 * given this listener, so its callbacks reach the activity through it; the car type picker writes
 * its choice back into the saved session.
 */
package com.telveren.ecar.activity;

import android.view.View;

import com.telveren.ecar.R;
import com.telveren.ecar.task.CaptchaLoadTask;
import com.telveren.ecar.task.BoundCarQueryTask;
import com.telveren.ecar.dao.KeyValueQuery;
import com.telveren.ecar.ad2.ViolationPluginLoader;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.intent.bean.ViolationFactoryHolder;

import java.util.List;

final class ViolationClickListener implements View.OnClickListener {
	
	/**
	 * 所属Activity
	 */
	final ViolationActivity activity;

	/**
	 * 构造方法
	 * 
	 * @param activity 所属Activity
	 */
	ViolationClickListener(final ViolationActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		switch (view.getId()) {
		case R.id.cb_save_car_label:
			if (activity.saveCarCheckBox.isChecked()) {
				// The static CarInfoBean.isSave flag mirrors the checkbox. It is shared with
				// ViolationSaveDialogListener, which sets it to true.
				CarInfoBean.isSave = true;
			} else {
				CarInfoBean.isSave = false;
			}
			break;
		case R.id.tv_car_type: 
			//选择车辆类型
			List list = KeyValueQuery.getDataMap(activity, activity.sessionBean.getCity().getName());
			CarTypePicker carTypePicker = new CarTypePicker(this, activity, list, new String[]{"map_value"});
			carTypePicker.show();
			break;
		case R.id.tv_select_car_city: 
			//选择车辆所属的省份、城市
			CityPickListener carCityListener = new CityPickListener(this, activity);
			carCityListener.show();
			break;
		case R.id.code_image: 
			 // The plugin factory is reloaded on every tap and published to the static holder,
			 // even when it is null. A captcha load runs only when the factory is non-null.
			 activity.violationFactory = ViolationPluginLoader.loadFactory(activity);
			 ViolationFactoryHolder.factory = activity.violationFactory;
			 //打开对应插件时,刷新验证码图片
	            if(activity.violationFactory != null){
	            	new CaptchaLoadTask(activity.violationFactory, activity.captchaImage).execute(new String[]{});
	            }
			break;
        case R.id.btn_head_add:
        	//广告开关图标的切换
        	if(activity.expanded){
        		activity.expanded = false;
        		activity.toggleAdvertising();
        	}else{
        		activity.expanded = true;
        		activity.toggleAdvertising();
        	}
            break;
        case R.id.btn_inquiry:         	
            ViolationActivity.submitQuery(activity);
            break;
        case R.id.btn_head_refresh:
        	BoundCarQueryTask carBindTask = new BoundCarQueryTask(activity, activity.carListView); 
        	carBindTask.execute(new String[0]);
            break;
		}
	}
}
