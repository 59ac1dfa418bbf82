/*
 * Opens the link passed in the "url" extra, which is the alipay link MainActivity's WebViewClient
 * diverts here, in its own web view, with JSActivityPayInterface as the page's bridge.
 */
package com.fenlevo.huyimalls;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenlevo.huyimalls.base.MyActivity;
import com.fenlevo.huyimalls.inclass.JSActivityPayInterface;

public class WebviewPayActivity extends MyActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = showWebView(new JSActivityPayInterface(this), getIntent().getStringExtra("url"));
    }
}
