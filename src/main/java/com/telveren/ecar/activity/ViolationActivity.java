/*
 * Traffic-violation query screen: a form whose visible fields depend on the selected city's rules,
 * plus a saved-car list that alternates with a rotating ad banner. onCreate finds the views,
 * attaches ViolationClickListener instances and starts a ViolationDataTask for the session's city.
 * refreshInputFields then shows only the fields whose option numbers the city requires.
 * submitQuery checks each required field in the order of session.getViewStatus(), stores the query
 * in the static CarInfoBean, and opens ViolationListActivity either directly or through a save
 * dialog. onResume checks the network and starts a ViolationRefreshTask to reload the car list.
 */
package com.telveren.ecar.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.ad.AdRotationThread;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.common.SessionHelper;
import com.telveren.ecar.http.bean.AdditionalData;
import com.telveren.ecar.http.bean.CarDataNew;
import com.telveren.ecar.http.bean.SelectedCity;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CarInfoBean;
import com.telveren.ecar.intent.bean.ViolationFactoryHolder;
import com.telveren.ecar.ad2.ViolationPluginLoader;
import com.telveren.ecar.plugins.violation.base.ViolationFactory;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarInfo;
import com.telveren.ecar.plugins.violation.base.bean.TrafficCarNumber;
import com.telveren.ecar.task.CaptchaLoadTask;
import com.telveren.ecar.task.CarListLoadTask;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.ToolView;
import com.telveren.ecar.ui.TopAdvertisingView;
import com.telveren.ecar.network.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Features: 违章首页Activity
 */
public class ViolationActivity extends BaseActivity {

	/** 头部 */
	private HeadView headView;
	private Button addButton;
	private Button refreshButton;
	private ToolView toolView;

	/** 记录列表 */
	ListView carListView;
	private AdRotationThread adRotator;
	private TopAdvertisingView topAdvertisingView;
	private ViewPager adViewPager;
	private ViewGroup adDotContainer;
	private View adBackgroundView;
	private ViolationAdvertisingPagerAdapter adPagerAdapter;
	private ScrollView registerScrollView;

	/**
	 * Chooses the branch in toggleAdvertising: false shows the banner and starts rotation, and
	 * true shows the registration form and stops it. No code in this class assigns it.
	 */
	boolean expanded = false;

	/** 输入项 */
	private View engineNoFieldView;
	private View idCardFieldView;
	private View registerFieldView;
	private View imageCodeView;
	ImageView captchaImage;
	EditText imageCodeEdit;
	ViolationFactory violationFactory;

	// 选定输入项
	private View carNoView;
	private View carTypeView;
	private View carDistinguishNoView;
	/**
	 * Holds all seven option-controlled field containers, so refreshInputFields can hide every one
	 * before showing the required ones.
	 */
	private List fieldViews;

	TextView cityText;
	TextView cityCodeText;
	TextView carTypeText;
	EditText carNoEdit;
	EditText carDistinguishNoEdit;
	EditText engineNoEdit;
	EditText idCardNoEdit;
	EditText registerNoEdit;

	CheckBox saveCarCheckBox;
	private Button inquiryButton;
	private CarListLoadTask carListTask;

	/** 切换广告与车辆登记页面 */
	final void toggleAdvertising() {
		if (expanded) {
			registerScrollView.setVisibility(View.VISIBLE);
			adDotContainer.removeAllViews();
			topAdvertisingView.setVisibility(View.GONE);
			addButton.setBackgroundResource(R.drawable.button_scissors);
			// The stopped thread is not reused: the other branch creates a new adapter and
			// AdRotationThread from AdPreloader.carListAds each time the banner is shown.
			adRotator.stopRotation();
		} else {
			registerScrollView.setVisibility(View.GONE);
			topAdvertisingView.setVisibility(View.VISIBLE);
			adPagerAdapter = new ViolationAdvertisingPagerAdapter(this, AdPreloader.carListAds);
			adRotator = new AdRotationThread(this, adViewPager, null, adPagerAdapter,
					adBackgroundView, "ecar_vio_carlist_area");
			adRotator.start();
			addButton.setBackgroundResource(R.drawable.button_plus);
		}
	}

