/*
 * Shows one shop's details, chosen by the static StateConstants.shopSource and shopId. onCreate
 * looks up the views and makes this activity the click handler for the header and two buttons. It
 * then either reads the shop from CarShopDao, shows it and sets the save star, or hands shopId to
 * SearchShopTask. showShop fills the text views, moves the correction, save and address buttons to
 * SearchInfoClickListener, and flattens the shop's attribute groups into name and value rows.
 * Static helpers that take the activity save or unsave the shop, open it on the map, and build,
 * show and send the correction feedback.
 */
package com.telveren.ecar.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.android.config.ConfigUtil;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.PrivateInfoAdapter;
import com.telveren.ecar.dao.CarShopDao;
import com.telveren.ecar.http.HttpInvoker;
import com.telveren.ecar.http.bean.CarShop;
import com.telveren.ecar.http.bean.FeedbackRequest;
import com.telveren.ecar.http.bean.FeedbackResponse;
import com.telveren.ecar.http.bean.InsResultBean;
import com.telveren.ecar.http.bean.NearbyBean;
import com.telveren.ecar.intent.bean.StateConstants;
import com.telveren.ecar.navigation.ActivityLauncher;
import com.telveren.ecar.ui.HeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop detail page. shopSource picks the source: 1 loads from CarShopDao by shopId, 2 runs
 * SearchShopTask with shopId. Any other value leaves the page empty.
 */
public class SearchInfoActivity extends BaseActivity implements View.OnClickListener {
	private HeadView headView;

	// 头部返回按钮
	private Button backButton;

	// 头部刷新
	private Button refreshButton;

	// 头部修正按钮
	private Button correctionButton;

	// 收藏按钮
	Button saveButton;
	// 名称
	private TextView nameText;

	// 地址按钮
	private Button addressButton;

	// 地址
	private TextView addressText;

	// 电话
	private TextView phoneText;

	// 商圈
	private TextView aroundText;

	private ListView attrList;

	// 是否被保存
	boolean saved;

	// 要展示的4s店
	CarShop shop;

	// 反馈问题标题
	String questionTitle;

	// 附加信息的问题
	EditText feedbackEdit;

	/**
	 * showFeedbackDialog assigns this edit and the two around it from the dialog layout, and
	 * commitFeedback reads all three, so the dialog must be shown before a commit.
	 */
	EditText versionEdit;

	EditText contactEdit;

	// 生成纠错反馈中附带的店铺信息
	static Spanned buildFeedbackText(SearchInfoActivity activity) {
		// A null shop gives an empty Spanned, so the dialog opens without a shop block. Otherwise
		// the block lists id, name, address, phone and surrounding building, each under a bold
		// label.
		return Html.fromHtml(activity.shop != null
				? "<br/><br/>" + activity.getString(R.string.shop_qtn_division) + "<br/><B>"
				+ activity.getString(R.string.shop_feedback_memo) + "</B><br/><STRONG>"
				+ activity.getString(R.string.shop_id_label) + ":</STRONG>" + activity.shop.getCar_shop_id()
				+ "<br/><STRONG>" + activity.getString(R.string.shop_name) + "\uff1a</STRONG>"
				+ activity.shop.getCar_shop_name() + "<br/><STRONG>" + activity.getString(R.string.shop_addr)
				+ "\uff1a</STRONG>" + activity.shop.getAddress() + "<br/><STRONG>"
				+ activity.getString(R.string.shop_phone) + "\uff1a</STRONG>" + activity.shop.getPhone()
				+ "<br/><STRONG>" + activity.getString(R.string.around_building) + "\uff1a</STRONG>"
				+ activity.shop.getAround_building() + "<br/>"
				: "");
	}

