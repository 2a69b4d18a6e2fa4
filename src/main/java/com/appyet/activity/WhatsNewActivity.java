/*
 * Shows the bundled whatsnew.html asset and hands its download links to WhatsNewDownloadListener;
 * the Url extra is not read.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.listeners.WhatsNewDownloadListener;

public class WhatsNewActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setDownloadListener(new WhatsNewDownloadListener(this));
        setContentView(webView);
        webView.loadUrl("file:///android_asset/html/whatsnew.html");
    }
}