	/** 在参数中传入条件 */
	final void openViolationList() {
		CarInfoBean.isSave = false;
		// Builds the query car from the static CarInfoBean fields filled by submitQuery, and hands
		// it to the list screen through the static CarDataHolder rather than as Intent extras.
		CarDataNew carData = new CarDataNew();
		carData.setAdditional_data(CarInfoBean.addis);
		carData.setCar_number(CarInfoBean.carNumber);
		carData.setCity_char(CarInfoBean.cityChar);
		carData.setProvince(CarInfoBean.province);
		CarDataHolder.carData = carData;
		startActivity(new Intent(ViolationActivity.this, ViolationListActivity.class));
	}

	/** 校验输入项并保存查询条件 */
	static void submitQuery(ViolationActivity activity) {
		// The session is read again from SessionHelper before validation, so the checks use the
		// city that is stored now.
		activity.session = SessionHelper.getSessionBean(activity);
		String province = activity.session.getCity().getProvince();
		// The city letter is the city code with the province removed; for example, province "P"
		// and city code "PB" give "B".
		String cityChar = activity.session.getCity().getCityCode().replace(province, "");
		String carNumber = activity.carNoEdit.getText().toString();
		String carIdNo = activity.carDistinguishNoEdit.getText().toString();
		String engineNo = activity.engineNoEdit.getText().toString();
		String idCardNo = activity.idCardNoEdit.getText().toString();
		String registerNo = activity.registerNoEdit.getText().toString();
		String carType = activity.carTypeText.getText().toString();
		String imageCode = activity.imageCodeEdit.getText().toString();
		// There is one slot per view-status entry. Filled entries are packed from index 0 by i.
		// Codes that add no data, such as 1, 7 and unknown codes, leave slots null until the
		// padding loop below.
		AdditionalData[] datas = new AdditionalData[activity.session.getViewStatus().size()];
		if (carNumber != null && !carNumber.equals("")) {
			// The plate must be 4 or 5 characters drawn from A-Z, digits and underscore; for
			// example, "AB123" passes and "AB12345" fails.
			if (Pattern.compile("^[A-Z_0-9]{4,5}+$").matcher(carNumber).matches()) {
				Iterator iterator = activity.session.getViewStatus().iterator();
				int i = 0;
				while (iterator.hasNext()) {
					// Each required option is checked in turn. The first missing or malformed
					// value shows a toast and returns before any CarInfoBean field below is
					// written. Only imageCode, set by option 7, may already have been stored.
					switch ((Integer) iterator.next()) {
					case 2:
						if (carIdNo != null && !carIdNo.equals("")) {
							Matcher matcher = Pattern.compile(
									"^\\w{" + activity.session.getCity().getCarIdLen() + "}$")
									.matcher(carIdNo);
							// The VIN length is enforced only when the city's length is nonzero
							// and below 10; otherwise any non-empty value is accepted. For
							// example, a length of 6 builds ^\w{6}$, so "A12345" passes and
							// "A1234" fails.
							if (activity.session.getCity().getCarIdLen() != 0
									&& activity.session.getCity().getCarIdLen() < 10
									&& !matcher.matches()) {
								Toast.makeText(activity, R.string.car_id_error, 1000).show();
								return;
							}
							AdditionalData data = new AdditionalData();
							data.setData_name("carIdNo");
							data.setData_value(carIdNo);
							datas[i] = data;
							i++;
							continue;
						}
						Toast.makeText(activity, R.string.car_id_null, 1000).show();
						return;
					case 3:
						if (engineNo != null && !engineNo.equals("")) {
							// The engine number uses the same rule as the VIN: an exact count of
							// word characters, checked only for a nonzero length below 10.
							if (activity.session.getCity().getEngineLen() != 0
									&& activity.session.getCity().getEngineLen() < 10
									&& !Pattern.compile("^\\w{"
											+ activity.session.getCity().getEngineLen() + "}$")
											.matcher(engineNo).matches()) {
								Toast.makeText(activity, R.string.engine_no_error, 1000).show();
								return;
							}
							AdditionalData data = new AdditionalData();
							data.setData_name("engineNo");
							data.setData_value(engineNo);
							datas[i] = data;
							i++;
							continue;
						}
						Toast.makeText(activity, R.string.engine_no_null, 1000).show();
						return;
					// The car type needs no input; its value comes from the session city's car
					// type value.
					case 4: {
						AdditionalData data = new AdditionalData();
						data.setData_name("numberType");
						data.setData_value(activity.session.getCity().getCarTypeValue());
						datas[i] = data;
						i++;
						continue;
					}
					case 5:
						if (idCardNo != null && !idCardNo.equals("")) {
							AdditionalData data = new AdditionalData();
							data.setData_name("idcardNo");
							data.setData_value(idCardNo);
							datas[i] = data;
							i++;
							continue;
						}
						Toast.makeText(activity, R.string.id_car_no_null, 1000).show();
						return;
					case 6:
						if (registerNo != null && !registerNo.equals("")) {
							AdditionalData data = new AdditionalData();
							data.setData_name("regcardNo");
							data.setData_value(registerNo);
							datas[i] = data;
							i++;
							continue;
						}
						Toast.makeText(activity, R.string.register_no_null, 1000).show();
						return;
					case 7:
						// The captcha text goes straight into CarInfoBean and takes no data slot.
						if (imageCode != null && !imageCode.equals("")) {
							CarInfoBean.imageCode = imageCode;
							continue;
						}
						Toast.makeText(activity, R.string.image_code_null, 1000).show();
						return;
					default:
						continue;
					}
				}
				// 未填充的附加数据用空值补齐
				for (int j = 0; j < datas.length; j++) {
					if (datas[j] == null) {
						AdditionalData data = new AdditionalData();
						data.setData_name("");
						data.setData_value("");
						datas[j] = data;
					}
				}
				CarInfoBean.province = province;
				CarInfoBean.cityChar = cityChar;
				CarInfoBean.carNumber = carNumber;
				CarInfoBean.bindOp = 0;
				CarInfoBean.isRefresh = true;
				CarInfoBean.addis = datas;
				CarInfoBean.carType = carType;
				TrafficCarInfo info = new TrafficCarInfo();
				info.setTrafficCarNumber(new TrafficCarNumber(CarInfoBean.province,
						CarInfoBean.cityChar, CarInfoBean.carNumber));
				// Copies the known entries into TrafficCarInfo; padding entries match none of the
				// tests. The numberType test uses endsWith, so any name ending in "numberType"
				// also matches.
				for (AdditionalData data : CarInfoBean.addis) {
					if (data != null) {
						if (data.getData_name().equals("carIdNo")) {
							info.setVin(data.getData_value());
						} else if (data.getData_name().equals("engineNo")) {
							info.setEngine(data.getData_value());
						} else if (data.getData_name().endsWith("numberType")) {
							info.setNumberType(data.getData_value());
						}
					}
				}
				CarInfoBean.info = info;
				Map map = new HashMap();
				map.put("imagecode", activity.imageCodeEdit.getText().toString());
				CarInfoBean.params = map;
				// With save ticked, the dialog's two listeners decide what happens next and this
				// method returns without opening the list; otherwise the list opens at once.
				if (activity.saveCarCheckBox.isChecked()) {
					new AlertDialog.Builder(activity)
							.setPositiveButton(R.string.save, new ViolationSaveDialogListener(activity))
							.setNegativeButton(R.string.unsave, new ViolationDialogListener(activity))
							.setMessage(R.string.save_warn).setTitle(R.string.save_remind)
							.create().show();
					return;
				}
				activity.openViolationList();
				return;
			}
			// Only a plate that fails the pattern reaches this line; an empty plate takes the else
			// branch.
			Toast.makeText(activity, R.string.car_no_error, 1000).show();
		} else {
			Toast.makeText(activity, R.string.car_no_null, 1000).show();
		}
	}

