/*
 * Shows a reporting page inside a WebView, with a title bar, a progress bar and an empty view that
 * replaces the page when loading fails. onCreate binds the views, then initWebView configures the
 * settings and initWebPage loads baseUrl, attaches a script interface and installs the chrome and
 * view clients. Pages stay inside the WebView only when they are on baseUrl's host, and other
 * links are handed to outside apps. The back arrow and the hardware back key share one path that
 * walks page history before closing, and onDestroy tears the WebView down.
 */
package com.galvetro.activity.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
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
import com.galvetro.constants.CommonVaule;
import com.galvetro.javascriptInterface.MyJavaScriptInterface;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;

/**
 * 信息上报 mWebview 加载网页的webview
 *
 */
public class InfoSubWebViewActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Filled once in initWebView from the bound WebView and used for every setting there.
     */
    private WebSettings webSettings;
    private Context mContext;
    /**
     * Its host decides which links may load in place; see shouldOverrideUrlLoading.
     */
    private String baseUrl = "http://portal.example/stcloud/tablelistH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_webview);
        // Binding must run before initView and initWebView, since both read the annotated view
        // fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initWebView(baseUrl);
    }

    private void initView() {
        tvTitleContent.setText(R.string.information_reporting);
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.img_title_back) {
            back();
        }
    }

    /**
     * Goes back one page while the WebView has history, and closes the activity only when there is
     * none, so the user leaves from the first page.
     */
    private void back() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not finish the
        // activity while page history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        webSettings = mWebview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setSupportZoom(false);  //是否可以缩放,默认true
        webSettings.setBuiltInZoomControls(false);  //是否显示缩放按钮,默认false
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        //有网络时根据Cache-Control来决策是否从网络上取数据，无网络时优先使用缓存
        if (NetUtil.isNetworkConnected(mContext)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //设置AppCache开启
        webSettings.setAppCacheEnabled(true);
        // The app cache needs this path as well as the enable flag.
        String cacheDirPath = CommonVaule.CACHE_PATH;
        webSettings.setAppCachePath(cacheDirPath);
        // 设置不可以访问文件
        webSettings.setAllowFileAccess(false);
        //设置脚本是否允许自动打开弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置图片自动加载
        webSettings.setLoadsImagesAutomatically(true);
        //设置网页的默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //加载页面并设置本地调用对象及其接口
        initWebPage(url);
    }

    private void initWebPage(String url) {
        mWebview.loadUrl(url);
        // Scripts in the loaded page reach this Java object under the global name "UserID".
        mWebview.addJavascriptInterface(new MyJavaScriptInterface(mContext), "UserID");
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
//当 newProgress<100是loading过程,100是loading结束
                if (newProgress < 100) {
                    pbProgress.setProgress(newProgress);
                } else if (newProgress == 100) {
                    pbProgress.setProgress(newProgress);
                    pbProgress.setVisibility(View.GONE);
                }
            }
        });
// 页面跳转时被调用，用于监听页面跳转行为，设置页面链接Url处理
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Example: a "tel:" link goes to the dialer and is not loaded; a link to another
                // host, or one with no host such as "mailto:" where getHost gives null, fails the
                // host match and opens outside; a same-host link returns false and loads here.
                if (url.startsWith("tel:")) {//点击电话
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(baseUrl).getHost())) {
                    // 其他网站的页面交给浏览器打开，不在带本地接口的页面里加载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            //失败时加载自己的提示页面
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The WebView is hidden and the empty view shown in its place; nothing in this
                // class swaps them back.
                LogUtil.e("MyWebViewActivity", "errorCode=" + errorCode + "description=" + description);
                mWebview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load of a page whose certificate check fails instead of
                // proceeding.
                handler.cancel();// 证书无效时中止加载
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
        });
    }


    @Override
    public void onDestroy() {
        // The null check also covers a repeat call, since the field is cleared at the end.
        if (mWebview != null) {
//加载空内容
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
//清除历史记录
            mWebview.clearHistory();
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
