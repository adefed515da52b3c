/*
 * Runs once the car configuration has loaded and picks how to retry the violation query. If
 * CarInfoBean.params is absent, it loads the plugin factory, stores it in ViolationFactoryHolder
 * and, for a step-1 factory, shows the image code dialog. If params is set, it starts
 * BindQueryTask.
 */
package com.telveren.ecar.task;

import android.content.Context;

import com.telveren.ecar.ad2.ViolationPluginLoader;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.intent.bean.ViolationFactoryHolder;
import com.telveren.ecar.plugins.violation.base.ViolationFactory;

import java.util.List;

/**
 * 配置加载完成后，按需弹出验证码或直接重新查询.
 */
final class BindCheckTask extends CarConfigLoadTask{
	final QueryViolationTask owner;
	
	BindCheckTask(QueryViolationTask task, Context context){
		super(context);
		this.owner = task;
	}
	
	@Override
	protected final void onViewStatusLoaded(List viewStatus) {
		if(CarInfoBean.params==null){
			ViolationFactory factory = ViolationPluginLoader.loadFactory(owner.context);
			ViolationFactoryHolder.factory = factory;
			if(factory != null){
				// If the factory is null or its step is not 1, nothing further happens and the
				// query is not retried.
				int stepNo = factory.step();
				if(stepNo == 1 && CarInfoBean.params == null){
					new ImageCodeDialog(this, owner.context).show();
				}
			}
		}else{
			new BindQueryTask(this, owner.context, owner.listView).execute(new String[0]);
		}
	}
}
