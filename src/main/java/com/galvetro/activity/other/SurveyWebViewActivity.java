package com.galvetro.activity.other;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.javascriptInterface.MyJavaScriptInterface;
import com.galvetro.util.LogUtil;

/**
 * 调查问卷页：在 WebView 中打开 bundle 的 "url"，标题取 "tittle"
 */
public class SurveyWebViewActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SurveyWebViewActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.m_webview)
    WebView mWebview;
    @BindView(R.id.empty_view)
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_webview);
        ButterKnife.bind(this);
        String url = "";
        String tittle = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url", "");
            tittle = bundle.getString("tittle", "");
        }
        tvTitleContent.setText(tittle);
        imgTitleBack.setOnClickListener(this);
        initWebView(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebview.addJavascriptInterface(new MyJavaScriptInterface(this), "webview");
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pbProgress.setProgress(newProgress);
                pbProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                emptyView.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.e(TAG, "errorCode=" + errorCode + " description=" + description);
                mWebview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        mWebview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            back();
        }
    }

    private void back() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