	/** 通过选项数字来显示，输入框 */
	public final void refreshInputFields(List optionArray) {
		// The session is read again so the city texts and hints come from the city that is stored
		// now.
		session = SessionHelper.getSessionBean(this);
		SelectedCity city = session.getCity();
		// 全部的框都不显示，只显示需要选项的框
		for (Iterator field = fieldViews.iterator(); field.hasNext();) {
			((View) field.next()).setVisibility(View.GONE);
		}
		// 开始删选每个框的可见性
		for (Iterator iterator = optionArray.iterator(); iterator.hasNext();)
			switch (((Integer) iterator.next()).intValue()) {
			// Option numbers match those in submitQuery: 1 plate, 2 VIN, 3 engine, 4 car type, 5
			// ID card, 6 registration, 7 captcha. Any other number shows nothing.
			case 1:
				carNoView.setVisibility(View.VISIBLE);
				break;

			case 2:
				carDistinguishNoView.setVisibility(View.VISIBLE);
				break;

			case 3:
				engineNoFieldView.setVisibility(View.VISIBLE);
				break;

			case 4:
				carTypeView.setVisibility(View.VISIBLE);
				break;

			case 5:
				idCardFieldView.setVisibility(View.VISIBLE);
				break;

			case 6:
				registerFieldView.setVisibility(View.VISIBLE);
				break;

			case 7:
				imageCodeView.setVisibility(View.VISIBLE);
				// Option 7 loads the violation plugin factory, shares it through
				// ViolationFactoryHolder, and starts loading a captcha image into captchaImage.
				violationFactory = ViolationPluginLoader.loadFactory(this);
				ViolationFactoryHolder.factory = violationFactory;
				(new CaptchaLoadTask(violationFactory, captchaImage)).execute(new String[0]);
				break;
			}

		// 输入框
		carNoEdit.setText("");
		// Each call empties all the inputs, so values typed before a refresh are discarded.
		carDistinguishNoEdit.setText("");
		engineNoEdit.setText("");
		carNoEdit.setText("");
		idCardNoEdit.setText("");
		imageCodeEdit.setText("");
		registerNoEdit.setText("");

		// 设置提示语
		cityText.setText(city.getSelectedCity());
		// The full city code is the province plus the city letter that submitQuery later splits
		// back out.
		cityCodeText.setText(city.getCityCode());

		carNoEdit.setHint(city.getCarNumHint());

		carTypeText.setText(city.getCarType());

		carDistinguishNoEdit.setHint(city.getCarIdNoHint());

		engineNoEdit.setHint(city.getEngineNoHint());

		idCardNoEdit.setHint(city.getIdCardHint());

		registerNoEdit.setHint(city.getRegcardNoHint());
	}

