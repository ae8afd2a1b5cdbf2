package com.norraro.fastjob.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebViewClient;

import com.norraro.fastjob.base.BaseActivity;
import com.norraro.fastjob.databinding.ActivityWebBinding;

/**
 * Shows the "title" extra in the toolbar and loads the "url" extra in a WebView.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public ActivityWebBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityWebBinding.inflate(layoutInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tabLayout.toolbarTitle.setText(getIntent().getStringExtra("title"));
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        getBinding().webView.setWebViewClient(new WebViewClient());
        getBinding().webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
