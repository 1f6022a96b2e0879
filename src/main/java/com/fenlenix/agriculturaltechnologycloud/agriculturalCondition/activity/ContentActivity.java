/*
 * Shows one content item's detail page in a WebView under a title bar, with a comment count and a
 * collect star below it. onCreate binds the views and calls loadContent. loadContent first needs
 * READ_PHONE_STATE; once it is granted, it derives a device identifier, reads the account, city
 * and intent extras, and then lets setListeners pick which URL to load from the href extra. The
 * href, contentId, accountId and uniqueId fields are shared state: loadContent must fill them
 * before setListeners and the click handlers read them. For the "农情" type, a popup with new-group
 * and report entries is built and toggled from the title bar's more icon.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.WebViewUtils;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Random;

/**
 * 详情内容 Activity
 */

public class ContentActivity extends Activity implements View.OnClickListener {

    /**
     * Item id from the "id" extra, 0 when absent. It is sent with the share, collect and report
     * requests and builds the default detail URL.
     */
    int contentId;
    private ATTitleBar titleBar;
    private ImageView contentMoreImage;
    private WebView webView;
    private LinearLayout commentBar;
    private LinearLayout commentLayout;
    private TextView commentNumText;
    private String commentNum;
    ScrollView scrollView;
    ImageView starImage;
    private ImageView moreImage;
    private ImageView shareImage;
    String accountId;
    private String cityCode;
    String idType;
    /**
     * Local collect state behind the star toggle. It starts false on every launch and is flipped
     * without waiting for the server reply.
     */
    boolean isCollected = false;
    private LinearLayout newGroupLayout;
    private LinearLayout addGroupLayout;
    private LinearLayout reportLayout;
    PopupWindow popupWindow;
    ImageView collectImage;
    TextView collectText;
    private String titleName;
    /**
     * Device identifier appended to external page URLs as macAddress. If it is still null when
     * setListeners runs, a stored or newly generated random id is used instead.
     */
    private String uniqueId;
    /**
     * Page address from the "href" extra. "1", the default, means no external page; an empty
     * string selects the fixed page; any other value is loaded with the device id appended.
     */
    private String href;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maincontent);
        commentBar = findViewById(R.id.comment_bar);
        scrollView = findViewById(R.id.scroll);
        webView = findViewById(R.id.maincontent_wv);
        titleBar = findViewById(R.id.main_title);
        contentMoreImage = titleBar.findViewById(R.id.content_more);
        commentNumText = findViewById(R.id.comment_num);
        starImage = findViewById(R.id.star);
        moreImage = findViewById(R.id.more);
        shareImage = findViewById(R.id.share);
        commentLayout = findViewById(R.id.comment);
        loadContent();
    }

    /**
     * Runs the whole load sequence. Without READ_PHONE_STATE it only requests it under code 1 and
     * returns; onRequestPermissionsResult calls it again once granted, so a denial leaves the page
     * unloaded.
     */
    private void loadContent() {
        //版本适配
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            return;
        }
        // Runs before setListeners so uniqueId is available when an external href gets its
        // macAddress parameter.
        initUniqueId();
        accountId = PreferenceUtils.getString(this, "accountId", "");
        cityCode = PreferenceUtils.getString(getApplicationContext(), "citycode", "");
        Bundle extras = getIntent().getExtras();
        href = extras.getString("href", "1");
        contentId = extras.getInt("id", 0);
        commentNum = extras.getString("commentnum", "0");
        idType = extras.getString("idtype", "0");
        titleName = extras.getString("titleName");
