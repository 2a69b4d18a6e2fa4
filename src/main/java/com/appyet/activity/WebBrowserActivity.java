/*
 * In-app browser for the Url extra. Downloads started by a page go to WebBrowserDownloadListener,
 * which DownloadTest shows enqueueing them while the screen stays open.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.listeners.WebBrowserDownloadListener;

public class WebBrowserActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // Links open inside this screen.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new WebBrowserDownloadListener(this));
        setContentView(webView);
        webView.loadUrl(getUrl(this));
    }
}
