/*
 * Keeps every link navigation inside the same WebView by loading the URL itself and reporting it
 * handled.
 */
package com.telveren.ecar.ad2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final public class LinkWebViewClient extends WebViewClient{
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
         view.loadUrl(url);
         return true;
     }
}
