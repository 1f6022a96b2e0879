/*
 * Runs the account-and-password login screen and routes users to the gesture or fingerprint login
 * screens. onCreate binds the views and registers two broadcast receivers that share one handler,
 * which closes the screen on a what == 1 message. It also fills the username from the last saved
 * login and starts a GPS service whose fixes are kept in longitude/latitude. Pressing login
 * validates the input, shows a progress HUD and posts DES-encrypted credentials. On a "1" result
 * the response is copied into fields by getLoginData, then written to preferences by
 * saveLoginData, and then branched on the user status. onDestroy unregisters both receivers and
 * cancels the tagged login request.
 */
package com.galvetro.activity.login;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.galvetro.broadcastReceiver.RefreshLoginReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.gps.GPSService;
import com.galvetro.gps.IGPSCallback;
import com.galvetro.litepal.LockCount;
import com.galvetro.util.AppUtil;
import com.galvetro.util.DES;
import com.galvetro.util.DateUtils;
import com.galvetro.util.LLUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.LoginTypeSelectPopWindows;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * 界面：登录界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the OkHttp request tag, so onDestroy can cancel a login call that is still
     * running.
     */
    private static final String TAG = "LoginActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.bt_registered)
    TextView btRegistered;

    private Context mContext;
    private KProgressHUD mKProgressHUD;
    /**
     * Filled from the last saved login in initView and overwritten from the text fields on every
     * doLogin. The gesture click reads user_name to build the lock key and to query LockCount
     * rows.
     */
    private String user_name = "", user_psd = "";// 用户输入的明文密码
    private String userId = "";
    private String roleId;
    /**
     * Starts as "0", and getLoginData falls back to "0" rather than "" when the server sends an
     * empty value.
     */
    private String innovationTeamID = "0";
    private String address;
    private String province;
    private String city;
    private String district;
    private String cityName;
    private String districtName;
    private String name;
    private String phone;
    /**
     * Holds the push client id, or the IMEI when that id is empty. It is sent with the login
     * request and then saved to preferences.
     */
    private String clientId = "";
    private String accountId;
    private String industry;
    private String industryName;
    private String identification;
    private String identificationId;
    private String education;
    private String educationName;
    private String title;
    private String titleId;
    private String headImgUrl;
    private String userSig;
    private Gson gson;
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> gisMap = new HashMap<>();
    /**
     * Written by gpsCallback on each fix. An empty longitude means no fix yet, and refreshLocation
     * then reads LLUtil instead.
     */
    private String longitude = "";
    private String latitude = "";
    private boolean isNew = false;
    public FinishLoginReceiver finishLoginReceiver;
    public RefreshLoginReceiver updateReceiver;
    private RequestCall loginRequestCall;
    /**
     * Server status of the account. "1" and "2" stop loginSuccess from running and set isLogin to
     * false.
     */
    private String userState = "";
    private String levelId = "";
    private GPSService gpsService;
    private String gisUrl = "http://service.example/NJ_Stnet/mobile/updateProXY";

    /**
     * Both receivers built in onCreate are handed this handler. A message with what == 1 finishes
     * the screen, and any other what is ignored.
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


    private View.OnClickListener fingerprintLoginClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UIUtil.toNextActivity(mContext, FingerprintLoginActivity.class);
        }
    };

    /**
     * Routes gesture login. With no saved pattern under "lock_string" + user_name, the user goes
     * to AccountVerifyActivity. Otherwise the result depends on today's LockCount row for that
     * user.
     */
    private View.OnClickListener gestureLoginClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(UserSharedUtil.getString(mContext, "lock_string"+user_name, ""))) {
                UIUtil.toNextActivity(mContext, AccountVerifyActivity.class);
            } else {
                // The query matches only today's date, so failure counts stored on earlier days
                // are not found here.
                List<LockCount> lockCounts = DataSupport.where("username = ? and date = ?", user_name, DateUtils.getTodayDate()).find(LockCount.class);
                if (lockCounts.size() > 0) {
                    LockCount lockCount = lockCounts.get(0);
                    //进入手势登陆密码界面
                    if (lockCount.getCount() < 3) {
                        UIUtil.toNextActivity(mContext, PatternLockLoginActivity.class);
                    } else {
                        // When isDateOneBiggerNew(current time, unlockTime) returns true, today's
                        // row is reset to count 0 with empty lock and unlock times. The pattern
                        // screen then opens; otherwise only the toast is shown.
                        if (DateUtils.isDateOneBiggerNew(DateUtils.getTodayDateTime(), lockCount.getUnlockTime())) {
                            ContentValues values = new ContentValues();
                            values.put("count", 0);
                            values.put("lockTime", "");
                            values.put("unlockTime", "");
                            DataSupport.updateAll(LockCount.class, values, "username = ? and date = ?", user_name, DateUtils.getTodayDate());
                            UIUtil.toNextActivity(mContext, PatternLockLoginActivity.class);
                        } else {
                            ToastUtil.showMessage(mContext, "手势连续错误3次，请半小时后再试");
                        }
                    }
                } else {
                    // With no row for today, every row for this username on any date is deleted
                    // before the pattern screen opens, which clears rows left from earlier days.
                    DataSupport.deleteAll(LockCount.class, "username = ?", user_name);
                    UIUtil.toNextActivity(mContext, PatternLockLoginActivity.class);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // the bound fields are null before this call.
        ButterKnife.bind(this);
        //设置状态栏白色
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.action_white)).init();
        mContext = this;
        gson = new Gson();
        // Both receivers are unregistered in onDestroy with the same context.
        updateReceiver = new RefreshLoginReceiver(handler);
        updateReceiver.register(mContext);
        finishLoginReceiver = new FinishLoginReceiver(handler);
        finishLoginReceiver.register(mContext);
        initView();
        setListener();
        startGpsService();
    }

    private void startGpsService() {
        // Each fix goes to gpsCallback. The timeout value is passed through to GPSService as it
        // stands.
        gpsService = new GPSService(gpsCallback, this, true);
        gpsService.setOutTime(300);
        gpsService.start();
    }


    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        btRegistered.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        tvOtherLogin.setOnClickListener(this);
    }

    private void initView() {
        //获取登录过的用户信息
        user_name = CommonMethod.getAccount();
        // The stored password is kept in user_psd but not shown in the password field; doLogin
        // replaces both values with whatever the fields hold.
        user_psd = CommonMethod.getUserPsd();
        etUsername.setText(user_name);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, whichever view was pressed.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(this, v);
        }
        switch (v.getId()) {
            case R.id.img_title_back://返回界面
                finish();
                break;
            case R.id.bt_login://登录
                doLogin();
                break;
            case R.id.bt_registered://注册
                UIUtil.toNextActivity(mContext,RegisterNewActivity.class);
                break;
            case R.id.forget_password://忘记密码
                UIUtil.toNextActivity(mContext, AlertPassWordActivity.class);
                break;
            case R.id.tv_other_login:
                otherViewShow();
                break;
            default:
                break;
        }
    }

    /**
     * 手势/指纹登录界面
     */
    private void otherViewShow() {
        // Needs both a stored account and a stored password from an earlier login. The popup then
        // appears only if the username field is empty or equals the stored account. For example,
        // stored "abc" with "abd" typed shows the mismatch toast.
        if (!TextUtils.isEmpty(CommonMethod.getAccount()) && !TextUtils.isEmpty(CommonMethod.getUserPsd())) {
            //未输入账号，或输入账号与上次登录账号相同时，才弹出登录方式选择
            if (TextUtils.isEmpty(etUsername.getText().toString())) {
                //选择手势密码或指纹密码登陆
                new LoginTypeSelectPopWindows(mContext, fingerprintLoginClick,gestureLoginClick).show();
            } else if (TextUtils.equals(CommonMethod.getAccount(), etUsername.getText().toString())) {
                //如果输入账号同上次登录账号相同则显示手势或者指纹选择界面
                new LoginTypeSelectPopWindows(mContext, fingerprintLoginClick, gestureLoginClick).show();
            } else {
                ToastUtil.showMessage(mContext, "输入账号与上次登录的账号不一致，请先输入口令密码登录！");
            }
        } else {
            ToastUtil.showMessage(mContext, "请先使用账号和密码登录！");
        }
    }

    /**
     * 账号密码，点击登录按钮，执行登录操作
     */
    private void doLogin() {
        //获取输入的账号密码
        user_name = etUsername.getText().toString();
        user_psd = etPassword.getText().toString();
        if (TextUtils.isEmpty(user_name)) {
            //判断输入账号的合法性
            ToastUtil.showMessage(mContext, R.string.hint_login_username);
        } else if (TextUtils.isEmpty(user_psd)) {
            //判断输入密码的合法性
            ToastUtil.showMessage(mContext, R.string.hint_login_password);
        } else {
            //创建ProgressBar显示登录进度
            if (mKProgressHUD == null) {
                mKProgressHUD = new KProgressHUD(mContext);
            }
            //判断用户是否联网，并执行登录操作
            if (NetUtil.isNetworkConnected(mContext)) {
                login();
            } else {
                ToastUtil.showMessage(mContext, R.string.net_disconnect);
            }
        }
    }

    /**
     * 登录操作的执行
     */
    private void login() {
        // The outer catch covers failures while building the request, such as encryption, and
        // dismisses the HUD shown just above.
        try {
            //显示登录框
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在登录，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

            //获取个推客户端Id
            clientId = PushManager.getInstance().getClientid(this);
            //判断获取的个推ClientId是否为空，否则使用IMEI代替
            if (TextUtils.isEmpty(clientId)) {
                clientId = AppUtil.getIMEI(mContext);
            }

            //使用okHttp访问用户登录接口
            loginRequestCall = OkHttpUtils.post()
                    .url("http://service.example/NJ_Stnet/mobile/loginValidation")
                    .addParams("username", DES.encryptDES(user_name, "YOUR_KEY"))
                    .addParams("password", DES.encryptDES(user_psd, "YOUR_KEY"))
                    .addParams("clientID", DES.encryptDES(clientId, "YOUR_KEY"))
                    .addParams("appType", DES.encryptDES("1", "YOUR_KEY"))
                    .tag(TAG).build();
            loginRequestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext, R.string.error_net);
                    dismissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e(TAG, "response received");
                    // The HUD is dismissed before parsing, so it also closes when parsing throws.
                    dismissProgress();
                    try {
                        //获取解析json对象
                        LoginEntity entity = gson.fromJson(response, LoginEntity.class);
                        // Gson returns null for an empty body, in which case no message is shown.
                        if (entity != null) {
                            String resultStr = entity.getResultStr();
                            // "1" means success, while "2", "4" and "6" each have their own
                            // message. Any other code shows the generic failure text.
                            if (resultStr.equals("1")) {
                                //保存用户信息数据
                                getLoginData(entity);
                                saveLoginData();
                                //判断用户的状态执行登录操作
                                if (TextUtils.equals("2", userState)) {
                                    ToastUtil.showMessage(mContext, R.string.user_rejection);
                                    UIUtil.toNextActivity(mContext, MyInformationActivity.class);
                                } else if (TextUtils.equals("1", userState)) {
                                    ToastUtil.showMessage(mContext, R.string.user_reviewing);
                                } else {
                                    loginSuccess();
                                }
                            } else if (resultStr.equals("2")) {
                                ToastUtil.showMessage(mContext, R.string.user_not_exist);
                            } else if (resultStr.equals("4")) {
                                ToastUtil.showMessage(mContext, R.string.frozen_account);
                            } else if (resultStr.equals("6")) {
                                ToastUtil.showMessage(mContext, R.string.ban_user);
                            } else {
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
            e.printStackTrace();
            dismissProgress();
            ToastUtil.showMessage(mContext, R.string.error_login);
        }
    }


    /**
     * 登录成功
     */
    private void loginSuccess() {
        ToastUtil.showMessage(mContext, R.string.login_success);

        // Steps run in this order: send location, set the account id, sign in to the app's biz
        // service, broadcast refreshes, init the room, then either prompt for industry or close.
        refreshLocation();//登录成功后调用该方法

        ATH.setAccountId(mContext, accountId);//设置accountId
        //获取accountId
        new AppUtil(mContext).getAccountId();
        //登录LpmasBiz
        MyApp.getInstance().getNormetixBiz().userLogin(phone, CommonMethod.getUserName());
        //更新个人资料
        refreshMainPage();
        refreshNew();
        //初始化房间信息
        AppUtil.initRoom(mContext);
        //如果角色为12或13，且没有行业信息，弹出行业选择
        if ((TextUtils.equals("12", roleId) ||
                TextUtils.equals("13", roleId)) &&
                TextUtils.isEmpty(industryName) && TextUtils.isEmpty(industry)) {
           new AppUtil(mContext).showIndustryPopView();
        } else {
            finish();
        }
    }

    /**
     * 取消进度栏
     */
    private void dismissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * 更新个人信息
     */
    private void refreshMainPage() {
        // Broadcasts the PERSONAL_TAG action with extra sign = "refresh".
        Intent intent = new Intent();
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.PERSONAL_TAG);
        sendBroadcast(intent);
    }

    private void refreshNew() {
        // Broadcasts the MAIN_TAG action with extra sign = "new".
        Intent intent = new Intent();
        intent.putExtra("sign", "new");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }

    /**
     * 提交位置
     */
    private void refreshLocation() {
        try {
            // Uses the GPS values when a fix has arrived. Otherwise it reads the
            // LOCATIONX/LOCATIONY map from LLUtil, the same keys gpsCallback saves under. It
            // returns early when the longitude is empty or the literal "null". Exceptions are
            // swallowed so login success goes on.
            if (TextUtils.isEmpty(longitude)) {
                gisMap = LLUtil.getLocation(mContext);
                longitude = gisMap.get("LOCATIONX");
                latitude = gisMap.get("LOCATIONY");
                if (TextUtils.isEmpty(longitude) || TextUtils.equals("null", longitude)) {
                    return;
                }
                AppUtil.sendLocation(longitude, latitude);
            } else {
                AppUtil.sendLocation(longitude, latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取登录用户信息
     */
    private void getLoginData(LoginEntity entity) {
        // Every field becomes "" when the server value is null or empty, except innovationTeamID,
        // which becomes "0". For identification, title and education, the plain-named field of one
        // pair holds the server's name and the other its id, as each line shows.
        userId = TextUtils.isEmpty(entity.getUserId()) ? "" : entity.getUserId();
        roleId = TextUtils.isEmpty(entity.getRoleId()) ? "" : entity.getRoleId();
        address = TextUtils.isEmpty(entity.getAddr()) ? "" : entity.getAddr();
        province = TextUtils.isEmpty(entity.getProvince()) ? "" : entity.getProvince();
        city = TextUtils.isEmpty(entity.getCity()) ? "" : entity.getCity();
        district = TextUtils.isEmpty(entity.getDistrict()) ? "" : entity.getDistrict();
        cityName = TextUtils.isEmpty(entity.getCityname()) ? "" : entity.getCityname();
        districtName = TextUtils.isEmpty(entity.getDistrictname()) ? "" : entity.getDistrictname();
        name = TextUtils.isEmpty(entity.getName()) ? "" : entity.getName();
        phone = TextUtils.isEmpty(entity.getPhone()) ? "" : entity.getPhone();
        accountId = TextUtils.isEmpty(entity.getACCOUNTID()) ? "" : entity.getACCOUNTID();
        innovationTeamID = TextUtils.isEmpty(entity.getInnovationTeamID()) ? "0" : entity.getInnovationTeamID();
        industry = TextUtils.isEmpty(entity.getIndustry()) ? "" : entity.getIndustry();
        industryName = TextUtils.isEmpty(entity.getIndustryName()) ? "" : entity.getIndustryName();
        identificationId = TextUtils.isEmpty(entity.getIdentification()) ? "" : entity.getIdentification();
        identification = TextUtils.isEmpty(entity.getIdentificationname()) ? "" : entity.getIdentificationname();
        education = TextUtils.isEmpty(entity.getEducation()) ? "" : entity.getEducation();
        educationName = TextUtils.isEmpty(entity.getEducationname()) ? "" : entity.getEducationname();
        title = TextUtils.isEmpty(entity.getTitlename()) ? "" : entity.getTitlename();
        titleId = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
        headImgUrl = TextUtils.isEmpty(entity.getHeadImgUrl()) ? "" : entity.getHeadImgUrl();
        userSig = TextUtils.isEmpty(entity.getUsersig()) ? "" : entity.getUsersig();
        userState = TextUtils.isEmpty(entity.getStatus()) ? "" : entity.getStatus();
        levelId = TextUtils.isEmpty(entity.getLevel()) ? "" : entity.getLevel();
    }

    /**
     * 保存到sharePreference中
     */
    private void saveLoginData() {
        //用户数据
        UserSharedUtil.putString(mContext, "username", user_name);
        // The stored keys do not always match the field names: "identification" and "educationId"
        // hold ids, while "education" holds educationName.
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

        UserSharedUtil.putString(mContext, "userSig", userSig);
        UserSharedUtil.putString(mContext, "level", levelId);

        //此表示登录状态
        UserSharedUtil.putBoolean(mContext, "isLogin", !TextUtils.equals("2", userState) && !TextUtils.equals("1", userState));
        //记录登录时间
        UserSharedUtil.putString(mContext, "token", DateUtils.getTime());
    }

    @Override
    protected void onDestroy() {
        if (updateReceiver != null) {
            updateReceiver.unregister(mContext);
        }
        if (finishLoginReceiver != null) {
            finishLoginReceiver.unregister(mContext);
        }
        // Cancels any login request still tagged with TAG.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }

    IGPSCallback gpsCallback = new IGPSCallback() {
        @Override
        public void gpsCallback(Location location) {
            // Every fix overwrites both coordinates and saves them under the LOCATIONX/LOCATIONY
            // keys.
            longitude = Double.toString(location.getLongitude());
            latitude = Double.toString(location.getLatitude());
            //保存定位信息
            UserSharedUtil.putString(mContext, "LOCATIONX", longitude);
            UserSharedUtil.putString(mContext, "LOCATIONY", latitude);
        }

        @Override
        public void failCallBack(String errorMsg) {

        }
    };

}
