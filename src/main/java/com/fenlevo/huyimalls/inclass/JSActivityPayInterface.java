/*
 * Script bridge for the payment WebView: finishApliayUi lets the page close WebviewPayActivity.
 */
package com.fenlevo.huyimalls.inclass;

import android.webkit.JavascriptInterface;

import com.fenlevo.huyimalls.WebviewPayActivity;

public class JSActivityPayInterface {
    private WebviewPayActivity mContext;

    public JSActivityPayInterface(WebviewPayActivity context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public void finishApliayUi() {
        mContext.finish();
    }
}