	// 弹出反馈对话框
	static void showFeedbackDialog(SearchInfoActivity activity, Spanned spanned) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.user_opinion, null);
		activity.contactEdit = (EditText) layout.findViewById(R.id.contact);
		activity.versionEdit = (EditText) layout.findViewById(R.id.version);
		// The version edit is prefilled from the software_ver config value and made unfocusable,
		// so the user cannot type into it.
		activity.versionEdit.setText(ConfigUtil.getValue("software_ver"));
		activity.versionEdit.setFocusable(false);
		activity.feedbackEdit = (EditText) layout.findViewById(R.id.feedback_content);
		activity.feedbackEdit.setLines(10);
		activity.feedbackEdit.setText(spanned);
		activity.feedbackEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.shop_feedback_title));
		builder.setView(layout);
		builder.setPositiveButton(R.string.user_opinion_sent, new SearchInfoSubmitListener(activity));
		builder.create().show();
	}

	// 提交反馈
	static void commitFeedback(SearchInfoActivity activity, String content, Long type) {
		FeedbackRequest request = new FeedbackRequest();
		FeedbackResponse response = new FeedbackResponse();
		// The title is the feedback text, trimmed, with every "-" removed. At 10 or more
		// characters it is cut to the first 10 plus "...", so both a 12-character and an exactly
		// 10-character text end in "...". The body is the content argument, not this text.
		activity.questionTitle = activity.feedbackEdit.getText().toString().trim().replaceAll("-", "");
		// 标题最多取前10个字符
		if (activity.questionTitle.length() >= 10) {
			activity.questionTitle = activity.questionTitle.substring(0, 10) + "...";
		}
		request.setQuestion_title(activity.questionTitle);
		request.setQuestion_content(content);
		request.setQuestion_type(type);
		// A contact or version that is empty after trimming is replaced by a fixed fallback
		// string.
		request.setContact("".equals(activity.contactEdit.getText().toString().trim()) ? "\u6682\u65e0"
				: activity.contactEdit.getText().toString().trim());
		request.setVersion("".equals(activity.versionEdit.getText().toString().trim()) ? "\u6682\u65e0"
				: activity.versionEdit.getText().toString().trim());
		try {
			// A null result from invoke counts as failure and anything else as success. Any
			// exception also shows the failure toast, so no error leaves this method.
			if (HttpInvoker.getInstance(activity).invoke("commitAdvice", request, response,
					activity.sessionBean.getReqCommon()) == null) {
				Toast.makeText(activity, R.string.feedback_fail, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, R.string.feedback_suc, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(activity, R.string.feedback_fail, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_info_activity);

		headView = (HeadView) findViewById(R.id.headview);

		correctionButton = (Button) findViewById(R.id.btn_correction);
		saveButton = (Button) findViewById(R.id.btn_search_info_shop_save);

		nameText = (TextView) findViewById(R.id.tv_search_info_shop_name);

		addressButton = (Button) findViewById(R.id.btn_search_info_shop_address);

		addressText = (TextView) findViewById(R.id.tv_search_info_shop_address);
		phoneText = (TextView) findViewById(R.id.tv_search_info_shop_phone);

		aroundText = (TextView) findViewById(R.id.tv_search_info_around_building);

		attrList = (ListView) findViewById(R.id.lv_shop_private_info);

		backButton = headView.getBtn_back();
		refreshButton = headView.getBtn_refresh();

		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);

		// Until showShop runs, correction and address clicks reach onClick, which acts only on the
		// back and refresh ids; showShop then moves them to SearchInfoClickListener.
		correctionButton.setOnClickListener(this);

		addressButton.setOnClickListener(this);

		// In both cases shopId is the id of the shop to show.
		switch (StateConstants.shopSource) {
		case 1:
			// Only this branch sets the shop field before showing it, and updateSaveState needs
			// that field.
			shop = new CarShopDao(this).findById(StateConstants.shopId);
			showShop(shop);
			updateSaveState();
			break;
		case 2:
			new SearchShopTask(this, this, StateConstants.shopId).execute();
			break;
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_head_back:
			finish();
			break;
		case R.id.btn_head_refresh:
			// Refresh reloads the same shop by shopId through SearchInfoShopTask.
			new SearchInfoShopTask(SearchInfoActivity.this, this,
					StateConstants.shopId).execute();
			break;

		}
	}

	// 显示shop对象
	final void showShop(CarShop shop) {
		// The parameter is not stored in the shop field, so callers that later use the save, map
		// or feedback helpers must set the field themselves.
		headView.setTitleText(shop.getCar_shop_name());

		correctionButton
				.setOnClickListener(new SearchInfoClickListener(this));
		saveButton.setOnClickListener(new SearchInfoClickListener(this));

		nameText.setText(shop.getCar_shop_name());

		addressButton.setOnClickListener(new SearchInfoClickListener(this));

		addressText.setText(shop.getAddress());
		phoneText.setText(shop.getPhone());
		aroundText.setText(shop.getAround_building());

		List list = new ArrayList();
		// A shop with no attribute groups returns here before any adapter is set, so the attribute
		// list keeps whatever it showed before.
		if (shop.getCar_shop_attr() == null
				|| shop.getCar_shop_attr().length == 0) {
			return;
		}
		// Each group adds a header row, the serve-type label with the group type, then one row per
		// attribute info with its name and value. Two groups with three and zero infos give 1 + 3
		// + 1 = 5 rows.
		for (int i = 0; i < shop.getCar_shop_attr().length; i++) {

			Map map = new HashMap();
			map.put("name",
					getResources().getString(R.string.shop_serve_type));
			map.put("value", shop.getCar_shop_attr()[i].getCar_shop_type());
			list.add(map);
			if (shop.getCar_shop_attr()[i].getCar_shop_attr_info() == null
					|| shop.getCar_shop_attr()[i].getCar_shop_attr_info().length == 0) {
				continue;
			}
			for (int j = 0; j < shop.getCar_shop_attr()[i]
					.getCar_shop_attr_info().length; j++) {
				map = new HashMap();
				map.put("name", shop.getCar_shop_attr()[i]
						.getCar_shop_attr_info()[j].getCar_shop_typeattr_name());
				map.put("value", shop.getCar_shop_attr()[i]
						.getCar_shop_attr_info()[j].getCar_shop_typearrt_value());
				list.add(map);
			}
		}
		// 使用PrivateInfoAdapter渲染ListView
		PrivateInfoAdapter adapter = new PrivateInfoAdapter(SearchInfoActivity.this, list);
		attrList.setAdapter(adapter);
	}

	// 更新收藏状态
	final void updateSaveState() {
		// Reads the shop field, not a parameter. The star and the saved flag show whether
		// CarShopDao holds a row with this shop's id.
		if (new CarShopDao(this).findById(shop.getCar_shop_id()) == null) {
			saveButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.star_unsave));
			saved = false;
		} else {
			saveButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.star_save));
			saved = true;
		}
	}

	// 取消收藏
	static void unsaveShop(SearchInfoActivity activity) {
		// The button is disabled while SearchEnableTask runs with argument 2. The flag and the
		// star flip at once without waiting for the task, and nothing here enables the button
		// again.
		activity.saveButton.setEnabled(false);
		new SearchEnableTask(activity, activity, activity.shop).execute(new Integer[]{Integer.valueOf(2)});
		activity.saved = false;
		activity.saveButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star_unsave));
	}

	// 收藏
	static void saveShop(SearchInfoActivity activity) {
		// Mirrors unsaveShop: SearchShopEnableTask runs with argument 1, and the flag and star
		// flip to saved at once.
		activity.saveButton.setEnabled(false);
		new SearchShopEnableTask(activity, activity, activity.shop).execute(new Integer[]{Integer.valueOf(1)});
		activity.saved = true;
		activity.saveButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star_save));
	}

	// 在地图上显示店铺位置
	static void showShopOnMap(SearchInfoActivity activity) {
		// Sends ECarMapActivity the "nearby" flag and a result holding one NearbyBean built from
		// the shop field. Latitude goes into local_x and longitude into local_y.
		Intent intent = new Intent(activity, ECarMapActivity.class);
		intent.putExtra("flag", "nearby");
		InsResultBean resultBean = new InsResultBean();
		NearbyBean nearbyBean = new NearbyBean();
		nearbyBean.setAddress(activity.shop.getAddress());
		nearbyBean.setName(activity.shop.getCar_shop_name());
		nearbyBean.setLocal_x(activity.shop.getLatitude());
		nearbyBean.setLocal_y(activity.shop.getLongitude());
		resultBean.add(nearbyBean);
		intent.putExtra("resultBean", resultBean);
		ActivityLauncher.launch(activity, intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
