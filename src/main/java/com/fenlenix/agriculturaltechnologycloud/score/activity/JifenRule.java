/*
 * Shows the score rules page. It binds its views with ButterKnife, wires the back button and loads
 * the URL passed in the "jifenrule" intent extra. The WebView uses a custom WebViewClient that
 * holds this activity.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.galvetro.R;

// 积分规则
public class JifenRule extends AppCompatActivity {
    @BindView(R.id.jifenrule_title)
    ATTitleBar titleBar;
    @BindView(R.id.webview_jifenrule)
    WebView webviewJifenrule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenlenix.agriculturaltechnologycloud.R.layout.activity_jifen_rule);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout. Before this call they are null.
        ButterKnife.bind(this);
        titleBar.setBackClickListener(new JifenRuleFinishListener(this));

        // The client is set before loadUrl, so it already applies to the first page load.
        webviewJifenrule.setWebViewClient(new JifenRuleWebViewClient(this));
        String jifenrule = getIntent().getStringExtra("jifenrule");
        webviewJifenrule.loadUrl(jifenrule);
    }
}