// 标题看看是不是需要从新赋值
        if (!TextUtils.isEmpty(titleName))
            titleBar.setTitle(titleName);
        else
            titleBar.setTitle("详情");
        commentNumText.setText(commentNum);
        // A share is reported only when a real page address was passed, that is, when href is not
        // the "1" default.
        if (!href.equals("1")) {
            postShare("/mobile/baseInfos/isShare.shtml");
        }
        // Id types "1" and "5" get no comment bar.
        if (idType.equals("1") || idType.equals("5")) {
            commentBar.setVisibility(View.GONE);
        }
        setListeners();
        //如果农情 详情则 出现阅读PopupWindows
        String type = getIntent().getStringExtra("type");

        // The extra is optional, so null is checked first; only the "农情" type gets the collect
        // popup.
        if (type != null) {
            if (type.equals("农情"))
                setupCollectPopup();
        }
        //隐藏即可
        moreImage.setVisibility(View.GONE);
    }

    //第一步拿到唯一识别号
    private void initUniqueId() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Checked again because onRequestPermissionsResult also calls this method, under request
        // code 2019.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 2019);
            return;
        }

        //Android 10 及以上取 ANDROID_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uniqueId = Settings.System.getString(ContentActivity.this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Log.e("唯一码", "/Settings.System.ANDROID_ID:" + uniqueId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            uniqueId = Build.getSerial();
        } else {
            uniqueId = tm.getDeviceId();
        }
        Log.e("唯一码/TelephonyManager:", uniqueId + "");
        // Fallbacks run in order, Build.SERIAL and then ANDROID_ID. Each runs only when the
        // previous result is null or the literal "unknown".
        if (uniqueId == null || "unknown".equals(uniqueId)) {
            uniqueId = android.os.Build.SERIAL;
            Log.e("唯一码", "/android.os.Build.SERIAL:" + uniqueId);
        }
        if (uniqueId == null || "unknown".equals(uniqueId)) {
            uniqueId = Settings.System.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            Log.e("唯一码", "/Settings.System.ANDROID_ID:" + uniqueId);
        }
        //如果仍为空 则 使用已存储的随机数
        if (uniqueId == null || "unknown".equals(uniqueId)) {
            if (PreferenceUtils.getString(this, "Random_android", null) == null) {
                PreferenceUtils.putString(this, "Random_android", uniqueId);
            } else
                uniqueId = PreferenceUtils.getString(this, "Random_android", null);
            Log.e("唯一码", "/随机数" + uniqueId);
        }

        Log.e("唯一码加密", uniqueId + "");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] results) {

        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Code 1 comes from loadContent and restarts the whole load; code 2019 comes from
        // initUniqueId and only re-derives the identifier. An empty result array or a denial does
        // nothing in either case.
        switch (requestCode) {
            case 1:
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContent();
                }
                break;
            case 2019:
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意设置相关操作
                    initUniqueId();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the item id, the account id and shareType "1" to the given path; StarStateCallback
     * receives the reply.
     */
    private void postShare(String url) {
        OkHttpUtils
                .post()
                .url(url)
                .addParams("id", contentId + "")
                .addParams("accountId", accountId + "")
                .addParams("shareType", "1")
                .build()
                .execute(new StarStateCallback(ContentActivity.this));
    }

    private void setListeners() {
        starImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        titleBar.setBackClickListener(new ContentBackClickListener(this));
        String fixedPageUrl = "http://www.114nz.com//index.php?m=content&c=index&a=wapinfo_show_detail&catid=29&id=12392";
        // URL choice by href: an empty string loads a fixed page, "1" loads the detail page for
        // contentId, and anything else loads href with the device id as macAddress.
        if (href.equals("")) {
            WebViewUtils.loadUrl(fixedPageUrl, webView);
        } else if (href.equals("1")) {
            WebViewUtils.loadUrl("http://api.agri-cloud.example/apistore/sdnjh_agri/detail.shtml?id=" + contentId, webView);
        } else {
            if (uniqueId != null) {
                WebViewUtils.loadUrl(href + "&macAddress=" + uniqueId, webView);
            } else {
                // With no device id, a random id is generated once and kept in the
                // "Random_android" preference, so later launches reuse the same value.
                if (PreferenceUtils.getString(this, "Random_android", null) == null) {
                    uniqueId = generateRandomId();
                    PreferenceUtils.putString(this, "Random_android", uniqueId);
                } else
                    uniqueId = PreferenceUtils.getString(this, "Random_android", null);
                WebViewUtils.loadUrl(href + "&macAddress=" + uniqueId, webView);

            }

            Log.e("href", href);

        }
        webView.setWebViewClient(new ScrollToTopWebViewClient(this));
        titleBar.setBackClickListener(new ContentFinishClickListener(this));
    }

    /**
     * Builds the popup from the shoucang_pop layout with the report entry and its divider forced
     * visible. The title bar's more icon toggles it through PopupToggleClickListener.
     */
    private void setupCollectPopup() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.shoucang_pop, null, false);
