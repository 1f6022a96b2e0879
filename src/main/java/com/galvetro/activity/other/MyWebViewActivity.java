/*
 * Shows one web page inside the activity, taking its address and heading from the launching
 * intent's extras. onCreate binds the views, reads the extras in getValue, sets the heading, then
 * configures the WebView and loads the page. The chrome client drives the progress bar. The view
 * client keeps links on the same host inside the view and hands phone links and other hosts to
 * outside apps, reading baseUrl on every navigation to compare hosts. Back, from either the title
 * arrow or the hardware key, steps through the WebView history before it closes the activity.
 */
package com.galvetro.activity.other;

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
import com.galvetro.util.statusbar.StatusBarUtils;

public class MyWebViewActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Starting address of the page, and also the reference host that shouldOverrideUrlLoading
     * compares each link against, so changing it after the load changes which links stay inside
     * the view.
     */
    private String baseUrl = "";
    /**
     * Heading text from the extras; getValue also compares it to one fixed title to decide whether
     * to recolour the bars.
     */
    private String tittle = "";
    /**
     * BindView
     */
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.m_webview)
    WebView mWebview;
    private WebSettings webSettings;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.action_bar)
    View action_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_webview);
        // Binding has to happen before getValue, because getValue may recolour action_bar, which
        // stays null until it is bound.
        ButterKnife.bind(this);
        mContext = this;
        // getValue runs first because both initView and initWebView read the tittle and baseUrl
        // values it fills in.
        getValue();
        initView();
        initWebView(baseUrl);
    }


    private void getValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // getString returns null for a missing key, which replaces the empty-string
                // defaults.
                baseUrl = bundle.getString("url");
                tittle = bundle.getString("tittle");
            }

            // TextUtils.equals accepts a null tittle. Only this one title gets the color_2C69BD
            // colour, on both the action bar and the status bar.
            if (TextUtils.equals("天气预报", tittle)) {
                action_bar.setBackgroundColor(getResources().getColor(R.color.color_2C69BD));
                StatusBarUtils.with(this).setColor(getResources().getColor(R.color.color_2C69BD)).init();
            }


        }
    }


    private void initView() {
        tvTitleContent.setText(tittle);
        imgTitleBack.setOnClickListener(this);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        webSettings = mWebview.getSettings();
        // JavaScript is needed by the page itself and by the interface that initWebPage registers.
        webSettings.setJavaScriptEnabled(true);
        // The wide viewport with overview mode lays the page out at its declared width and then
        // zooms it out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置布局展示方式，自适应屏幕大小
        webSettings.setSupportZoom(false);//用于设置webview放大
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);




        // The network check runs once, at setup, so a later change in connectivity does not switch
        // the cache mode while the page is open.
        if (NetUtil.isNetworkConnected(mContext)) {
            //根据cache-control获取数据
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //从缓存加载数据
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //支持HTML5本地缓存，需要定一个目录
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //设置缓存目录
        String cacheDirPath = CommonVaule.CACHE_PATH;
        // The app cache, DOM storage and database storage enabled above keep their cached data
        // under CommonVaule.CACHE_PATH.
        webSettings.setAppCachePath(cacheDirPath);

        //不允许访问文件数据
        webSettings.setAllowFileAccess(false);
        //允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // The page is loaded only after every setting is applied, so the first request already
        // uses them.
        initWebPage(url);

    }

    private void initWebPage(String url) {
        //加载网页
        mWebview.loadUrl(url);

        // Page scripts reach the MyJavaScriptInterface object through the global name "webview".
        mWebview.addJavascriptInterface(new MyJavaScriptInterface(mContext), "webview");

        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Values below 100 only move the bar. At 100 the bar is hidden, and nothing in
                // this activity makes it visible again, so later navigations show no progress.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(baseUrl).getHost())) {
                    // 其他网站的页面交给浏览器打开，不在带本地接口的页面里加载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    try {
                        if (url.startsWith("ctrip://")) {
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // The error code and description are logged together with no separator between
                // them.
                LogUtil.e("MyWebViewActivity", "errorCode=" + errorCode + "description=" + description);


                // Any load error swaps the page for the empty view. Nothing here switches back, so
                // the page stays hidden even if a later load succeeds.
                mWebview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书校验失败时取消加载
                handler.cancel();
            }

        });


    }

    @Override
    public void onDestroy() {
        if (mWebview != null) {
            // A blank page is loaded and the history cleared before the view is taken out of its
            // parent and destroyed. Setting the field to null makes any later pass skip this
            // block.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }

        // The parent's teardown runs only after the WebView is released.
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            back();
        }


    }

    /**
     * The WebView goes back while it has history, and the activity finishes once the history is
     * empty.
     */
    private void back() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();// 返回前一个页面
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back action, which closes the activity,
        // does not run while there is page history to go back through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




}
