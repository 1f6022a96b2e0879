/*
 * Runs a two-request check of the stored account's phone number before moving on to
 * PatternLockLoginActivity. initView reads the number once from CommonMethod.getAccount() into
 * user_name. Both requests send user_name, never the text of etPhoneNum. Tapping tv_get_code
 * validates the number, then posts it to forgetPassStep1; a code "10" reply starts a 60-second
 * resend countdown. Tapping btn_register_next posts the number and the typed code to
 * yanZhengPhoneMsg, and any reply code other than "01" opens the next screen. Both requests share
 * one HUD and the TAG request tag, so onDestroy can dismiss, cancel and stop everything still
 * running.
 */
package com.galvetro.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.galvetro.bean.BaseEntity;
import com.galvetro.bean.VcodeEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.VlidationUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class AccountVerifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the log tag and as the request tag, so cancelTag(TAG) in onDestroy reaches
     * every request this screen starts.
     */
    private static final String TAG = "AccountVerifyActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_phone_num)
    TextView etPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;
    private Context mContext;
    /**
     * Holds only the most recent request, since each handler overwrites it; cancellation goes
     * through the tag, not this field.
     */
    private RequestCall requestCall;
    private Gson gson;
    private String v_code = "";
    /**
     * Set once in initView and sent as phoneNum by both requests, so the number cannot change
     * while the screen is open.
     */
    private String user_name = "";
    /**
     * One HUD shared by both requests; it is restyled with a new label before each show.
     */
    private KProgressHUD mKProgressHUD;
    /**
     * Stays null until a code "10" reply to the code request; kept so onDestroy can cancel a
     * running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // Must follow setContentView, because binding looks the annotated ids up in the inflated
        // layout; initView relies on the bound views.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setClick();
    }

    private void initView() {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        tvTitleContent.setText("账号验证");
        user_name = CommonMethod.getAccount();
        etPhoneNum.setText(user_name);
    }

    private void setClick() {
        tvGetCode.setOnClickListener(this);
        btnRegisterNext.setOnClickListener(this);
        imgTitleBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in setClick use this listener; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_get_code:
                getVcode();
                break;
            case R.id.btn_register_next:
                //验证手机号和验证码
                testPhone();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVcode() {
        // Checks the stored account rather than any view text; an empty or non-mobile value stops
        // here with a toast, and no request is made.
        if (TextUtils.isEmpty(user_name)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        }
        if (!VlidationUtil.isMobile(user_name)) {
            ToastUtil.showMessage(mContext, R.string.phone_error);
            return;
        }
        if (NetUtil.isNetworkConnected(mContext)) {
            // Disabled before the request so repeated taps cannot send duplicates; every failure
            // path in handleVcode re-enables it, and on success the countdown keeps it locked
            // until onFinish.
            tvGetCode.setClickable(false);
            handleVcode();
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }
    }

    private void handleVcode() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        requestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/forgetPassStep1")
                .addParams("phoneNum", user_name)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext, R.string.verification_code_error);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                mKProgressHUD.dismiss();
                BaseEntity entity = gson.fromJson(response, BaseEntity.class);
                // Only exactly "10" starts the countdown; any other code, including a missing one
                // (null), shows error_phone_not_exist and unlocks the button for a retry.
                if (TextUtils.equals("10", entity.getCode())) {
                    // 60000 ms in total with 1000 ms ticks, so the label counts down about once
                    // per second for one minute.
                    countDownTimer = new CountDownTimerUtils(60000, 1000).start();
                } else {
                    ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                    tvGetCode.setClickable(true);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
                // The button is already unlocked above; "01" and "02" each get their own toast,
                // any other code shows nothing, and a body that fails to parse is only printed.
                try {
                    BaseEntity entity = gson.fromJson(response, BaseEntity.class);
                    if (TextUtils.equals("01", entity.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_service);
                    } else if (TextUtils.equals("02", entity.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 验证手机号
     */
    private void testPhone() {
        // Read fresh on every tap so the latest typed code is sent; an empty field stops before
        // the network check.
        v_code = etVerificationCode.getText().toString();
        if (TextUtils.isEmpty(v_code)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_code);
            return;
        }
        if (NetUtil.isNetworkConnected(mContext)) {
            handlePhone();
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }
    }

    private void handlePhone() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在验证身份...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        requestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/yanZhengPhoneMsg")
                .addParams("phoneNum", user_name)
                .addParams("code", v_code)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext, R.string.error_service);
                mKProgressHUD.dismiss();
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                mKProgressHUD.dismiss();
                try {
                    VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                    // Only exactly "01" counts as a wrong code; every other value, including null,
                    // is treated as success and navigates onward.
                    if (TextUtils.equals("01", vcodeEntity.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_v_code);
                    } else {
                        ToastUtil.showMessage(mContext, "验证成功，请设置手势...");
                        UIUtil.toNextActivity(mContext, PatternLockLoginActivity.class);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext, R.string.error_service);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.error_service);
                mKProgressHUD.dismiss();
            }
        });
    }

    /**
     * Non-static, so its callbacks can update tvGetCode directly.
     */
    private class CountDownTimerUtils extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时时间
         * @param countDownInterval 间隔时间
         */
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so millisUntilFinished = 59999 shows
            // "59秒后获取".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后获取");
            // Set again on every tick, so the button stays locked for the whole countdown.
            tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the HUD, cancels every request still tagged TAG and stops the countdown, so no
        // tick touches the views after destruction.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
        OkHttpUtils.getInstance().cancelTag(TAG);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
