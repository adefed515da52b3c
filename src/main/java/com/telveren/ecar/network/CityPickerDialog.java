/*
 * Shows a dialog with two linked wheel lists: provinces, and the cities of the chosen province.
 * Listener classes in the same package write each wheel change into the package-private fields.
 * Confirm checks the chosen city, saves it to the session and hands it to the subclass through
 * onCitySelected.
 */
package com.telveren.ecar.network;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.MapValueSource;
import com.telveren.ecar.callback.PositionListener;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.dao.CityQuery;
import com.telveren.ecar.dao.DictionaryQuery;
import com.telveren.ecar.ui.IosListView;

import java.util.List;
import java.util.Map;

public abstract class CityPickerDialog implements View.OnClickListener {
	/**
	 * Lists of maps: provinces carry name and alias; cities carry name, code, vio_ref, area and
	 * plugin_mode.
	 */
	List provinces, cities;
	Context context;
	/**
	 * Current wheel positions, which start from the positions saved in the session.
	 */
	int provinceIndex, cityIndex;
	String provinceName, provinceAlias, cityName, cityCode, cityVioRef,
			cityArea;
	private IosListView provinceList;
	IosListView cityList;
	private Button cancelButton, confirmButton;
	private SessionBean sessionBean;
	private AlertDialog dialog;
	/**
	 * Field initializers run before the constructor body, so both listeners exist when they are
	 * attached to the lists.
	 */
	PositionListener provinceListener = new CityPickerProvinceListener(this);
	PositionListener cityListener = new CityPickerCityListener(this);
	MapValueSource cityAdapter;
	private View nameLayout;
	TextView codeView;
	int pluginMode;

	public CityPickerDialog(Context context) {
		super();
		this.context = context;
		sessionBean = SessionHelper.getSessionBean(context);
		// The saved province position must be a valid index into provinces, or the lookups below
		// throw.
		provinceIndex = sessionBean.getCity().getFirstPosition();
		cityIndex = sessionBean.getCity().getSecondPosition();
		provinces = CityQuery.getVioCities(context);
		dialog = new AlertDialog.Builder(context).create();
		View layout = LayoutInflater.from(context).inflate(R.layout.link_list,
				null);

		cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
		confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
		codeView = (TextView) layout.findViewById(R.id.city_name);
		nameLayout = layout.findViewById(R.id.city_name_layout);
		nameLayout.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		provinceList = (IosListView) layout.findViewById(R.id.province_list);
		cityList = (IosListView) layout.findViewById(R.id.city_list);

		provinceList.setAdapter(new MapValueSource(provinces,
				new String[] { "name" }));
		cities = CityQuery.getVioCitiesByAlias(context,
				(String) ((Map) provinces.get(provinceIndex)).get("alias"));
		cityAdapter = new MapValueSource(cities, new String[] { "name" });
		cityList.setAdapter(cityAdapter);

		provinceList.addChangingListener(provinceListener);
		cityList.addChangingListener(cityListener);
		// 初始化名称
		provinceName = (String) ((Map) provinces.get(provinceIndex))
				.get("name");
		provinceAlias = (String) ((Map) provinces.get(provinceIndex))
				.get("alias");
		// The city fields start from the first city of the list, so the province must have at
		// least one city.
		cityName = (String) ((Map) cities.get(0)).get("name");
		cityCode = (String) ((Map) cities.get(0)).get("code");
		cityVioRef = (String) ((Map) cities.get(0)).get("vio_ref");
		cityArea = (String) ((Map) cities.get(0)).get("area");
		// plugin_mode must hold digits, or parseInt throws and the dialog is never built.
		pluginMode = Integer.parseInt((String) ((Map) cities.get(0))
				.get("plugin_mode"));
		codeView.setText((CharSequence) ((Map) cities.get(0)).get("code"));

		provinceList.setCurrentItem(provinceIndex);
		cityList.setCurrentItem(cityIndex);

		// Back cannot cancel the dialog, so only the two buttons close it.
		dialog.setCancelable(false);
		dialog.setView(layout, 0, 0, 0, 0);
	}

	/**
	 * Any exception from showing is printed and swallowed, so callers never see it.
	 */
	public final void show() {
		try {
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

	/**
	 * Called after the choice has been saved to the session and before the dialog closes.
	 */
	public abstract void onCitySelected(String province, String city, String cityCode,
			String cityVioRef);

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_confirm:
			// A city is accepted only when the data dictionary has entries for its vio_ref.
			// Otherwise a toast is shown and the dialog stays open.
			if (DictionaryQuery.getDataDictionary(context, cityVioRef).size() > 0) {
				sessionBean.getCity().setFirstPosition(provinceIndex);
				sessionBean.getCity().setSecondPosition(cityIndex);
				// The label is the province name, two spaces, then the city name.
				sessionBean.getCity().setSelectedCity(
						provinceName + "  " + cityName);
				sessionBean.getCity().setCityCode(cityCode);
				sessionBean.getCity().setName(cityVioRef);
				sessionBean.getCity().setProvince(provinceAlias);
				sessionBean.getCity().setCarLocation(cityArea);
				sessionBean.getCity().setPluginMode(pluginMode);
				// The session is saved before the callback runs, so the callback already sees the
				// new city.
				SessionHelper.saveSessionBean(context, sessionBean);
				onCitySelected(provinceName, cityName, cityCode, cityVioRef);
				dismissDialog();
			} else {
				Toast.makeText(context, R.string.still_unsupport, 1000).show();
			}
			break;
		case R.id.btn_cancel:
			dismissDialog();
			break;

		default:
			break;
		}
	}
}
