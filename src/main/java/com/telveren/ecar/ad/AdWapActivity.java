/*
 * Shows the page of an ad link in a WebView without a title bar. The URL comes from the launching
 * intent's "url" extra. The head view's back button and the device back key both close the screen.
 */
package com.telveren.ecar.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.telveren.ecar.R;
import com.telveren.ecar.ad2.LinkWebViewClient;
import com.telveren.ecar.ui.HeadView;

public class AdWapActivity extends Activity implements OnClickListener{
	private HeadView headView;
	private Button backButton;
	private WebView webView;
	

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_head_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ad_wap);
    	headView = (HeadView)findViewById( R.id.headview );
		backButton = headView.getBtn_back();
		backButton.setOnClickListener(this);
	    headView.setTitleText(R.string.detail_ad);
	    // Hidden with INVISIBLE rather than GONE, so it still keeps its space in the head layout.
	    headView.getBtn_refresh().setVisibility(View.INVISIBLE);
	    webView = (WebView) findViewById(R.id.web_view);
	    Intent intent = getIntent();
	   
	    String url = intent.getStringExtra("url");
	    webView.setWebViewClient(new LinkWebViewClient());
	    // A missing extra becomes "", so loadUrl receives an empty string instead of null.
	    if(null==url){
	    	url = "";
	    }
	    
	    webView.loadUrl(url);
	}

}
