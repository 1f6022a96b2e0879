/*
 * Shows one service's detail page in a WebView, using the "id" intent extra, below a title bar
 * that has a "more" button for a small popup menu. onCreate checks the session and reads the
 * account id. It then sets the title from the extra or a default, builds a 100 by 100 dp popup
 * from the shoucang_pop layout with new-group and report entries, and loads the detail page with
 * the id appended. onDestroy closes the popup and destroys the WebView. sendServiceRecordAction
 * posts the current id and account id under the "service_record" type, and FavoriteCallback
 * handles the result.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.main.api.ApiService;
import com.fenlenix.agriculturaltechnologycloud.utils.DensityUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.PreferenceUtils;
import com.fenlenix.agriculturaltechnologycloud.utils.SessionTokenUtil;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;

public class ServiceContentActivity extends AppCompatActivity {
    private ATTitleBar titleBar;
    private WebView webView;
    /**
     * This is -1 when the intent has no "id" extra, and it is still appended to the page URL as
     * id=-1.
     */
    int id;
    private ImageView moreButton;
    private LinearLayout newGroupLayout;   // 新建群组
    private LinearLayout addGroupLayout;
    private LinearLayout reportLayout;
    PopupWindow morePopup;
    String accountId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionTokenUtil.finishIfNoSession(this);
        setContentView(R.layout.activity_service_content);
        accountId = PreferenceUtils.getString(this, "accountId", "");

        moreButton=findViewById(R.id.more);
        titleBar=findViewById(R.id.title);
        webView=findViewById(R.id.webview_service_content);
        id=getIntent().getIntExtra("id",-1);
        String title=getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the default detail title.
        if (!TextUtils.isEmpty(title)){
            titleBar.setTitle(title);
        }else{
            titleBar.setTitle("服务详情");
        }
        titleBar.setBackClickListener(new ServiceContentFinishListener(this));


        View view = LayoutInflater.from(this).inflate(R.layout.shoucang_pop, null, false);
        newGroupLayout = view.findViewById(R.id.newgroup);
        reportLayout = view.findViewById(R.id.jubao);
        // Both the divider view and the report entry are made visible explicitly for this screen.
        view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.VISIBLE);
        addGroupLayout = view.findViewById(R.id.addgroup);
        // The new-group entry only gets a dismiss listener here, and addGroupLayout gets no
        // listener at all.
        newGroupLayout.setOnClickListener(new ServiceContentDismissListener(this));
        reportLayout.setOnClickListener(new ReportClickListener(this));
        // Both sides are 100 dp, converted to pixels for the current screen density.
        int width=DensityUtils.dpToPx(this,100.0F);
        int height=DensityUtils.dpToPx(this,100.0F);
        morePopup = new PopupWindow(view, width, height, false);
        morePopup.setTouchable(true);
        morePopup.setOutsideTouchable(true);

        moreButton.setOnClickListener(new PopupToggleListener(this));
        webView.loadUrl("http://agri-service.example//apistore/sdnjh_service/detail.shtml?id="+id);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is torn down, so its window is not left
        // attached to a destroyed activity.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
        super.onDestroy();
        webView.destroy();
    }

    // 以 "service_record" 类型提交当前服务记录
    static void sendServiceRecordAction(ServiceContentActivity activity) {
        // Reads id and accountId from the instance, so it only has real values after onCreate has
        // filled them.
        ApiService.sendRecordAction(activity, activity.id, activity.accountId, "service_record",
                new FavoriteCallback(activity));
    }
}
