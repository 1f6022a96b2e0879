/*
 * Shows one news article in a WebView and lets the signed-in user collect it, un-collect it or
 * share it. onCreate reads the intent extras, appends CONTENT_ID to the detail address to form
 * baseUrl, and loads that page. onResume, the collection requests and their callbacks each switch
 * between two icons, imgCollect and imgCollectDone, showing one and hiding the other. A successful
 * add or delete sets isRefresh, which back() returns to the caller as the "refresh" extra. Every
 * HTTP request is tagged with TAG, so onDestroy can cancel whichever are still pending.
 */
package com.galvetro.activity.information;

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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.bean.CollectStateEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.CommonVaule;
import com.galvetro.constants.IntentValue;
import com.galvetro.javascriptInterface.MyJavaScriptInterface;
import com.galvetro.litepal.MyCollect;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.ShareSdkUtils;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class NewsWebView extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "NewsWebView";
    /**
     * Holds only the prefix until getValue appends content_id, after which it is the full article
     * URL; its host is also the one shouldOverrideUrlLoading keeps inside the WebView.
     */
    private String baseUrl = "http://news.example/NJ_Stnet/mobile/detail.do?CONTENT_ID=";
    /**
     * All start as "" so a missing extra leaves an empty string rather than null; flag equal to
     * "myCollect" stops onResume from querying the collection status.
     */
    private String content_id = "", tittle = "", img_url = "", user_id = "", cid = "", flag = "";
    /**
     * isRefresh turns true after a successful add or delete and is reported back by back(); isShow
     * is cleared when the share UI opens so that the next onResume skips one status query.
     */
    private boolean isRefresh = false, isShow = true;
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.m_webview)
    WebView mWebview;
    private WebSettings webSettings;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_collect_done)
    ImageView imgCollectDone;
    /**
     * Points to whichever of getCollectInfo, deleteWeb or keepWeb ran last; noticeWeb builds its
     * own local call instead of reusing this field.
     */
    private RequestCall requestCall;
    /**
     * Created lazily by showProgress, which is why dismissProgress checks for null before
     * dismissing.
     */
    private KProgressHUD mKProgressHUD;
    private Gson gson;
    private Context mContext;
    //分享监听
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        // All three share outcomes, complete, error and cancel, run the same two steps: show the
        // points dialog and call noticeWeb.
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> stringObjectHashMap) {
            CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得5积分");
            noticeWeb();
        }

        public void onError(Platform platform, int i, Throwable throwable) {
            CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得5积分");
            noticeWeb();
        }

        public void onCancel(Platform platform, int i) {
            CustomDialogUtils.alertPointGetDialog(mContext, "恭喜您获得5积分");
            noticeWeb();
        }
    };

    /**
     * Order matters: ButterKnife.bind must fill the view fields before initView uses them,
     * mContext must be set before any helper receives it, and getValue must complete baseUrl
     * before initWebView loads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_webview);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        getValue();
        initView();
        initWebView(baseUrl);
    }

    /**
     * Posts the current user id and content_id; in the onSeccussRespone branch the body is parsed
     * with Gson, and imgCollectDone is shown only when the status is exactly "Y", any other status
     * showing imgCollect. The progress HUD is dismissed in all three callbacks.
     */
    private void getCollectInfo() {
        LogUtil.e(TAG,"USER_ID="+ CommonMethod.getUserId() + " CONTENT_ID=" + content_id);
        requestCall = OkHttpUtils.post()
                .url("http://news.example/NJ_Stnet/mobile/getCollectionStatus")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("CONTENT_ID", content_id)
                .tag(TAG)
                .build();

        requestCall.execute(new MyCallback() {

            @Override
            protected void onFairRespone(String response) {
                dismissProgress();

            }

            @Override
            protected void onSeccussRespone(String response) {
                dismissProgress();
                LogUtil.e(TAG,"result=" + response);
                CollectStateEntity collectStateEntity = gson.fromJson(response, CollectStateEntity.class);
                // Gson returns null for an empty body, and data may be absent; in either case the
                // icons keep whatever state they already had.
                if (collectStateEntity != null && collectStateEntity.getData() != null){
                    if (TextUtils.equals("Y", collectStateEntity.getData().getCStatus())){
                        imgCollect.setVisibility(View.GONE);
                        imgCollectDone.setVisibility(View.VISIBLE);
                    }else{
                        imgCollectDone.setVisibility(View.GONE);
                        imgCollect.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissProgress();
            }
        });
    }

    private void dismissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * Reuses a single HUD instance, so repeated calls only update its label and show it again.
     */
    private void showProgress(String msg) {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(msg)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Routes the back, share and both collect icons into onClick; the share icon is made visible
     * here.
     */
    private void initView() {
        tvTitleContent.setText(R.string.news_details);
        imgTitleBack.setOnClickListener(this);
        imgShare.setVisibility(View.VISIBLE);
        imgShare.setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        imgCollectDone.setOnClickListener(this);
    }

    /**
     * Runs after onCreate and again whenever the screen returns to the front. user_id is refreshed
     * each time so noticeWeb reports the current user. When not logged in, the plain collect icon
     * is shown without any request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        user_id = CommonMethod.getUserId();
        if (isShow && !TextUtils.equals("myCollect", flag)){
            if (AppUtil.checkIsLogin(mContext, false)){
                getCollectInfo();
            }else{
                imgCollectDone.setVisibility(View.GONE);
                imgCollect.setVisibility(View.VISIBLE);
            }
        }
        // Reset unconditionally, so only the first resume after opening the share UI is skipped.
        isShow = true;
    }
    /**
     * Cache mode is chosen once, at setup: with a connection pages load normally, and offline the
     * WebView serves cached copies before trying the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放

        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setSupportZoom(false);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(false); //关闭内置缩放工具
        webSettings.setDisplayZoomControls(false);  //隐藏webview缩放按钮
        if (NetUtil.isNetworkConnected(mContext)) {             //判断网络
            //正常的cache模式。
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);   //开启 Application Caches 功能
        String cacheDirPath = CommonVaule.CACHE_PATH;
        webSettings.setAppCachePath(cacheDirPath);  //设置  Application Caches 缓存目录
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过Javascript打开新的窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        initWebPage(url);
    }

    /**
     * The page's scripts reach MyJavaScriptInterface under the name "webview"; the chrome client
     * drives the progress bar and the view client decides which links stay inside this WebView.
     */
    private void initWebPage(String url) {
        mWebview.loadUrl(url);
        mWebview.addJavascriptInterface(new MyJavaScriptInterface(mContext),"webview");
        mWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is updated while progress is below 100 and hidden when it reaches
                // exactly 100; nothing makes it visible again for later loads in this view.
                if (newProgress < 100) {
                    pbProgress.setProgress(newProgress);
                } else {
                    if (newProgress == 100) {
                        pbProgress.setProgress(newProgress);
                        pbProgress.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e(TAG,"url=" + url);
                if (url.startsWith("tel:")) {  //电话开头的
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.toLowerCase().endsWith(".doc")   //文件类型
                        || url.toLowerCase().endsWith(".docx")
                        || url.toLowerCase().endsWith(".xls")
                        || url.toLowerCase().endsWith(".xlsx")
                        || url.toLowerCase().endsWith(".ppt")
                        || url.toLowerCase().endsWith(".pptx")
                        || url.toLowerCase().endsWith(".pdf")) {
                    return true;
                } else if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(baseUrl).getHost())) {
                    // 其他网站的页面交给浏览器打开，不在带本地接口的页面里加载
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Swaps the WebView for the empty view; nothing in this class swaps them back.
                mWebview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                handler.cancel(); // 证书校验失败时取消加载
            }
        });
    }


    /**
     * The WebView is blanked and its history cleared before it is detached from its parent and
     * destroyed, and the field is nulled afterwards. cancelTag then cancels every pending request
     * tagged TAG, including noticeWeb's.
     */
    @Override
    public void onDestroy() {
        if (mWebview != null) {
            // Loading an empty document first replaces the current page before the WebView is torn
            // down.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();
            ((ViewGroup)mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null ;
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    /**
     * With no intent or no extras every field stays "", so baseUrl ends in "CONTENT_ID=" with
     * nothing after it. It must run exactly once, because each call appends content_id to baseUrl
     * again.
     */
    private void getValue() {
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                content_id = bundle.getString("CONTENT_ID", "");
                tittle = bundle.getString("tittle", "");
                img_url = bundle.getString("img_url", "");
                cid = bundle.getString("cid", "");
                flag = bundle.getString("flag", "");
            }
        }
        baseUrl = baseUrl + content_id;
    }

    /**
     * 处理返回事件，如果有打开的url要先关闭
     */
    private void back() {
        // Walks back through the WebView's history first; only when there is none does it finish
        // with result code COLLECT_RESULT and the "refresh" extra, which tells the caller whether
        // the collection state changed here.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            Intent intent = new Intent();
            intent.putExtra("refresh", isRefresh);
            setResult(IntentValue.COLLECT_RESULT, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key and the title back icon both go through back(); returning true
        // consumes the key, so the default finish never runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_collect:
                keep();
                break;
            case R.id.img_collect_done:
                keepCancel();
                break;
            case R.id.img_share:
                if(AppUtil.checkIsLogin(mContext, true)) {
                    isShow = false;
                    // Example: with content_id "123", baseUrl ends in "CONTENT_ID=123" and the
                    // shared link ends in "CONTENT_ID=123&type=Y".
                    String shareUrl = baseUrl + "&type=Y";
                    ShareSdkUtils.showShare(mContext, shareUrl, tittle, "点击查看更多...", platformActionListener);
                }
                break;
            case R.id.img_title_back:
                back();
                break;
        }
    }

    /**
     * Passes true to checkIsLogin, unlike the silent check in onResume, before sending the delete
     * request.
     */
    private void keepCancel() {
        if (AppUtil.checkIsLogin(mContext, true)) {
            deleteWeb();
        }
    }

    /**
     * 调用网络取消收藏接口
     */
    private void deleteWeb() {
        // A loading GIF replaces imgCollectDone while the request runs; every outcome reloads
        // press_collect_icon into it, but only the onSeccussRespone branch swaps the icons and
        // sets isRefresh.
        Glide.with(mContext).asGif().load(R.drawable.loading_new).into(imgCollectDone);
        requestCall = OkHttpUtils.post()
                .url("http://news.example/NJ_Stnet/mobile/deleteCollection")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("CONTENT_ID", content_id)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback(){

            @Override
            protected void onFairRespone(String response) {
                Glide.with(mContext).load(R.mipmap.press_collect_icon).into(imgCollectDone);
                ToastUtil.showMessage(mContext, "取消收藏失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String response) {
                ToastUtil.showMessage(mContext, "取消收藏成功");
                isRefresh = true;
                Glide.with(mContext).load(R.mipmap.press_collect_icon).into(imgCollectDone);
                imgCollectDone.setVisibility(View.GONE);
                imgCollect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Glide.with(mContext).load(R.mipmap.press_collect_icon).into(imgCollectDone);
                ToastUtil.showMessage(mContext, "取消收藏失败，请稍后重试...");
            }
        });

    }

    /**
     * 删除本地数据
     */
    private void deleteLocal() {
        // Deletes every LitePal row matching both uid and content_id; result is the number of rows
        // removed, and the icons switch only when at least one was deleted, so zero matches leaves
        // the UI unchanged.
        int result = 0;
        result = DataSupport.deleteAll(MyCollect.class, "uid = ? and content_id = ?", user_id, content_id);
        if (result > 0) {//成功
            imgCollectDone.setVisibility(View.GONE);
            imgCollect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 收藏
     */
    private void keep() {
        // Like keepCancel, the login check runs first, and the request is sent only when it
        // returns true.
        if (AppUtil.checkIsLogin(mContext, true)) {
                keepWeb();
        }
    }

    /**
     * 调用网络收藏接口
     */
    private void keepWeb() {
        // Besides the ids, sends CID, TITLE and IMGURL taken from the extras, each "" when the
        // extra was absent. Every outcome reloads collect_icon into imgCollect after the loading
        // GIF, and only the onSeccussRespone branch swaps the icons and sets isRefresh.
        Glide.with(mContext).asGif().load(R.drawable.loading_new).into(imgCollect);
        requestCall = OkHttpUtils.post()
                .url("http://news.example/NJ_Stnet/mobile/addCollection")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("CONTENT_ID", content_id)
                .addParams("CID", cid)
                .addParams("TITLE", tittle)
                .addParams("IMGURL", img_url)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {

            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, "收藏失败，请稍后重试...");
                Glide.with(mContext).load(R.mipmap.collect_icon).into(imgCollect);
            }

            @Override
            protected void onSeccussRespone(String response) {
                ToastUtil.showMessage(mContext, "收藏成功");
                isRefresh = true;
                Glide.with(mContext).load(R.mipmap.collect_icon).into(imgCollect);
                imgCollect.setVisibility(View.GONE);
                imgCollectDone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Glide.with(mContext).load(R.mipmap.collect_icon).into(imgCollect);
                ToastUtil.showMessage(mContext, "收藏失败，请稍后重试...");
            }
        });
    }

    /**
     * 收藏信息到本地
     */
    private void collectToLocation() {

        // Builds the row from the extras with today's date and time and the full baseUrl, leaving
        // public_time, pv and other as ""; the boolean from save() decides the toast and whether
        // the icons switch.
        MyCollect myCollect = new MyCollect();
        myCollect.setContent_id(content_id);
        myCollect.setCreate_time(DateUtils.getTodayDateTime());
        myCollect.setImg_url(img_url);
        myCollect.setPublic_time("");
        myCollect.setPv("");
        myCollect.setUid(user_id);
        myCollect.setTittle(tittle);
        myCollect.setUrl(baseUrl);
        myCollect.setOther("");
        if (myCollect.save()) {//成功
            ToastUtil.showMessage(mContext, "收藏成功");
            imgCollect.setVisibility(View.GONE);
            imgCollectDone.setVisibility(View.VISIBLE);
        } else {//失败
            ToastUtil.showMessage(mContext, "收藏失败，请稍后重试...");
        }
    }

    /**
     * 分享后通知后台，积分增加
     */
    private void noticeWeb() {
        // Uses a local call, so the requestCall field is left alone, and sends user_id as cached
        // by onResume; all three callbacks ignore the response.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://news.example/NJ_Stnet/mobile/addJoyResource")
                .addParams("USER_ID", user_id)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            protected void onFairRespone(String response) {
            }

            @Override
            protected void onSeccussRespone(String response) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
