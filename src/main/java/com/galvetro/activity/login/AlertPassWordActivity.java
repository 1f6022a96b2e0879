/*
 * Resets the password for a phone number typed on this screen, over three network steps. Tapping
 * tv_get_code posts the number to forgetPassStep1; a code "10" reply starts a 60-second resend
 * countdown. Tapping btn_register_next first validates all four fields, then posts the number and
 * code to yanZhengPhoneMsg. Any reply code other than "01" leads to alertPass, which sends the
 * DES-encrypted number and new password to forgetPassStep2. A "10" reply to that stores the new
 * password under "user_psd" and closes the screen. The fields phone_num, v_code and pass_new carry
 * the input between these callbacks, and one HUD stays up from verification until the final reply.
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
import com.galvetro.util.DES;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.VlidationUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class AlertPassWordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Serves as the log tag and as the request tag for all three requests, so onDestroy's
     * cancelTag(TAG) covers each of them.
     */
    private static final String TAG = "AlertPassWordActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pass_new)
    EditText etPassNew;
    @BindView(R.id.et_ensure_pass)
    EditText etEnsurePass;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;
    private Gson gson;
    private Context mContext;
    private RequestCall requestCall;
    private KProgressHUD mKProgressHUD;
    /**
     * Stays null until a code "10" reply to the code request; onDestroy cancels it only when it is
     * set.
     */
    private CountDownTimer countDownTimer;
    private String v_code = "";
    /**
     * Re-read from etPhoneNum in both getVcode and testPhone, so each request sends whatever the
     * field holds at that tap.
     */
    private String phone_num = "";
    /**
     * Kept after validation because alertPass encrypts it and its success callback stores it.
     */
    private String pass_new = "";
    private String ensure_pass = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_password);
        // Must follow setContentView, because binding resolves ids in the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setListener();
    }

    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnRegisterNext.setOnClickListener(this);
    }


    private void initView() {
        tvTitleContent.setText(R.string.alert_password);
        btnRegisterNext.setText(R.string.submit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_get_code:
                getVcode();
                break;
            case R.id.btn_register_next:
                if (SoftKeyboardUtils.isSoftShowing(this)) {
                    SoftKeyboardUtils.hideSystemSoftKeyboard(this, v);
                }
                testPhone();
                break;
        }
    }

    /**
     * 验证手机号
     */
    private void testPhone() {
        //除了验证手机号和验证码 还需验证新密码和确认面密码是否存在格式问题 字符数目是否正确
        phone_num = etPhoneNum.getText().toString();
        // The checks run in field order and stop at the first failure, so one tap shows one toast.
        // For example, phone filled, code filled and password "abc12": 5 < 6 stops at
        // error_pass_length. The number is only checked for being non-empty here; the isMobile
        // check happens only in getVcode.
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        }
        v_code = etVerificationCode.getText().toString();
        if (TextUtils.isEmpty(v_code)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_code);
            return;
        }
        pass_new = etPassNew.getText().toString();
        if (TextUtils.isEmpty(pass_new)) {
            ToastUtil.showMessage(mContext, R.string.hint_pass_new);
            return;
        }
        // Requires at least six characters; any further format rules belong to
        // VlidationUtil.checkPassWord.
        if (pass_new.length() < 6) {
            ToastUtil.showMessage(mContext, R.string.error_pass_length);
            return;
        }
        if (!VlidationUtil.checkPassWord(pass_new)) {
            ToastUtil.showMessage(mContext, R.string.password_style_error);
            return;
        }
        ensure_pass = etEnsurePass.getText().toString();
        if (TextUtils.isEmpty(ensure_pass)) {
            ToastUtil.showMessage(mContext, R.string.hint_ensure_pass);
            return;
        }
        // The confirmation must match exactly; TextUtils.equals compares the strings character by
        // character, so case matters.
        if (!TextUtils.equals(pass_new, ensure_pass)) {
            ToastUtil.showMessage(mContext, R.string.error_check_pass);
            return;
        }
        // initView does not create the HUD, so both entry points create it lazily before
        // handlePhone or handleVcode show it.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        if (NetUtil.isNetworkConnected(mContext)) {
            handlePhone();
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }
    }


    private void handlePhone() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在修改密码...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // This step sends only the number and the code; the new password is not sent until
        // alertPass.
        requestCall = OkHttpUtils.post()
                .url("http://api.example/NJ_Stnet/mobile/yanZhengPhoneMsg")
                .addParams("phoneNum", phone_num)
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
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.error_service);
                mKProgressHUD.dismiss();
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                try {
                    VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                    // Only exactly "01" is a rejection. Any other code goes on to alertPass
                    // without dismissing the HUD, and alertPass's callbacks dismiss it later.
                    if (TextUtils.equals("01", vcodeEntity.getCode())) {
                        mKProgressHUD.dismiss();
                        ToastUtil.showMessage(mContext, R.string.error_v_code);
                    } else {
                        alertPass();
                    }
                } catch (Exception e) {
                    // A body that fails to parse dismisses the HUD and shows error_service, so
                    // alertPass is not reached.
                    e.printStackTrace();
                    mKProgressHUD.dismiss();
                    ToastUtil.showMessage(mContext, R.string.error_service);

                }
            }
        });
    }

    /**
     * 修改密码
     */
    private void alertPass() {
        try {
            // The phone number and the new password each pass through DES.encryptDES with the same
            // key argument before being posted; the verification code is not sent in this step.
            String phoneEncrypt = DES.encryptDES(phone_num, "KEY_HERE");
            String passEncrypt = DES.encryptDES(pass_new, "KEY_HERE");
            requestCall = OkHttpUtils.post()
                    .url("http://api.example/NJ_Stnet/mobile/forgetPassStep2")
                    .addParams("phoneNum", phoneEncrypt)
                    .addParams("password", passEncrypt)
                    .tag(TAG)
                    .build();
            requestCall.execute(new MyCallback() {
                @Override
                protected void onSeccussRespone(String response) {
                    LogUtil.e(TAG, "response=" + response);
                    mKProgressHUD.dismiss();
                    try {
                        VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                        // Only "10" counts as success. Any other code shows error_phone_not_exist
                        // and leaves the screen open, with the inputs intact for another submit.
                        if (TextUtils.equals("10", vcodeEntity.getCode())) {
                            ToastUtil.showMessage(mContext, R.string.alert_success);
                            // Stores pass_new as typed, not passEncrypt, then finishes.
                            UserSharedUtil.putString(mContext, "user_psd", pass_new);
                            finish();
                        } else {
                            ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                protected void onFairRespone(String response) {
                    // A failure reply at this step shows error_v_code, not error_service as in
                    // handlePhone.
                    ToastUtil.showMessage(mContext, R.string.error_v_code);
                    mKProgressHUD.dismiss();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Runs MyCallback's own onError handling before this screen shows its toast
                    // and dismisses the HUD.
                    super.onError(call, e, id);
                    ToastUtil.showMessage(mContext, R.string.error_service);
                    mKProgressHUD.dismiss();
                }
            });
        } catch (Exception e) {
            // An exception thrown while encrypting or building the request is only printed here;
            // no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     */
    private void getVcode() {
        // The number is read fresh, then checked for emptiness and mobile format before any
        // network work.
        phone_num = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        }
        if (!VlidationUtil.isMobile(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.phone_error);
            return;
        }
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        if (NetUtil.isNetworkConnected(mContext)) {
            // Locked before the request. onError, onFairRespone or a non-"10" reply unlock it;
            // after a "10" reply it stays locked until the countdown's onFinish.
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
                .addParams("phoneNum", phone_num)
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
                try {
                    BaseEntity entity = gson.fromJson(response, BaseEntity.class);
                    if (TextUtils.equals("10", entity.getCode())) {
                        // 60000 ms in total with 1000 ms ticks, so the countdown lasts one minute
                        // and updates every second.
                        countDownTimer = new CountDownTimerUtils(60000, 1000).start();
                    } else {
                        ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                        tvGetCode.setClickable(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            protected void onFairRespone(String response) {
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
                // The button is already unlocked above. "01" shows error_service, "02" shows
                // error_phone_not_exist, and any other code shows no toast.
                BaseEntity entity = gson.fromJson(response, BaseEntity.class);
                if (TextUtils.equals("01", entity.getCode())) {
                    ToastUtil.showMessage(mContext, R.string.error_service);
                } else if (TextUtils.equals("02", entity.getCode())) {
                    ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                }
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
            // Integer division floors the remaining time; for example, millisUntilFinished = 30500
            // shows "30秒后获取".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后获取");
            tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and ends the lock that started in getVcode.
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {

        // Cancels every request tagged TAG and stops the countdown, so no callback or tick updates
        // the views after destruction; the HUD is dismissed only while it is showing.
        OkHttpUtils.getInstance().cancelTag(TAG);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mKProgressHUD != null && mKProgressHUD.isShowing()) {
            mKProgressHUD.dismiss();
        }
        super.onDestroy();
    }
}
