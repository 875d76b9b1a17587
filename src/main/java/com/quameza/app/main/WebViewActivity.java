package com.quameza.app.main;

import app.core.BaseActivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xtools.clean.mmmaster.lite.R;

/**
 * Shows the web page named by the "url" extra; links open inside the page's view.
 */
public class WebViewActivity extends BaseActivity {
    public WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupContent() {
        String url = getIntent().getStringExtra("url");
        if (mWebView == null || url == null) {
            return;
        }
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