/*
        新建分组
*/
        newGroupLayout = rootView.findViewById(R.id.newgroup);

        /**
         * 举报
         */
        View view2 =rootView.findViewById(R.id.view2);
        view2.setVisibility(View.VISIBLE);
        reportLayout = rootView.findViewById(R.id.jubao);
        reportLayout.setVisibility(View.VISIBLE);
        addGroupLayout = rootView.findViewById(R.id.addgroup);
        /*
 收藏
*/
        collectImage = rootView.findViewById(R.id.img_shoucang);
        collectText = rootView.findViewById(R.id.txt_shoucang);
        newGroupLayout.setOnClickListener(new PopupDismissClickListener(this));
        reportLayout.setOnClickListener(new ReportClickListener(this));
       int popupWidth = com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils.dip2px(this, 100.0F);
        int popupHeight = com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils.dip2px(this, 80.0F);
        // Width is 100dp converted to pixels and height wraps the content. The false argument
        // makes the popup non-focusable, and setOutsideTouchable lets it handle touches outside
        // its bounds.
        popupWindow = new PopupWindow(rootView, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        contentMoreImage.setOnClickListener(new PopupToggleClickListener(this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment:
                break;
            // Both branches post the same path and parameters; only the callback differs. The star
            // image and isCollected change at once, not on the server reply.
            case R.id.star:
                //收藏请求服务器
                if (isCollected) {
                    OkHttpUtils
                            .post()
                            .url("/mobile/baseInfos/shareSave.shtml")
                            .addParams("id", contentId + "")
                            .addParams("accountId", accountId + "")
                            .addParams("shareType", "1")
                            .build()
                            .execute(new CancelCollectCallback(ContentActivity.this));
                    starImage.setImageResource(R.drawable.star_brown);
                    isCollected = false;
                } else {
                    OkHttpUtils
                            .post()
                            .url("/mobile/baseInfos/shareSave.shtml")
                            .addParams("id", contentId + "")
                            .addParams("accountId", accountId + "")
                            .addParams("shareType", "1")
                            .build()
                            .execute(new CollectSuccessCallback(ContentActivity.this));
                    starImage.setImageResource(R.drawable.star_green);
                    isCollected = true;
                }
                break;
            case R.id.share:
                break;

        }
    }

    //刷新下 WebView
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the page each time the activity returns from being stopped, so the WebView shows
        // current content.
        webView.reload();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup's window does not outlive the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    //随机生成一个标识
    private static String generateRandomId() {
        // nextDouble lies in [0,1), so f lies in [1e15, 2e15) and its long form has 16 digits
        // starting with 1. substring(1,16) drops that leading 1, leaving 15 digits. For example,
        // 0.25 gives 1250000000000000, which returns "250000000000000".
        double f = (new Random().nextDouble() + 1) * Math.pow(10, 15);
        return String.valueOf((long) f).substring(1, 16);
    }

    // 举报当前内容
    static void reportContent(ContentActivity activity) {
        // Reads the activity's package-visible contentId and accountId and submits them under the
        // "base_agri_info" type, with a ReportCallback bound to the same activity.
        com.fenlenix.agriculturaltechnologycloud.main.report.ReportRequest.report(activity, activity.contentId, activity.accountId,
                "base_agri_info", new ReportCallback(activity));
    }
}
