/*
 * A deletion task whose onCarDeleted hook drops the confirmed row from both dataList and
 * CarDataHolder.carDataArray, keeping the two aligned by index, then refreshes the list.
 */
package com.telveren.ecar.adapter;

import android.content.Context;

import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.task.BindCarTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class DeleteTask extends BindCarTask {

	DeleteTask(DeleteConfirmListener deleteConfirmListener, Context context) {
		super(context);
		confirmListener = deleteConfirmListener;
	}

	final DeleteConfirmListener confirmListener;

	@Override
	protected final void onCarDeleted() {
		confirmListener.parentListener.owner.dataList.remove(confirmListener.parentListener.position);
		// Arrays.asList is fixed-size, so it is copied into an ArrayList before removing. The int
		// argument selects remove-by-index, not remove-by-object.
		List cars = new ArrayList(Arrays.asList(CarDataHolder.carDataArray));
		cars.remove(confirmListener.parentListener.position);
		CarDataHolder.carDataArray = (CarDataNew[]) cars.toArray(new CarDataNew[cars.size()]);
		// Rebinding rebuilds every row's listeners, so positions after the removed row shift down
		// by one.
		confirmListener.parentListener.owner.notifyDataSetChanged();
	}
}
