/*
 * Shows a full-screen help gallery with no title bar; the layout's HelpGalleryView gets a
 * HelpGalleryAdapter built on this activity.
 */
package com.telveren.ecar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.telveren.ecar.R;
import com.telveren.ecar.adapter.HelpGalleryAdapter;
import com.telveren.ecar.ui.HelpGalleryView;

public class HelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
		this.setContentView(R.layout.help_activity);
		HelpGalleryView galleryView = (HelpGalleryView) this
				.findViewById(R.id.hgv_help);
		HelpGalleryAdapter adapter = new HelpGalleryAdapter(this);
		galleryView.setAdapter(adapter);
	}
}
