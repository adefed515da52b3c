/*
 * Dispatches taps from a car row by view id. A row tap either leaves delete mode or opens the
 * violation list for that car, the logo opens an icon picker dialog, and the delete button asks
 * for confirmation before a DeleteTask runs. Row position indexes both the adapter's dataList and
 * CarDataHolder.carDataArray, so the two must stay in the same order.
 */
package com.telveren.ecar.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.activity.ViolationListActivity;
import com.telveren.ecar.http.bean.CarPngList;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.network.NetworkUtil;
import com.telveren.ecar.ui.IosGridView;

final class CarListClickListener implements View.OnClickListener {

	final CarListAdapter owner;

	int position;

	public CarListClickListener(CarListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// The row case fires only if the inflated row root carries the id car_list_item_bg.
		switch (view.getId()) {
		case R.id.car_list_item_bg:
			Button deleteButton = (Button) view
					.findViewById(R.id.btn_car_list_delete);
			// A visible delete button means a long press put the row in delete mode, so a tap
			// undoes that instead of navigating.
			if (deleteButton.getVisibility()==View.VISIBLE){
				
				view.setBackgroundResource(R.drawable.car_list_item);
				deleteButton.setVisibility(View.GONE);
				
				/*
				 * 调转到违章列表界面
				 */
			} else {
				// The selection is stored in static fields before the activity starts; position
				// indexes carDataArray in the same order as dataList.
				CarDataHolder.carData=CarDataHolder.carDataArray[position];
				CarInfoBean.isRefresh = false;
				CarInfoBean.isSave = true;
				// A saved car is queried without the form's last parameters, so a plug-in city
				// loads its plug-in and asks for the captcha.
				CarInfoBean.params = null;
				//set CarInfo from carData
				owner.fillCarInfo(CarDataHolder.carData);
				owner.context.startActivity(new Intent(
						owner.context, ViolationListActivity.class));
			}
			break;
		case R.id.iv_car_logo:
			int[] pncs = CarPngList.getPncList();
			PngGridAdapter pga = new PngGridAdapter(owner.context,
					pncs);
			// Grid and dialog are kept on the adapter so that CarPngPickListener can dismiss the
			// dialog after a pick.
			owner.pngGrid = new IosGridView(owner.context,
					pga, new CarPngPickListener(
							owner, position));
			owner.pngDialog = new AlertDialog.Builder(owner.context)
					.setView(owner.pngGrid).create();
			owner.pngDialog.show();
			break;
		// Without a network, only a toast is shown and nothing is deleted; cancelling the dialog
		// has no listener and just closes it.
		case R.id.btn_car_list_delete:
			// 增加有没有网络的判断
			if (NetworkUtil.isNetworkAvailable(owner.context)) {
				new AlertDialog.Builder(owner.context)
						.setPositiveButton(R.string.confirm,
								new DeleteConfirmListener(this))
						.setNegativeButton(R.string.cancel, null)
						.setTitle(R.string.del_remind)
						.setMessage(R.string.sure_del).create().show();
			} else {
				Toast.makeText(owner.context,
						R.string.data_right, 1000).show();
			}
			break;
		}

	}

}
