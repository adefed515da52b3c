/*
 * Shows one violation record in detail: the car, time, place, reason, record id, fine, points,
 * handling and payment status, and officer. All the data comes from static holders,
 * CarDataHolder.carData for the car and RecordHolder.recordData for the record, which must be set
 * before this screen resumes. Views are looked up and filled in onResume. The address button opens
 * ECarMapActivity with flag "traffic". The agent button looks up the city's full name in the
 * violation-city content provider, stores it in CityParkingConfig and opens IllegalAgentActivity.
 */
package com.telveren.ecar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telveren.ecar.R;
import com.telveren.ecar.storage.DbColumns;
import com.telveren.ecar.intent.bean.CarDataHolder;
import com.telveren.ecar.intent.bean.CityParkingConfig;
import com.telveren.ecar.intent.bean.RecordHolder;
import com.telveren.ecar.config.ProviderUris;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.network.NetworkUtil;

/**
 * Features: 违章详细信息Activity
 */
public class ViolationInfoActivity extends BaseActivity implements View.OnClickListener {

	private HeadView headView;
	private Button backButton;
	private Button addressButton;
	private Button illegalAgentButton;

	private TextView carNoText;
	private TextView timeText;
	private TextView addressText;
	private TextView reasonText;
	private TextView violationIdText;
	private TextView fineText;
	private TextView scoreText;
	private TextView treatStatusText;
	private TextView payStatusText;
	private TextView officerText;

	// 创建
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_info_activity);
	}

	// 页面重载调用
	@Override
	protected void onResume() {
		super.onResume();
		headView = (HeadView) findViewById(R.id.headview);
		// 获取所有控件
		carNoText = (TextView) findViewById(R.id.tv_violation_info_car_no);
		timeText = (TextView) findViewById(R.id.tv_violation_info_time);
		addressText = (TextView) findViewById(R.id.tv_violation_info_address);
		reasonText = (TextView) findViewById(R.id.tv_violation_info_reason);
		violationIdText = (TextView) findViewById(R.id.tv_punish_info_violation_id);
		fineText = (TextView) findViewById(R.id.tv_punish_info_fine);
		scoreText = (TextView) findViewById(R.id.tv_punish_info_score);
		treatStatusText = (TextView) findViewById(R.id.tv_violation_treat_info_treat_status_score);
		payStatusText = (TextView) findViewById(R.id.tv_violation_treat_info_pay_status_score);
		officerText = (TextView) findViewById(R.id.tv_violation_treat_info_officer_score);
		addressButton = (Button) findViewById(R.id.btn_violation_info_address);
		illegalAgentButton = (Button) findViewById(R.id.btn_to_illegaAgen);

		backButton = headView.getBtn_back();
		// 设置侦听
		addressButton.setOnClickListener(this);
		illegalAgentButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		headView.removeBtn_refresh();
		// The plate is province + city letter + number; for example, "P", "B" and "12345" give
		// "PB12345". The same string is used for the title and for carNoText.
		headView.setTitleText(new StringBuffer().append(CarDataHolder.carData.getProvince())
				.append(CarDataHolder.carData.getCity_char())
				.append(CarDataHolder.carData.getCar_number()).toString());
		// 获取上一页面相关信息
		carNoText.setText(new StringBuffer().append(CarDataHolder.carData.getProvince())
				.append(CarDataHolder.carData.getCity_char())
				.append(CarDataHolder.carData.getCar_number()).toString());
		timeText.setText(RecordHolder.recordData.getViolation_time());
		addressText.setText(RecordHolder.recordData.getViolation_location());
		reasonText.setText(RecordHolder.recordData.getViolation_string());
		violationIdText.setText(RecordHolder.recordData.getRecord_id());
		// 获取罚金支持信息
		fineText.setText(RecordHolder.recordData.getFine() != null
				&& RecordHolder.recordData.getFine() != -1 ? RecordHolder.recordData.getFine()
				+ getString(R.string.yuan) : getString(R.string.un_support));
		scoreText.setText(RecordHolder.recordData.getPenalty() != null
				&& RecordHolder.recordData.getPenalty() != -1 ? RecordHolder.recordData.getPenalty()
				+ getString(R.string.fen) : getString(R.string.un_support));
		treatStatusText.setText(RecordHolder.recordData.getDealStatus());
		payStatusText.setText(RecordHolder.recordData.getPayStatus());
		officerText.setText(RecordHolder.recordData.getOfficer());

		// The agent button is shown only when a network is available, and this is checked again on
		// every resume.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			illegalAgentButton.setVisibility(View.GONE);
		} else {
			illegalAgentButton.setVisibility(View.VISIBLE);
		}
	}

	/** 点击事件的对应处理 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_violation_info_address:
			Intent intent = new Intent(ViolationInfoActivity.this, ECarMapActivity.class);
			intent.putExtra("flag", "traffic");
			startActivity(intent);

			break;
		case R.id.btn_to_illegaAgen:
			Intent illegalAgenIntent = new Intent(ViolationInfoActivity.this,
					IllegalAgentActivity.class);
			// The lookup key is the same province + city letter string shown on this screen.
			String cityCode = CarDataHolder.carData.getProvince() + CarDataHolder.carData.getCity_char();

			// The code is quoted inside the selection string itself, and no selection arguments
			// are passed.
			Cursor cursor = getContentResolver().query(ProviderUris.vioCityUri,
					DbColumns.violationCityColumns, "code = " + "'" + cityCode + "'",
					null, null);
			// The city column of the first matching row becomes the full name. No match stores an
			// empty string, so a name from an earlier lookup is not kept.
			if (cursor.moveToFirst()) {
				CityParkingConfig.cityFullName = cursor.getString(cursor
						.getColumnIndexOrThrow("city"));
			} else {
				CityParkingConfig.cityFullName = "";
			}
			cursor.close();
			illegalAgenIntent.putExtra("mark", "violation");
			startActivity(illegalAgenIntent);
			break;
		default:
			break;
		}

	}

}
