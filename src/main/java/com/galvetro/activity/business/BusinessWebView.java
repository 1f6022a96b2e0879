/*
 * Shows a single web page in a WebView and lets the page drive native behaviour through a
 * JavaScript interface object that is given this activity's handler. The handler reacts to message
 * code 0 by switching the status bar colour and to code 1 by closing the screen. onCreate inflates
 * and binds the views, hides the native action bar, configures the WebView and then loads the
 * fixed start URL. Links stay inside the WebView only when their host matches the start page;
 * phone links and other hosts go out through VIEW intents. The back key and the title back icon
 * both step back through web history before finishing, and onDestroy tears the WebView down before
 * the base class drops the activity from its list.
 */
package com.galvetro.activity.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.galvetro.util.statusbar.StatusBarUtils;

public class BusinessWebView extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.empty_view)//空view，在加载失败时显示
    View emptyView;
    @BindView(R.id.action_bar)
    View actionBar;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Set to null in onDestroy, so nothing may touch it after teardown.
     */
    @BindView(R.id.m_webview)
    WebView mWebview;

    private Context mContext;
    private WebSettings webSettings;
    private static final String TAG = "NewsWebView";
    /**
     * Start page; its host is also the only host that shouldOverrideUrlLoading keeps inside the
     * WebView.
     */
    private String baseUrl = "http://farm-supply.example:8083/dist/index.html";


    /**
     * Created during construction on the main thread, so it uses that thread's looper, and
     * messages handed to it run UI code there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //根据网页传来的值切换状态栏颜色
                case 0:
                    // For code 0, obj must be a String or the cast throws; any other value,
                    // including null, leaves the colour as it is.
                    String result = (String) msg.obj;
                    if (TextUtils.equals("0", result)) {
                        LogUtil.e(TAG, "green");
                        StatusBarUtils.with(BusinessWebView.this)
                                .setColor(getResources().getColor(R.color.baseColor))
                                .init();
                    } else if (TextUtils.equals("1", result)) {
                        LogUtil.e(TAG, "white");
                        StatusBarUtils.with(BusinessWebView.this)
                                .setColor(getResources().getColor(R.color.action_white))
                                .init();
                    }
                    break;
                // 关闭页面
                case 1:
                    // Code 1 closes the screen; any other code falls through and is ignored.
                    finish();
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // and throws if a required one is missing.
        setContentView(R.layout.news_webview);
        ButterKnife.bind(this);
        mContext = this;
        // Views are prepared before initWebView, which relies on the bound WebView and progress
        // bar.
        initView();
        initWebView(baseUrl);
    }

    /**
     * 初始化布局，对actionbar进行初始化
     */
    private void initView() {
        // The action bar is hidden, so the title text and back listener only show their effect if
        // it is made visible again.
        actionBar.setVisibility(View.GONE);
        tvTitleContent.setText("掌上农资");
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 进行webview的初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        webSettings = mWebview.getSettings();
        // JavaScript must be on for the page to call the interface registered in initWebPage.
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //关闭缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        //无网络时优先使用缓存
        if (NetUtil.isNetworkConnected(mContext)) {
            // Network state is read only once, at setup; e.g. a launch while offline selects
            // LOAD_CACHE_ELSE_NETWORK, which serves cached copies for this whole screen.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //开启DOM storage
        webSettings.setDomStorageEnabled(true);
        //开启database storage
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //添加缓存目录
        String cacheDirPath = CommonVaule.CACHE_PATH;
        // The path is paired with setAppCacheEnabled above, giving the application cache a
        // directory.
        webSettings.setAppCachePath(cacheDirPath);
        //不允许访问文件
        webSettings.setAllowFileAccess(false);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置页面的默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // The page is loaded last, so every setting above is already in place.
        initWebPage(url);
    }

    private void initWebPage(String url) {
        mWebview.loadUrl(url);
        //添加内部触发的js到webview
        mWebview.addJavascriptInterface(new MyJavaScriptInterface(handler), "webview");
        // The progress bar is hidden at 100 and nothing here shows it again, so later loads on
        // this screen show no progress.
        mWebview.setWebChromeClient(new WebChromeClient() {
            //设置网页加载的进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values below 100 only move the bar; exactly 100 fills the bar and then hides it.
                if (newProgress < 100) {
                    pbProgress.setProgress(newProgress);
                } else if (newProgress == 100) {
                    pbProgress.setProgress(newProgress);
                    pbProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

        });

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            //拦截电话链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are handed to whatever app handles ACTION_VIEW; returning true stops
                // the WebView from loading them itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(baseUrl).getHost())) {
                    // 其他网站的页面交给浏览器打开，不在带本地接口的页面里加载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    // Hosts are compared with Uri.getHost, so a link to a different host opens
                    // outside the app and the WebView stays on its current page; if no app can
                    // handle the intent, startActivity throws.
                    return true;
                } else {
                    // Same-host URLs, on any path, are loaded by the WebView itself.
                    return false;
                }

            }

            //网页加载错误时
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported error hides the WebView and shows the empty view; nothing here
                // switches them back.
                LogUtil.e(TAG, "description=" + description);
                //当加载网页失败的时候，显示空布局
                mWebview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            //SSL证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load that hit the certificate error instead of proceeding.
                handler.cancel();
            }
        });
    }


    @Override
    public void onDestroy() {
        if (mWebview != null) {
            // Loads a blank page and clears history, then detaches the WebView from its parent
            // before destroy, because a WebView must leave the view tree before it is destroyed.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        // super runs last, so the activity leaves the BaseActivity list only after the WebView is
        // torn down.
        super.onDestroy();
    }

    /**
     * 网页可后退则后退，否则关闭页面
     */
    private void back() {
        // Walks back through web history first and finishes only when no earlier page remains.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here keeps the default finish from skipping web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the title back icon registers this listener.
        if (v.getId() == R.id.img_title_back)
            back();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
