package com.elderix.tutuyue.mvpactivity.web;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView for the H5 pages that talk to the app through addJavascriptInterface (pay, lottery).
 * JavaScript and DOM storage are on, because those pages call the "appSdk" bridge.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
    }
}
