/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript enabled. onCreate
 * reads the extras, sets the title bar and loads the page; the back key walks the WebView's
 * history before leaving, a click on the notice text view reloads the page, and onDestroy releases
 * the WebView.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlenix.agriculturaltechnologycloud.view.TitleBar;
import com.galvetro.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.tb_activity_webview)
    TitleBar mTitleBar;
    @BindView(R.id.tv_activity_webview)
    TextView tvNotive;
    @BindView(R.id.wv_activity_webview)
    WebView mWebView;
    private String url;
    private String des;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenlenix.agriculturaltechnologycloud.R.layout.activity_webview_nongjiyun);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        String titleExtra = getIntent().getStringExtra("title");
        getIntent().getBooleanExtra("showshare", false);
        des = getIntent().getStringExtra("des");
        getIntent().getBooleanExtra("showshare", false);
        // title prefers a non-empty "des" extra over the "title" extra, while the title bar shows
        // only the "title" extra and keeps its default text when that is empty.
        if (!TextUtils.isEmpty(des)) {
            title = des;
        } else {
            title = titleExtra;
        }
        if (!TextUtils.isEmpty(titleExtra)) {
            mTitleBar.setTitle(titleExtra);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebErrorClient(WebViewActivity.this));

        mWebView.loadUrl(url);
        //点击事件
        mTitleBar.setBackClickListener(new BackClickListener(WebViewActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous page while history exists and consumes the key; with no
        // history the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_activity_webview)
    public void onClick() {

        mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources once the screen is gone.
        mWebView.destroy();
    }
}
