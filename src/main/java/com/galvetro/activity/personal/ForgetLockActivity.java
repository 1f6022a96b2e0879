/*
 * Screen that lets the user clear a stored gesture lock after proving ownership of the phone
 * number with an SMS code. The phone field is filled from CommonMethod and locked. Tapping the
 * get-code text runs getVcode and then handleVcode, which posts the number and, when the reply
 * code is "10", starts a 60-second countdown that keeps the text unclickable. The next button runs
 * testPhone and then handlePhone, which posts the number and the code. When that reply's code is
 * not "01", the gesture value for the current account is overwritten with an empty string,
 * LOCK_RESULT is set and the screen closes. Both flows share the spinner, the request tag and the
 * timer, and onDestroy releases all three.
 */
package com.galvetro.activity.personal;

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
import com.galvetro.constants.IntentValue;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.VlidationUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

/*
忘记手势密码的页面
 */
public class ForgetLockActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ForgetLockActivity";

    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private Gson gson;

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_phone_num)
    ClearEditText etPhoneNum;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_register_next)
    Button btnRegisterNext;

    /**
     * Set by testPhone just before handlePhone sends it. It is kept as a field because the request
     * is built in a separate method.
     */
    private String v_code = "";
    /**
     * Both testPhone and getVcode set this from the phone field before either request is built.
     */
    private String phone_num = "";
    private RequestCall requestCall;
    /**
     * Created only after a successful code request. It stays null until then, and onDestroy checks
     * for that.
     */
    private CountDownTimerUtils timerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the registration layout; initView renames the title and the button for this flow.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        setListener();
    }

    /**
     * 设置监听方法
     */
    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnRegisterNext.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvTitleContent.setText("忘记手势");
        btnRegisterNext.setText("重置手势");
        // This is a local variable. The field with the same name is set later, when testPhone or
        // getVcode reads the text back from the view.
        String phone_num = CommonMethod.getPhoneNum();
        etPhoneNum.setText(phone_num);
        // With focus and input both turned off, the user cannot type a different number, so codes
        // are requested for the stored number.
        etPhoneNum.setFocusable(false);
        etPhoneNum.setEnabled(false);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
			/*
            返回键销毁页面
			 */
            case R.id.img_title_back:
                finish();
                break;
			/*
            下一步验证手机号和验证码
			 */
            case R.id.btn_register_next:
                testPhone();
                break;

			/*
            获取验证码
			 */
            case R.id.tv_get_code:
                getVcode();
                break;

        }

    }

    //输入手机号和验证码
    private void testPhone() {
        // Only emptiness is checked here; the mobile-number format check happens only in getVcode.
        phone_num = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        }

        v_code = etVerificationCode.getText().toString();
        if (TextUtils.isEmpty(v_code)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_code);
            return;
        }

        // The network state is checked before any spinner appears, so a tap while offline only
        // shows a message.
        if (NetUtil.isNetworkConnected(mContext)) {
            handlePhone();
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }

    }

    //验证手机号和验证码
    private void handlePhone() {
        // The spinner is created only when first needed and is shared with the code request. Each
        // flow sets its own label before showing it.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        // Cancellable, so the user can close the spinner, but closing it does not stop the
        // request, whose callback still runs.
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在验证身份...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/yanZhengPhoneMsg")
                .addParams("phoneNum", phone_num)
                .addParams("code", v_code)
                .tag("ForgetLockActivity")
                .build();

        // Both failure paths show the same service error. Only onSeccussRespone reads the body.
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
                mKProgressHUD.dismiss();
                // A parse failure, or a null bean from an empty body, ends up in the catch and is
                // reported as a wrong code.
                try {
                    VcodeEntity bean = gson.fromJson(response, VcodeEntity.class);
                    // Only "01" in the body counts as a wrong code. Any other value, including a
                    // null code, is treated as success.
                    if (TextUtils.equals("01", bean.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_v_code);
                    } else {
                        // The key joins "lock_string" with this account, so only the current
                        // account's stored gesture is overwritten.
                        String account = CommonMethod.getAccount();
                        // 验证成功，清除手势密码
                        UserSharedUtil.putString(mContext, "lock_string" + account, "");
                        ToastUtil.showMessage(mContext, "验证成功，请重新设置手势...");
                        //验证成功，返回上一页面
                        setResult(IntentValue.LOCK_RESULT);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext, R.string.error_v_code);
                }
            }
        });
    }

    //获取验证码
    private void getVcode() {
        // Read again from the view, because the field may still be empty if testPhone has not run
        // yet.
        phone_num = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        }
        // Unlike testPhone, this path also checks the number's format before any request is sent.
        boolean isMobile = VlidationUtil.isMobile(phone_num);
        if (!isMobile) {
            ToastUtil.showMessage(mContext, R.string.phone_error);
            return;
        }

        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }

        if (NetUtil.isNetworkConnected(mContext)) {
            // Turned off before the request so repeated taps cannot send duplicate requests. Each
            // failure path below turns it back on, and on success the countdown's onFinish does
            // so.
            tvGetCode.setClickable(false);
            handleVcode();
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }

    }

    //请求验证码，成功后开始倒计时
    private void handleVcode() {

        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/forgetPassStep1")
                .addParams("phoneNum", phone_num)
                .tag("ForgetLockActivity")
                .build();

        requestCall.execute(new MyCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext, R.string.verification_code_error);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }

            // Codes "01" and "02" each show their own message. Any other code, or a parse error,
            // only turns the button back on, with no message.
            @Override
            protected void onFairRespone(String response) {
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
                try {
                    BaseEntity msg = gson.fromJson(response, BaseEntity.class);
                    if (TextUtils.equals("01", msg.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_service);
                    } else if (TextUtils.equals("02", msg.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                mKProgressHUD.dismiss();
                BaseEntity msg = gson.fromJson(response, BaseEntity.class);
                // Only code "10" starts the countdown. Any other code is reported as an unknown
                // phone, and the button is turned back on at once.
                if (TextUtils.equals("10", msg.getCode())) {
                    //倒计时60秒
                    timerUtils = new CountDownTimerUtils(60000, 1000);
                    timerUtils.start();
                } else {
                    ToastUtil.showMessage(mContext, R.string.error_phone_not_exist);
                    tvGetCode.setClickable(true);
                }
            }
        });

    }

    /**
     * onTick shows the whole seconds left. For example, 59400 ms remaining gives 59400 / 1000 = 59
     * and the text "59秒后获取". Integer division truncates, so the displayed count can start just
     * below 60.
     */
    private class CountDownTimerUtils extends CountDownTimer {

        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText((millisUntilFinished / 1000) + "秒后获取");
            // Set again on every tick, so the text stays unclickable until onFinish.
            tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            // Turns the text back on, ending the lock that handleVcode's success started.
            tvGetCode.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The spinner is dismissed so it does not outlive the window it belongs to.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
        // Cancels by the literal tag used by both request builders, which has the same value as
        // TAG. All three must stay equal, or pending requests will not be cancelled.
        OkHttpUtils.getInstance().cancelTag("ForgetLockActivity");
        if (timerUtils != null) {
            // Stopping the timer keeps onTick and onFinish from writing to tvGetCode after the
            // screen is destroyed.
            timerUtils.cancel();
        }
        super.onDestroy();
    }

}