	/** 查询按钮是否可用 */
	public final void setInquiryEnabled(boolean enabled) {
		// onResume also sets this button's enabled state from network availability.
		inquiryButton.setEnabled(enabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_activity);

		// 获取头部
		headView = (HeadView) findViewById(R.id.headview);
		headView.removeBtn_back();
		headView.addBtn_add();
		addButton = headView.getBtn_add();
		refreshButton = headView.getBtn_refresh();

		toolView = (ToolView) findViewById(R.id.toolview);
		// A "mark" extra is required: without one getStringExtra returns null and this call
		// throws. Only the value "tool" shows the tool view.
		if (!getIntent().getStringExtra("mark").equals("tool")) {
			toolView.setVisibility(View.GONE);
		} else {
			toolView.setVisibility(View.VISIBLE);
		}

		// 车辆列表
		carListView = (ListView) findViewById(R.id.lv_car_list);
		// 置顶背景
		adBackgroundView = findViewById(R.id.ad_background);
		// 置顶广告
		topAdvertisingView = (TopAdvertisingView) findViewById(R.id.top_advertising);
		// 请设置查询车辆页面
		registerScrollView = (ScrollView) findViewById(R.id.car_register_scroll);
		// 广告轮播
		adViewPager = (ViewPager) topAdvertisingView.findViewById(R.id.vp_top_advertising);
		adDotContainer = (ViewGroup) topAdvertisingView.findViewById(R.id.top_advertising_dot_page);

		// 选定输入项
		carNoView = findViewById(R.id.layout_car_no);
		carTypeView = findViewById(R.id.layout_car_type);
		carDistinguishNoView = findViewById(R.id.layout_car_distinguish_no);

		engineNoFieldView = findViewById(R.id.layout_car_engine_no);
		idCardFieldView = findViewById(R.id.layout_id_cards_no);
		registerFieldView = findViewById(R.id.layout_register_no);
		imageCodeView = findViewById(R.id.layout_image_code);
		captchaImage = (ImageView) imageCodeView.findViewById(R.id.code_image);
		imageCodeEdit = (EditText) imageCodeView.findViewById(R.id.et_image_code);
		fieldViews = new ArrayList();
		fieldViews.add(carNoView);
		fieldViews.add(carTypeView);
		fieldViews.add(carDistinguishNoView);
		fieldViews.add(engineNoFieldView);
		fieldViews.add(idCardFieldView);
		fieldViews.add(registerFieldView);
		fieldViews.add(imageCodeView);

		cityText = (TextView) findViewById(R.id.tv_select_car_city);
		cityCodeText = (TextView) findViewById(R.id.tv_car_no);

		carNoEdit = (EditText) findViewById(R.id.et_car_no);
		carTypeText = (TextView) findViewById(R.id.tv_car_type);
		// AllCaps upper-cases typed letters, which the plate pattern in submitQuery needs.
		carNoEdit.setFilters(new InputFilter[] { new android.text.InputFilter.AllCaps() });
		carDistinguishNoEdit = (EditText) findViewById(R.id.et_car_distinguish_no);
		carDistinguishNoEdit.setFilters(new InputFilter[] { new android.text.InputFilter.AllCaps() });

		engineNoEdit = (EditText) findViewById(R.id.et_car_engine_no);
		engineNoEdit.setFilters(new InputFilter[] { new android.text.InputFilter.AllCaps() });

		idCardNoEdit = (EditText) findViewById(R.id.et_id_cards_no);
		idCardNoEdit.setFilters(new InputFilter[] { new android.text.InputFilter.AllCaps() });

		registerNoEdit = (EditText) findViewById(R.id.et_register_no);
		registerNoEdit.setFilters(new InputFilter[] { new android.text.InputFilter.AllCaps() });
		saveCarCheckBox = (CheckBox) findViewById(R.id.cb_save_car_label);
		inquiryButton = (Button) findViewById(R.id.btn_inquiry);

		// All click handling for these views is in ViolationClickListener, and each view gets its
		// own instance that holds this activity.
		addButton.setOnClickListener(new ViolationClickListener(this));
		carTypeText.setOnClickListener(new ViolationClickListener(this));
		refreshButton.setOnClickListener(new ViolationClickListener(this));
		captchaImage.setOnClickListener(new ViolationClickListener(this));

		// 设置广告和车辆记录
		toggleAdvertising();

		// toggleAdvertising has just run with expanded false, so the banner is showing and
		// adRotator exists for onDestroy. The data task gets the session city's name.
		session = SessionHelper.getSessionBean(this);
		// 按当前城市加载数据
		(new ViolationDataTask(this, this)).execute(new String[] { session.getCity().getName() });

	}

