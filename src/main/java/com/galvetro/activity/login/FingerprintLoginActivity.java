/*
 * Logs in with the account and password held by CommonMethod, gated by a fingerprint scan instead
 * of typed credentials. onCreate binds views, registers a receiver that can close the screen,
 * checks for fingerprint support and starts a GPS service; a successful scan calls startLogin,
 * which posts the DES-encrypted credentials to the login endpoint. The JSON reply is parsed into
 * LoginEntity, copied into fields by getLoginData and written to shared preferences by
 * saveLoginData, and the user's status decides whether loginSuccess runs. Location fields filled
 * by the GPS callback are shared with refreshLocation, and the login request carries TAG so
 * onDestroy can cancel it.
 */
package com.galvetro.activity.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.personal.MyInformationActivity;
import com.galvetro.application.MyApp;
import com.galvetro.bean.LoginEntity;
import com.galvetro.broadcastReceiver.FinishLoginReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.gps.GPSService;
import com.galvetro.gps.IGPSCallback;
import com.galvetro.util.AppUtil;
import com.galvetro.util.DES;
import com.galvetro.util.DateUtils;
import com.galvetro.util.LLUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 指纹登陆
 */
public class FingerprintLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both as the log tag and as the request tag that onDestroy cancels.
     */
    private static final String TAG = "FingerprintActivity";

    /* ********************************************在类中创建view（控件）********************************************* */
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;                    //标题栏返回图标
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;                  //标题栏文本

    /* *****************************************在类中创建普通变量、Bean实体类对象等******************************************* */
    private String user_name = "";   //手机号
    private String user_psd = "";    //密码
    private String userId = "";

    /*
     * 未获取到创新团队ID时为"0"，否则为具体的创新团队ID
     */
    private String innovationTeamID = "0";
    /**
     * Push client id, replaced by the device IMEI in login when empty; whichever value is used is
     * saved with the login data.
     */
    private String clientId = "";
    private String identification;
    private String identificationId;
    private Map<String, String> map = new HashMap<String, String>();
    private Map<String, String> gisMap = new HashMap<String, String>();
    private RequestCall loginRequestCall;
    private String industry;
    private Context mContext;
    private Gson gson;
    private String industryName;
    private String name;
    private String address;
    private String district;
    private String city;
    private String province;
    private String districtName;
    private String cityName;
    private String provinceName;
    private String phone;
    private String roleId;
    /**
     * Empty until the GPS callback fires; refreshLocation treats an empty longitude as no fix yet.
     */
    private String longitude = "";
    private String latitude = "";
    private String gisUrl = "http://agri-server.example/NJ_Stnet/mobile/updateProXY";
    private String accountId;
    private String title;
    private String education;
    private String educationName;
    private String headImgUrl;
    private String titleId;
    private String userState = "";
    private String levelId = "";
    private String userSig;
    public FinishLoginReceiver finishLoginReceiver;
    private GPSService gpsService;
    private KProgressHUD mKProgressHUD;
    /**
     * Obtained in checkPhone only on API 23 and up, then used by isFinger and startListening.
     */
    FingerprintManager manager;
    /**
     * Created together with the auth callback and passed to authenticate; onDestroy cancels it so
     * the sensor stops listening when the screen goes away.
     */
    CancellationSignal mCancellationSignal;
    /**
     * Read from shared preferences under hasFingerPrintApi; its false default sends checkPhone to
     * the unsupported branch.
     */
    private boolean hasFingerprintApi = false;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    /**
     * Handed to FinishLoginReceiver in onCreate; a message whose what is 1 closes this screen, and
     * any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                finish();
            }
        }
    };

    /* **********************************************功能、事件处理等********************************************** */

    /**
     * 定位回调，保存当前经纬度
     */
    IGPSCallback gpsCallback = new IGPSCallback() {
        // Saves the fix both in fields, for refreshLocation during this run, and in shared
        // preferences under LOCATIONX and LOCATIONY, the same keys refreshLocation reads from the
        // map LLUtil returns.
        @Override
        public void gpsCallback(Location location) {
            longitude = Double.toString(location.getLongitude());
            latitude = Double.toString(location.getLatitude());
            UserSharedUtil.putString(mContext, "LOCATIONX", longitude);
            UserSharedUtil.putString(mContext, "LOCATIONY", latitude);
        }

        // Does nothing, so after a failure longitude stays empty and refreshLocation falls back to
        // LLUtil.
        @Override
        public void failCallBack(String msg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_login);
        // Binding must come before initview, which writes to the bound title views.
        ButterKnife.bind(this);

        //状态栏设置为白色
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.action_white)).init();
        mContext = this;
        gson = new Gson();
        //注册监听登录界面的广播
        finishLoginReceiver = new FinishLoginReceiver(handler);
        // The receiver gets the handler above so it can close this screen; onDestroy unregisters
        // it.
        finishLoginReceiver.register(mContext);
        initview();
        // A finish call from checkPhone does not stop the rest of onCreate, so the GPS service is
        // still started.
        checkPhone();
        startGpsService();

    }

    /**
     * 检查是否具有指纹登陆功能
     */
    private void checkPhone() {
        // Closes the screen when the stored flag is false, the API level is below 23 or any step
        // throws. When support is present but isFinger fails, isFinger has already shown the
        // reason and the screen stays open without listening.
        try {
            hasFingerprintApi = UserSharedUtil.getBoolean(mContext, "hasFingerPrintApi", false);
            if (hasFingerprintApi && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                if (isFinger()) {
                    // The callback and cancellation signal must exist before startListening passes
                    // them to authenticate.
                    initAuthenticationCallback();
                    startListening(null);
                }
            } else {
                Toast.makeText(this, "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void startGpsService() {
        //开启GPS服务
        gpsService = new GPSService(gpsCallback, mContext, true);
        gpsService.setOutTime(300);
        gpsService.start();
    }

    private void initview() {
        // These credentials are what login sends after a scan succeeds.
        user_name = CommonMethod.getAccount();
        user_psd = CommonMethod.getUserPsd();
        // Read again in login, which also falls back to the IMEI.
        clientId = PushManager.getInstance().getClientid(this);
        tvTitleContent.setText(R.string.fingerprint_login);
        imgTitleBack.setOnClickListener(this);
    }

    /**
     * 判断手机是否符合指纹识别
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean isFinger() {
        // Checks run in order and stop at the first failure, each with its own toast: stored flag,
        // permission, sensor hardware, enrolled fingerprints. Example: hardware present but
        // nothing enrolled returns false after the enrol-in-settings message.
        if (!hasFingerprintApi) {
            Toast.makeText(this, "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only API 21 and below reach the final false, and checkPhone never calls this below 23.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "没有指纹识别权限", Toast.LENGTH_SHORT).show();
                return false;

            }
            if (!manager.isHardwareDetected()) {
                Toast.makeText(this, "您的手机暂不支持指纹识别", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!manager.hasEnrolledFingerprints()) {
                Toast.makeText(this, "您的手机没有录入指纹，请到手机设置中录入指纹", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initAuthenticationCallback() {
        // Created once here and reused by startListening; onDestroy cancels it.
        mCancellationSignal = new CancellationSignal();
        mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Every error code shows the same fixed message, whatever errString says.
                Toast.makeText(FingerprintLoginActivity.this.mContext, "多次指纹密码验证错误,请使用其他登录方式登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                // Recoverable hints, such as a partial or dirty scan, are shown using the system's
                // own text.
                Toast.makeText(FingerprintLoginActivity.this.mContext, helpString, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The only path to a network login: a matching fingerprint triggers startLogin
                // with the stored credentials.
                Toast.makeText(FingerprintLoginActivity.this.mContext, "指纹密码验证成功", Toast.LENGTH_SHORT).show();
                startLogin();
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that does not match; scanning continues, so the user can simply try
                // again.
                Toast.makeText(FingerprintLoginActivity.this.mContext, "指纹不匹配，请再试一次", Toast.LENGTH_SHORT).show();
            }
        };

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Permission is checked here as well as in isFinger before authenticate is called.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "没有指纹识别权限", Toast.LENGTH_SHORT).show();
            return;
        }
        ToastUtil.showMessage(mContext, "请您将指纹放入指纹识别处");
        // checkPhone passes no crypto object, and a null handler delivers the callbacks on the
        // main thread, so they can show toasts and touch views directly.
        manager.authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this.mAuthenticationCallback, null);

    }


    @Override
    protected void onDestroy() {
        // Stops a scan still in progress so the callback can no longer start a login after the
        // screen is gone.
        if ((this.mCancellationSignal != null) && !this.mCancellationSignal.isCanceled()) {
            this.mCancellationSignal.cancel();
        }
        if (finishLoginReceiver != null) {
            finishLoginReceiver.unregister(mContext);
        }
        // Cancels any in-flight login request tagged with TAG before the activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the title back icon registers this listener, in initview.
        if (v.getId() == R.id.img_title_back) {
            finish();
        }
    }

    private void refreshMainPage() {
        // 刷新主页改变个人信息
        Intent intent = new Intent();
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.PERSONAL_TAG);
        sendBroadcast(intent);
    }

    private void refreshCommunityPage() {
        // 刷新社区页面
        Intent intent = new Intent();
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.COMMUNITY_TAG);
        sendBroadcast(intent);
    }

    /**
     * 开始登录
     */
    private void startLogin() {
        // The progress dialog is created lazily on the first successful scan and reused by later
        // attempts.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        // Without a network only a toast is shown and no request is made.
        if (!NetUtil.isNetworkConnected(mContext)) {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        } else {
            //发网络请求，验证账号密码正确性
            login();
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The spinner is cancellable, so the user can dismiss it while the request is still
        // pending.
        try {
            //显示loading窗
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在登录，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            //优先使用推送clientId，为空时使用imei
            clientId = PushManager.getInstance().getClientid(this);
            // Example: an empty push id falls back to the device IMEI, and that value is both sent
            // here and later saved by saveLoginData.
            if (TextUtils.isEmpty(clientId)) {
                clientId = AppUtil.getIMEI(mContext);
            }
            // Every parameter, including the constant app type 1, is DES-encrypted with the same
            // key before posting.
            loginRequestCall = OkHttpUtils
                    .post()
                    .url("http://agri-server.example/NJ_Stnet/mobile/loginValidation")
                    .addParams("username", DES.encryptDES(user_name, "DES_KEY_PLACEHOLDER"))
                    .addParams("password", DES.encryptDES(user_psd, "DES_KEY_PLACEHOLDER"))
                    .addParams("clientID", DES.encryptDES(clientId, "DES_KEY_PLACEHOLDER"))
                    .addParams("appType", DES.encryptDES("1", "DES_KEY_PLACEHOLDER"))
                    .tag(TAG)
                    .build();
            loginRequestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Any transport or HTTP error shows the generic login error and hides the
                    // spinner.
                    ToastUtil.showMessage(FingerprintLoginActivity.this.mContext, R.string.error_login);
                    dismissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e(TAG, "login response received");
                    // The spinner is hidden before parsing, so it closes even if parsing throws.
                    dismissProgress();
                    try {
                        //解析登录数据
                        LoginEntity loginBean = gson.fromJson(response, LoginEntity.class);
                        // A null bean, as Gson returns for an empty body, produces no message at
                        // all; a null result code throws on equals and lands in the catch below,
                        // which shows the login error.
                        if (loginBean != null) {
                            String resultStr = loginBean.getResultStr();
                            // Result codes: 1 success, 2 unknown user, 4 frozen, 6 banned,
                            // anything else a general failure. On success getLoginData must run
                            // before saveLoginData, which writes the fields it fills, and both
                            // must run before the status check, which reads userState.
                            if (resultStr.equals("1")) {
                                //保存登录数据
                                getLoginData(loginBean);
                                //保存登录相关信息
                                saveLoginData();
                                // Status 2 opens MyInformationActivity and status 1 only shows the
                                // reviewing message; in both cases saveLoginData has stored
                                // isLogin as false and this screen stays open. Any other status,
                                // including empty, counts as logged in.
                                if (TextUtils.equals("2", userState)) {
                                    //用户审核未通过，跳转到个人信息填写页面
                                    ToastUtil.showMessage(mContext, R.string.user_rejection);
                                    UIUtil.toNextActivity(mContext, MyInformationActivity.class);
                                } else if (TextUtils.equals("1", userState)) {
                                    ToastUtil.showMessage(mContext, R.string.user_reviewing);
                                } else {
                                    loginSuccess();
                                }
                            }else if (resultStr.equals("2")) {
                                ToastUtil.showMessage(mContext, R.string.user_not_exist);
                            }else if (resultStr.equals("4")) {
                                ToastUtil.showMessage(mContext, R.string.frozen_account);
                            }else if (resultStr.equals("6")) {
                                ToastUtil.showMessage(mContext, R.string.ban_user);
                            }else {
                                ToastUtil.showMessage(mContext, R.string.login_fair);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showMessage(mContext, R.string.error_login);
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while building or starting the request and hides the spinner.
            e.printStackTrace();
            dismissProgress();
            ToastUtil.showMessage(mContext, R.string.error_login);
        }
    }

    private void loginSuccess() {
        // Several side effects run before the screen decides whether to close: the location
        // upload, passing accountId to ATH, the user login call, the broadcasts to the main, login
        // and news pages, and the AppUtil room setup.
        ToastUtil.showMessage(mContext, R.string.login_success);
        refreshLocation();
        ATH.setAccountId(mContext, accountId);
        new AppUtil(mContext).getAccountId();
        MyApp.getInstance().getNormetixBiz().userLogin(phone, CommonMethod.getUserName());
        //登录成功刷新主页、登录页和新闻列表
        refreshMainPage();
        refreshLoginPage();
        refreshNew();
        AppUtil.initRoom(mContext);
        // Example: roleId 12 with both industry fields empty keeps this screen open and shows the
        // industry picker, while roleId 12 with industry set, or roleId 3, finishes at once.
        if ((TextUtils.equals("12", roleId) || TextUtils.equals("13", roleId))
                && (TextUtils.isEmpty(industryName) && TextUtils.isEmpty(industry))) {
            //角色为12或13且未填写产业时，弹出产业选择框
            new AppUtil(mContext).showIndustryPopView();
        } else {
            finish();
        }

    }

    /**
     * 刷新首页新闻发布列表和个人咨询页面
     */
    private void refreshNew() {
        // 刷新首页新闻发布列表和个人咨询页面
        Intent intent = new Intent();
        // This broadcast carries sign=new, unlike the refresh value used by the personal and
        // community broadcasts.
        intent.putExtra("sign", "new");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }

    private void dismissProgress() {
        // Guards the case where the spinner has not been created yet.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * 保存登录返回的数据至变量
     */
    private void getLoginData(LoginEntity loginBean) {
        //为空的bean属性以默认值代替
        userId = TextUtils.isEmpty(loginBean.getUserId()) ? "" : loginBean.getUserId();
        roleId = TextUtils.isEmpty(loginBean.getRoleId()) ? "" : loginBean.getRoleId();
        address = TextUtils.isEmpty(loginBean.getAddr()) ? "" : loginBean.getAddr();
        province = TextUtils.isEmpty(loginBean.getProvince()) ? "" : loginBean.getProvince();
        city = TextUtils.isEmpty(loginBean.getCity()) ? "" : loginBean.getCity();
        district = TextUtils.isEmpty(loginBean.getDistrict()) ? "" : loginBean.getDistrict();
        cityName = TextUtils.isEmpty(loginBean.getCityname()) ? "" : loginBean.getCityname();
        districtName = TextUtils.isEmpty(loginBean.getDistrictname()) ? "" : loginBean.getDistrictname();
        name = TextUtils.isEmpty(loginBean.getName()) ? "" : loginBean.getName();
        phone = TextUtils.isEmpty(loginBean.getPhone()) ? "" : loginBean.getPhone();
        accountId = TextUtils.isEmpty(loginBean.getACCOUNTID()) ? "" : loginBean.getACCOUNTID();
        innovationTeamID = TextUtils.isEmpty(loginBean.getInnovationTeamID()) ? "0" : loginBean.getInnovationTeamID();
        industry = TextUtils.isEmpty(loginBean.getIndustry()) ? "" : loginBean.getIndustry();
        industryName = TextUtils.isEmpty(loginBean.getIndustryName()) ? "" : loginBean.getIndustryName();
        identificationId = TextUtils.isEmpty(loginBean.getIdentification()) ? "" : loginBean.getIdentification();
        identification = TextUtils.isEmpty(loginBean.getIdentificationname()) ? "" : loginBean.getIdentificationname();
        education = TextUtils.isEmpty(loginBean.getEducation()) ? "" : loginBean.getEducation();
        educationName = TextUtils.isEmpty(loginBean.getEducationname()) ? "" : loginBean.getEducationname();
        title = TextUtils.isEmpty(loginBean.getTitlename()) ? "" : loginBean.getTitlename();
        titleId = TextUtils.isEmpty(loginBean.getTitle()) ? "" : loginBean.getTitle();
        headImgUrl = TextUtils.isEmpty(loginBean.getHeadImgUrl()) ? "" : loginBean.getHeadImgUrl();
        userSig = TextUtils.isEmpty(loginBean.getUsersig()) ? "" : loginBean.getUsersig();
        userState = TextUtils.isEmpty(loginBean.getStatus()) ? "" : loginBean.getStatus();
        levelId = TextUtils.isEmpty(loginBean.getLevel()) ? "" : loginBean.getLevel();
    }

    /**
     * 保存登录相关数据
     */
    private void saveLoginData() {
        // The pairs cross over in the keys: the education key stores educationName and educationId
        // stores education, while the identification key stores identificationId.
        UserSharedUtil.putString(mContext, "username", user_name);
        UserSharedUtil.putString(mContext, "userId", userId);
        UserSharedUtil.putString(mContext, "address", address);
        UserSharedUtil.putString(mContext, "province", province);
        UserSharedUtil.putString(mContext, "city", city);
        UserSharedUtil.putString(mContext, "district", district);
        UserSharedUtil.putString(mContext, "cityName", cityName);
        UserSharedUtil.putString(mContext, "districtName", districtName);
        UserSharedUtil.putString(mContext, "name", name);
        UserSharedUtil.putString(mContext, "phone", phone);
        UserSharedUtil.putString(mContext, "industryName", industryName);
        UserSharedUtil.putString(mContext, "identification", identificationId);
        UserSharedUtil.putString(mContext, "identificationName", identification);
        UserSharedUtil.putString(mContext, "roleId", roleId);
        UserSharedUtil.putString(mContext, "accountId", accountId);
        UserSharedUtil.putString(mContext, "industry", industry);
        UserSharedUtil.putString(mContext, "innovationTeamID", innovationTeamID);
        UserSharedUtil.putString(mContext, "clientId", clientId);
        UserSharedUtil.putString(mContext, "user_psd", user_psd);
        UserSharedUtil.putString(mContext, "head_img", headImgUrl);
        UserSharedUtil.putString(mContext, "title", title);
        UserSharedUtil.putString(mContext, "titleId", titleId);
        UserSharedUtil.putString(mContext, "education", educationName);
        UserSharedUtil.putString(mContext, "educationId", education);
        UserSharedUtil.putString(mContext, "level", levelId);
        //用户未被审核通过或者正在被审核的情况下，用户处于未登录状态
        UserSharedUtil.putBoolean(mContext, "isLogin", !TextUtils.equals("2", userState) && !TextUtils.equals("1", userState));
        // The token is the value DateUtils.getTime returns at this login, not something the server
        // sent.
        UserSharedUtil.putString(mContext, "token", DateUtils.getTime());
        UserSharedUtil.putString(mContext, "userSig", userSig);
    }

    /**
     * 登录刷新位置
     */
    private void refreshLocation() {
        try {
            // LLUtil is consulted only when the GPS callback has not set a longitude yet. Example:
            // a map without LOCATIONX gives null, which isEmpty accepts, so nothing is sent; the
            // literal string null is rejected the same way.
            if (TextUtils.isEmpty(longitude)) {
                gisMap = LLUtil.getLocation(mContext);
                longitude = gisMap.get("LOCATIONX");
                latitude = gisMap.get("LOCATIONY");
                if (TextUtils.isEmpty(longitude) || TextUtils.equals("null", longitude)) {
                    return;
                }
            }
            // Exceptions are logged and swallowed, so a failed location step does not stop
            // loginSuccess.
            AppUtil.sendLocation(longitude, latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新登录页面
     */
    private void refreshLoginPage() {
        Intent intent = new Intent();
        // Sent from loginSuccess after the personal-page refresh and before the news refresh.
        intent.putExtra("sign", "login");
        intent.setAction(ReceiverAction.LOGIN_TAG);
        sendBroadcast(intent);
    }
}
