/*
 * Screen that collects free-text feedback and posts it with the current user's id. onCreate binds
 * the views, sets the title and connects the back icon and the submit button to onClick, which
 * either closes the screen or calls submit. submit rejects empty text, shows a spinner and posts
 * the form. Each of the three callback paths dismisses the spinner before showing a message, and
 * only the success path closes the screen.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag attached to the feedback request, so that calls from this screen can be matched by tag
     * in the HTTP client.
     */
    private static final String TAG = "FeedBackActivity";

    private Context mContext;
    /**
     * A new instance is created on every submit, and the callbacks dismiss whichever instance is
     * stored here at that moment.
     */
    private KProgressHUD mKProgressHUD;
    private Gson gson;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_more_right)
    TextView tvMoreRight;
    @BindView(R.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;

    /**
     * Holds the most recent feedback request; each submit replaces it.
     */
    private RequestCall rankRequestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout. initView and setClick below need those fields to be non-null.
        ButterKnife.bind(this);

        mContext = this;
        gson = new Gson();

        initView();
        setClick();

    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        btnSubmitFeedback.setOnClickListener(this);
    }

    private void initView() {
        tvTitleContent.setText(R.string.feedback);
    }


    @Override
    public void onClick(View view) {
        // Only the back icon and the submit button are registered in setClick. Any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.btn_submit_feedback:
                submit();
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void submit() {
        String content = etFeedBack.getText().toString();
        // isEmpty only catches null or zero length, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage(mContext, "请填写内容");
            return;
        }
        mKProgressHUD = new KProgressHUD(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel("正在提交，请稍后...").show();
        rankRequestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/addFeedBack")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("Content", content)
                .tag(TAG)
                .build();
        // execute runs asynchronously. submit returns at once, and the outcome arrives in one of
        // the three overrides below.
        rankRequestCall.execute(new MyCallback() {
            @Override
            protected void onSeccussRespone(String response) {
                mKProgressHUD.dismiss();
                ToastUtil.showMessage(mContext, getString(R.string.submit_success));
                // Because the screen closes only on success, the typed text stays in place after a
                // failure so the user can try again.
                finish();
            }

            @Override
            protected void onFairRespone(String response) {
                mKProgressHUD.dismiss();
                ToastUtil.showMessage(mContext, "提交失败，请稍后重试...");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The parent handling runs first, then the spinner is closed and a network message
                // is shown.
                super.onError(call, e, id);
                mKProgressHUD.dismiss();
                ToastUtil.showMessage(mContext, "网络环境异常，请稍后重试...");
            }
        });
    }


}