	@Override
	protected void onDestroy() {
		// adRotator is set by the toggleAdvertising call in onCreate.
		adRotator.stopRotation();
		super.onDestroy();
	}

	// 退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the key still goes on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	// Back on the form after a saved car's query, which put that car's city rules into the session:
	// the form's own city rules are loaded again.
	@Override
	protected void onRestart() {
		super.onRestart();
		// The session is read again first, so the task gets the name of the city that is stored
		// now.
		session = SessionHelper.getSessionBean(this);
		(new ViolationDataTask(this, this)).execute(new String[] { session.getCity().getName() });
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 页面重载查看是否可以刷新
	@Override
	protected void onResume() {
		// With no network, the refresh button is removed and the inquiry button disabled; the
		// car-list task below still runs.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			headView.removeBtn_refresh();
			inquiryButton.setEnabled(false);
		} else {
			headView.addBtn_refresh();
			inquiryButton.setEnabled(true);
		}

		// A new task is built on every resume, and carListTask keeps only the latest one.
		carListTask = new ViolationRefreshTask(this, this, carListView);
		carListTask.execute(new String[] {});

		headView.setTitleText(R.string.violation_title);

		// These listeners are attached here rather than in onCreate, so every resume installs new
		// ViolationClickListener objects.
		cityText.setOnClickListener(new ViolationClickListener(this));
		saveCarCheckBox.setOnClickListener(new ViolationClickListener(this));
		inquiryButton.setOnClickListener(new ViolationClickListener(this));
		super.onResume();
	}

}
