/*
 * Runs the home screen: a top advertising banner, a paged grid of function icons with page dots,
 * and an exit confirmation on BACK. onCreate only looks up the views. onResume does the work each
 * time the screen comes back: it starts MenuIconTask to fill the pager and dots, raises a
 * notification for new push-text ads, and starts a new ad rotation thread. onPause clears the dots
 * and stops that thread, so every resume/pause pair makes and stops one rotator.
 */
package com.telveren.ecar.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.telveren.ecar.R;
import com.telveren.ecar.ad.AdInfoCaches;
import com.telveren.ecar.ad.AdPreloader;
import com.telveren.ecar.ad.AdRotationThread;
import com.telveren.ecar.adapter.ViolationAdvertisingPagerAdapter;
import com.telveren.ecar.dao.AdStatusDao;
import com.telveren.ecar.database.bean.KeyWeight;
import com.telveren.ecar.http.bean.AdvInfo;
import com.telveren.ecar.http.bean.AdvPageArea;
import com.telveren.ecar.task.MenuIconTask;
import com.telveren.ecar.ui.HeadView;
import com.telveren.ecar.ui.TopAdvertisingView;

import java.util.List;

/**
 * 主页面
 */
public class HomeActivity extends BaseActivity {
	private ViewPager functionPager;
	private ViewGroup dotContainer;
	private HeadView headView;
	private AdRotationThread adRotator;
	private View adBackground;
	private ViolationAdvertisingPagerAdapter adapter;
	private ViewPager adPager;
	private TopAdvertisingView topAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_activity);
		headView = (HeadView) this.findViewById(R.id.headview);
		headView.removeBtn_refresh();
		headView.removeBtn_back();
		topAd = (TopAdvertisingView) this.findViewById(R.id.top_advertising);
		adPager = (ViewPager) topAd.findViewById(R.id.vp_top_advertising);
		adBackground = topAd.findViewById(R.id.ad_background);
		headView.setTitleText(R.string.app_name);
		functionPager = (ViewPager) this.findViewById(R.id.vp_app_function);
		dotContainer = (ViewGroup) this
				.findViewById(R.id.app_function_dot_page);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activitymenu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The rotator is created in onResume, so it is null if the activity never resumed.
		if (adRotator != null) adRotator.stopRotation();
		super.onDestroy();
	}

	private AlertDialog.Builder exitDialog;

	@Override
	protected final void confirmExit() {
		// Confirming goes to HomeConfirmListener and cancelling to HomeDialogListener, both given
		// this activity.
		exitDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.prompt)
				.setMessage(R.string.isExit)
				.setPositiveButton(R.string.ok, new HomeConfirmListener(this))
				.setNegativeButton(R.string.cancel, new HomeDialogListener(this));
		exitDialog.create();
		exitDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK is consumed here, so only the dialog decides whether to leave.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.confirmExit();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The dots are removed here because each resume runs MenuIconTask again, which fills the
		// container anew.
		dotContainer.removeAllViews();
		adRotator.stopRotation();
		super.onPause();
	}

	@Override
	protected void onResume() {
		MenuIconTask menuIconTask = new MenuIconTask(this, dotContainer,
				functionPager);
		// An empty array is given as the varargs, so the task gets no parameters.
		menuIconTask.execute(new List[0]);
		// The notification step only runs once AdInfoCaches holds ads.
		if (AdInfoCaches.getAds() != null) {
			NotificationManager notificationManager;
			Notification notification;
			notificationManager = (NotificationManager) this
					.getSystemService(this.NOTIFICATION_SERVICE);
			// 创建一个Notification对象，并设置其属性
			notification = new Notification();
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.defaults = Notification.DEFAULT_ALL;
			notification.icon = R.drawable.ic_launcher;
			notification.when = System.currentTimeMillis();
			// 添加意图，跳转到车讯页面
			PendingIntent contentPendingIntent = PendingIntent
					.getActivity(this, 0, new Intent(this,
							CarNewsInfoActivity.class), 0);
			int newAdCount = 0;
			AdStatusDao dao = new AdStatusDao(this);
			AdvPageArea[] adPageList = AdInfoCaches.getAds();
			// Only areas named "push_text_adv" count. Each ad id not yet in AdStatusDao is saved
			// with weight 1 and counted, so the same ads seen on a later resume count zero and
			// raise no new notification. For example, three pushed ads with one already stored
			// give a count of 2.
			for (AdvPageArea advPageArea : adPageList) {
				if (advPageArea.getPage_area().getPage_area_name()
						.equals("push_text_adv")) {
					// 表示推送
					for (AdvInfo advInfo : advPageArea.getAdv_info()) {
						if (!dao.hasStatus(advInfo.getAdv_id())) { // 本地没有此id
																	// ，表示有新的车讯
							// 数据保存到数据库
							KeyWeight status = new KeyWeight();
							status.setKeyId(advInfo.getAdv_id());
							status.setWeight(1);
							dao.saveStatus(status);
							newAdCount++;
						}
					}
				}
			}
			if (newAdCount > 0) {
				// 添加Notification的其它信息，Notification 会话头和会话内容
				notification
						.setLatestEventInfo(
								this,
								this.getString(R.string.app_name),
								this.getString(R.string.notify_title)
										+ newAdCount
										+ this.getString(R.string.num_notify),
								contentPendingIntent);
				// 进行Notification发送
				notificationManager.notify(newAdCount, notification);
			}
		}

		adapter = new ViolationAdvertisingPagerAdapter(this,
				AdPreloader.homeAds);
		// A new adapter and rotator are built on each resume, replacing the ones stopped in
		// onPause; null is passed where the driving-agent screen passes its bottom ad view.
		adRotator = new AdRotationThread(this, adPager, null, adapter,
				adBackground, "ecar_home_area");
		adRotator.start();
		super.onResume();
	}
}
