package com.telveren.ecar.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.telveren.ecar.R;
import com.telveren.ecar.common.SessionBean;
import com.telveren.ecar.common.SessionHelper;

/**
 * Base of the app's screens. It loads the session, handles the items of activitymenu and answers
 * BACK with goBack.
 */
public class BaseActivity extends Activity {

	/** The stored session; session and sessionBean always hold the same bean. */
	SessionBean session;
	SessionBean sessionBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = sessionBean = SessionHelper.getSessionBean(this);
	}

	@Override
	protected void onResume() {
		// Read again, so changes saved by other screens are seen on return.
		session = sessionBean = SessionHelper.getSessionBean(this);
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent();
		switch (item.getItemId()) {
		case R.id.menu_home:
			intent.setClass(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			break;
		case R.id.menu_violation:
			intent.setClass(this, ViolationActivity.class);
			break;
		case R.id.menu_search:
			intent.setClass(this, SearchActivity.class);
			break;
		case R.id.menu_setting:
			intent.setClass(this, SettingActivity.class);
			break;
		case R.id.menu_help:
			intent.setClass(this, HelpActivity.class);
			break;
		case R.id.menu_exit:
			confirmExit();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
		intent.putExtra("mark", "function");
		startActivity(intent);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Asks whether to leave the app; OK calls exitActivity.
	 */
	protected void confirmExit() {
		new AlertDialog.Builder(this).setTitle(R.string.prompt)
				.setMessage(R.string.isExit)
				.setPositiveButton(R.string.ok, new HomeConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * Closes this screen and the app's screens below it.
	 */
	protected void exitActivity() {
		finishAffinity();
	}

	void goBack() {
		finish();
	}
}
