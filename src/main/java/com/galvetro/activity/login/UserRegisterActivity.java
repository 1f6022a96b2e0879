/*
 * Second registration screen. It reads the phone number passed under "phoneNum" and shows it in a
 * TextView beside fields for account, passwords, name, area, identification, industry and invite
 * code. The back image finishes the activity.
 */
package com.galvetro.activity.login;

import android.content.Context;
import android.content.Intent;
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
import com.galvetro.view.RichText;
import com.zhy.http.okhttp.request.RequestCall;

public class UserRegisterActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "UserRegisterActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_check_password)
    EditText etCheckPassword;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_area)
    EditText etUserArea;
    @BindView(R.id.tv_identification)
    RichText tvIdentification;
    @BindView(R.id.tv_industry)
    RichText tvIndustry;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.bt_submit_user)
    Button btSubmitUser;

    private String phone_num = "";
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private RequestCall requestCall;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        // getIntentValue must run before initView; otherwise phone_num is still empty when it is
        // shown.
        getIntentValue();
        initView();
        setClick();

    }

    private void getIntentValue() {
        Intent intent = getIntent();
        // A missing bundle or a missing key leaves phone_num as the empty string.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The "" default means setText in initView never receives null.
                phone_num = bundle.getString("phoneNum","");
            }
        }
    }


    private void initView() {
        tvTitleContent.setText(R.string.perfect_information);
        tvPhoneNum.setText(phone_num);
    }


    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        tvIdentification.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        btSubmitUser.setOnClickListener(this);
    }

    /**
     * Dispatches on view id; a click on a view with no matching branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_back) {
            finish();
        }else if(id == R.id.bt_submit_user){

        }
    }








}
