/*
 * Runs the first registration step: the user enters a phone number, requests a verification code,
 * then submits the number and code together. Tapping the get-code view checks the number and posts
 * it to the hasPhone endpoint. On success, that view is locked for 60 seconds by a countdown. The
 * next button posts the number and code to the verification endpoint; on success it opens
 * UserRegisterActivity with the number and closes this screen. Both requests share one progress
 * HUD, one Gson and the TAG that onDestroy uses to cancel them.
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
import com.galvetro.bean.VcodeEntity;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.VlidationUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.ClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "RegisterActivity";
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
     * phone_num and v_code are refilled from the input fields just before each request, so the
     * callbacks read the values that were actually sent.
     */
    private String v_code ="";
    private String phone_num ="";
    private Context mContext;
    /**
     * Created lazily by testPhone or getVcode. handlePhone and handleVcode use it without a null
     * check, so they must only be reached through one of those two methods.
     */
    private KProgressHUD mKProgressHUD;
    private RequestCall requestCall;
    private Gson gson;
    /**
     * Holds the most recent countdown, only so that onDestroy can cancel it.
     */
    private CountDownTimerUtils mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Fills the @BindView fields. It must run after setContentView, or the required views
        // cannot be found and binding throws.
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
        tvTitleContent.setText(R.string.tittle_register);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_title_back) {
            finish();
        }else if(id == R.id.tv_get_code){
            getVcode();
        }else if(id == R.id.btn_register_next){
            testPhone();
        }
    }



    /**
     * Only checks that both fields are non-empty; the isMobile check is applied in getVcode, not
     * here. When offline it shows a toast and sends nothing.
     */
    private void testPhone() {
        phone_num = etPhoneNum.getText().toString();
        if(TextUtils.isEmpty(phone_num)){
            ToastUtil.showMessage(mContext,R.string.hint_register_phone);
            return;
        }
        v_code = etVerificationCode.getText().toString();
        if(TextUtils.isEmpty(v_code)){
            ToastUtil.showMessage(mContext,R.string.hint_register_code);
            return;
        }
        if(mKProgressHUD ==null){
            mKProgressHUD = new KProgressHUD(mContext);
        }
        if(NetUtil.isNetworkConnected(mContext)){
            handlePhone();
        }else{
            ToastUtil.showMessage(mContext,R.string.net_disconnect);
        }

    }

    /**
     * Posts the number and the code. A response whose code field is "01" shows the wrong-code
     * message; any other parsed code moves on to the details screen.
     */
    private void handlePhone() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在验证...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall=OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/yanZhengPhoneMsg")
                .addParams("phoneNum",phone_num)
                .addParams("code",v_code)
                .tag(TAG)
                .build();

        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext,R.string.register_error);
                mKProgressHUD.dismiss();
                // The countdown's onTick sets the view unclickable again every second, so this
                // re-enable only lasts when no countdown is running.
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onFairRespone(String msg) {
                ToastUtil.showMessage(mContext,R.string.register_error);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG,"response="+response);
                mKProgressHUD.dismiss();
                try {
                    // Gson throws on malformed JSON and returns null for empty input, which makes
                    // getCode throw. Both cases land in the catch and show the register error.
                    VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                   if(TextUtils.equals("01",vcodeEntity.getCode())){
                       ToastUtil.showMessage(mContext,R.string.error_v_code);
                   }else{
                       Bundle bundle = new Bundle();
                       // The key "phoneNum" must match the key UserRegisterActivity.getIntentValue
                       // reads; otherwise the next screen shows an empty number.
                       bundle.putString("phoneNum",phone_num);
                       UIUtil.toNextActivity(mContext,UserRegisterActivity.class,bundle);
                       // Removes this activity from the back stack, so pressing Back on the
                       // details screen does not return here.
                       finish();
                   }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext,R.string.register_error);
                }

            }

        });
    }

    private void getVcode() {
        phone_num = etPhoneNum.getText().toString();
        if(TextUtils.isEmpty(phone_num)){
            ToastUtil.showMessage(mContext,R.string.hint_register_phone);
            return;
        }
        if(!VlidationUtil.isMobile(phone_num)){
            ToastUtil.showMessage(mContext,R.string.phone_error);
            return;
        }
        if(mKProgressHUD ==null){
            mKProgressHUD = new KProgressHUD(mContext);
        }
        if(NetUtil.isNetworkConnected(mContext)){
            // Disabled before the request so that repeated taps cannot send duplicate code
            // requests. Every failure path in handleVcode, and the "01" reply, turns it back on.
            tvGetCode.setClickable(false);
            handleVcode();
        }else{
            ToastUtil.showMessage(mContext,R.string.net_disconnect);
        }
    }

    private void handleVcode() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall=OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/hasPhone")
                .addParams("phoneNum",phone_num)
                .tag(TAG)
                .build();

        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext,R.string.error_service);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onFairRespone(String msg) {
                ToastUtil.showMessage(mContext,R.string.error_service);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG,"response="+response);
                mKProgressHUD.dismiss();
                try {
                    VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                   // A "01" reply from hasPhone shows the phone-exists message and frees the view
                   // without starting a countdown.
                   if(TextUtils.equals("01",vcodeEntity.getCode())){
                       ToastUtil.showMessage(mContext,R.string.error_phone_exist);
                       tvGetCode.setClickable(true);
                   }else{
                       // 1000 * 60 = 60000 ms in total, ticking every 1000 ms, so the label counts
                       // down from about 59 and onFinish restores it after roughly a minute. Each
                       // success creates a new timer, and mTimer keeps only the latest one.
                       CountDownTimerUtils timer = new CountDownTimerUtils(1000 * 60, 1000);
                       mTimer = timer;
                       timer.start();
                   }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext,R.string.error_service);
                    tvGetCode.setClickable(true);
                }

            }

        });
    }




    /**
     * Non-static inner countdown that writes directly to the activity's tvGetCode.
     */
    private class CountDownTimerUtils extends CountDownTimer{

        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms remaining shows 59. Resetting clickability
            // on every tick keeps the view locked even if a callback re-enabled it.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后获取");
            tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

    }






    /**
     * cancelTag stops any requests tagged with TAG that are still in flight once the screen is
     * being destroyed.
     */
    @Override
    protected void onDestroy() {
        //清除请求信息
        OkHttpUtils.getInstance().cancelTag(TAG);
        // The timer is null when no code request has ever succeeded. Cancelling it stops ticks
        // that would otherwise write to tvGetCode after the activity is gone.
        if(mTimer != null){
            mTimer.cancel();
        }
        super.onDestroy();
    }


}
