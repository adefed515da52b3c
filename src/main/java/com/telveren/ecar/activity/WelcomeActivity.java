/*
 * Start screen that shows the software version, sets a progress bar to 0 of 100, and starts a
 * StartupTask to drive it. The options menu can exit, run the startup task again with the same
 * bar, or open the wireless settings.
 */
package com.telveren.ecar.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.android.config.SystemProps;

import com.telveren.ecar.R;
import com.telveren.ecar.task.StartupTask;

public class WelcomeActivity extends Activity {

	private TextView versionText;
	ProgressBar progressBar;
	int progress = 0;
	Handler handler = new WelcomeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The no-title feature has to be requested before setContentView; Android throws if it is
		// requested after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome_activity);

		versionText = (TextView) this.findViewById(R.id.tv_version_no);
		progressBar = (ProgressBar) this.findViewById(R.id.pb_welcome);
		// The version text is read from SystemProps under the key software_ver.
		versionText.setText(SystemProps.get("software_ver"));
		
		progressBar.setMax(100);
		progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
		
        new StartupTask(this, progressBar).execute(new String[0]);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.welcomemenu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menu_exit:
			finish();
			break;
		case R.id.menu_reconnect:
			// Each tap starts a new StartupTask on the same progress bar; nothing here cancels the
			// earlier ones.
			new StartupTask(this, progressBar).execute(new String[0]);
			break;
		case R.id.menu_network:
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			break;
		default:
			break;
		}

		// The super result is returned for every item, whether or not the switch handled it.
		return super.onMenuItemSelected(featureId, item);
	}

}
