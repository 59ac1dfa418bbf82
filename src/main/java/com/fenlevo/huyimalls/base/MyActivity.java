/*
 * App activity base that also starts the GPS manager for each activity and can replace its content
 * with a JavaScript-enabled WebView.
 */
package com.fenlevo.huyimalls.base;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenlevo.huyimalls.utils.BGpsManager;
import com.calveno.yuyulib.base.BaseActivity;

public class MyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BGpsManager.getInstance().create(this);
    }

    protected WebView showWebView(Object bridge, String url) {
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before loadUrl so page scripts can see the "android" object from the
        // first load.
        webView.addJavascriptInterface(bridge, "android");
        webView.loadUrl(url);
        return webView;
    }


}
