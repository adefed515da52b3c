/*
 * Runs a two-list dialog for picking a province and then one of its cities, starting from the
 * positions stored in the session's nearby city. Both lists are IosListViews, and the position
 * listeners attached to them hear of each change of position. The confirm button writes the chosen
 * indices and names back to the session, then passes the names to the subclass's onCitySelected.
 * Cancel only closes the dialog. The dialog is built whole in the constructor, and show only
 * displays it.
 */
package com.telveren.ecar.network;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MapValueSource;
import com.telveren.ecar.callback.PositionListener;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.CityQuery;
import com.telveren.ecar.ui.IosListView;

import java.util.List;
import java.util.Map;

public abstract class CityPicker implements View.OnClickListener {
	List provinces, cities;
	Context context;
	int provinceIndex, cityIndex;
	String provinceName, cityName;
	private boolean persistSelection;
	private IosListView provinceList;
	IosListView cityList;
	private Button cancelButton, confirmButton;
	private SessionBean sessionBean;
	private AlertDialog dialog;
	/**
	 * Attached to the lists only after both adapters are set; IosListView calls them only when a
	 * position actually changes.
	 */
	PositionListener provinceListener = new NearbyProvinceListener(this);
	PositionListener cityListener = new NearbyCityListener(this);
	MapValueSource cityAdapter;

	public CityPicker(Context context) {
		super();
		this.context = context;
		this.persistSelection = true;
		sessionBean = SessionHelper.getSessionBean(context);
		// The stored indices must lie inside the province and city lists, or the get calls below
		// throw.
		provinceIndex = sessionBean.getNearbyCity().getFirstSelected();
		cityIndex = sessionBean.getNearbyCity().getSecondSelected();
		provinces = CityQuery.getSearchCities(context);
		dialog = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(R.layout.link_list,
				null);

		cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
		confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		provinceList = (IosListView) layout.findViewById(R.id.province_list);
		cityList = (IosListView) layout.findViewById(R.id.city_list);

		provinceList.setAdapter(new MapValueSource(provinces,
				new String[] { "name" }));
		// The city list is loaded from the alias of the stored province.
		cities = CityQuery.getSearchCitiesByAlias(context,
				(String) ((Map) provinces.get(provinceIndex)).get("alias"));
		cityAdapter = new MapValueSource(cities, new String[] { "name", "alias" });
		cityList.setAdapter(cityAdapter);

		provinceList.addChangingListener(provinceListener);
		cityList.addChangingListener(cityListener);
		// 初始化名称
		provinceName = (String) ((Map) provinces.get(provinceIndex))
				.get("name");
		cityName = (String) ((Map) cities.get(cityIndex)).get("name");

		// setCurrentItem ignores a list with no adapter, so the adapters must be set first; with a
		// stored index of 0 no listener fires, since 0 is already current.
		provinceList.setCurrentItem(provinceIndex);
		cityList.setCurrentItem(cityIndex);

		// Not cancelable, so only the two buttons close the dialog.
		dialog.setCancelable(false);
		dialog.setView(layout, 0, 0, 0, 0);
	}

	public final void show() {
		try {
			// Any exception from showing is printed and swallowed, so callers go on.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	private void dismissDialog() {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	public abstract void onCitySelected(String province, String city);

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_cancel:
			dismissDialog();
			break;
		case R.id.btn_confirm:
			// Always true here, so each confirm stores the choice in the session.
			if (persistSelection) {
				sessionBean.getNearbyCity().setFirstSelected(provinceIndex);
				sessionBean.getNearbyCity().setSecondSelected(cityIndex);
				// Equal names are stored once, e.g. province "A" and city "A" give "A", while "A"
				// and "B" give "A  B", with two spaces.
				if (provinceName.equals(cityName)) {
					sessionBean.getNearbyCity().setName(provinceName);
				} else {
					sessionBean.getNearbyCity().setName(
							provinceName + "  " + cityName);
				}
				sessionBean.getNearbyCity().setServiceCity(cityName);
				SessionHelper.saveSessionBean(context, sessionBean);
			}
			// Called after the session is saved and before the dialog closes.
			onCitySelected(provinceName, cityName);
			dismissDialog();
			break;

		default:
			break;
		}
	}
}
