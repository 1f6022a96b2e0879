package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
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
import com.zhy.http.okhttp.request.RequestCall;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "FeedBackActivity";

    private Context mContext;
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

    private RequestCall rankRequestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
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
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }


}
