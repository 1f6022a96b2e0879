/*
 * Unlocks a saved account with a drawn pattern, then signs in with the account name and password
 * already stored for it. On entry it reads any pattern saved for the current account. Without one,
 * the first two drawings set and confirm a new pattern; with one, each drawing is compared to it.
 * A matching drawing starts a network login whose reply is copied into fields, then into shared
 * preferences, before broadcasts refresh other screens. Wrong drawings are counted per account and
 * day in a LitePal table, and a GPS service runs alongside to keep the latest position for the
 * login step.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.itsxtt.patternlock.PatternLockView;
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
import com.galvetro.litepal.LockCount;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * 手势密码
 */

public class PatternLockLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also used as the request tag, so onDestroy can cancel the login call.
     */
    private static final String TAG = "LockLoginActivity";

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_tag_do)
    TextView tvTagDo;
    @BindView(R.id.tv_tag_skip)
    TextView tvTagSkip;
    @BindView(R.id.pattern_lock_view)
    PatternLockView patternLockView;

    /**
     * Pattern string from the latest drawing while a pattern is being set.
     */
    private String lockStr = "";
    /**
     * Saved pattern for this account; during setup it holds the first drawing until the second
     * drawing confirms it.
     */
    private String local_lockStr = "";
    /**
     * Setup state: isSetting true means drawings define a pattern, isFist marks the first drawing
     * and isSecond the confirming one; all three false means drawings are checked against
     * local_lockStr.
     */
    private boolean isSetting = true;
    private boolean isFist = true;
    private boolean isSecond = false;

    private String user_name = "";
    private String user_psd = "";
    private Context mContext;
    private String userId = "";
    private String roleId;
    private String address;
    private String province;
    private String city;
    private String cityName;
    private String districtName;
    private String district;
    private String name;
    private String phone;
    private String accountId;
    /**
     * Starts at "0" rather than empty, the same fallback getLoginData uses when the reply has no
     * team ID.
     */
    private String innovationTeamID = "0";
    private String industry;
    private String industryName;
    private String identificationId;
    private String identification;
    private String title;
    private String titleId;
    private String education;
    private String educationName;
    private RequestCall loginRequestCall;
    public FinishLoginReceiver finishLoginReceiver;
    private String clientId = "";
    private KProgressHUD mKProgressHUD;
    private GPSService gpsService;
    private Gson gson;
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> gisMap = new HashMap<>();
    /**
     * Stay empty until the GPS callback delivers a fix; refreshLocation treats an empty longitude
     * as no fix yet.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Account status from the login reply; "1" and "2" stop the login before loginSuccess.
     */
    private String userState = "";
    private String levelId = "";
    private String headImgUrl;
    private String userSig;
    private String gisUrl = "http://server.example/NJ_Stnet/mobile/updateProXY";

    /**
     * Order matters: views are bound before setData touches tvTagDo, and the receiver is given the
     * handler declared below, where a message with what 1 closes this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_lock);
        ButterKnife.bind(this);
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.action_white))
                .init();
        mContext = this;
        gson = new Gson();
        finishLoginReceiver = new FinishLoginReceiver(handler);
        finishLoginReceiver.register(mContext);
        setData();
        initView();
        setListener();
        startGpsService();
    }

    /**
     * Fixes arrive in gpsCallback, which stores them for refreshLocation.
     */
    private void startGpsService() {
        gpsService = new GPSService(gpsCallback, this, true);
        gpsService.setOutTime(300);
        gpsService.start();
    }

    /**
     * The pattern key is "lock_string" plus the account name, so each account keeps its own
     * pattern; an empty stored value puts the screen into setup mode and shows the prompt to draw
     * one.
     */
    private void setData() {
        user_name = CommonMethod.getAccount();
        user_psd = CommonMethod.getUserPsd();
        clientId = PushManager.getInstance().getClientid(this);
        local_lockStr = UserSharedUtil.getString(mContext, "lock_string" + user_name, "");
        if (!TextUtils.isEmpty(local_lockStr)) {
            isSetting = false;
            isFist = false;
            isSecond = false;
        } else {
            tvTagDo.setVisibility(View.VISIBLE);
            tvTagDo.setText("请设置手势");
            isSetting = true;
            isFist = true;
            isSecond = false;
        }
    }

    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        patternLockView.setOnPatternListener(new PatternLockView.OnPatternListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(ArrayList<Integer> arrayList) {
            }

            @Override
            public boolean onComplete(ArrayList<Integer> arrayList) {

                return checkPass(arrayList);
            }
        });
    }

    /**
     * Handles each completed drawing and returns whether it is accepted: accepted setup drawings
     * return true, and check drawings return whether they match the saved string.
     */
    private boolean checkPass(ArrayList<Integer> arrayList) {
        if (isSetting) {
            // Drawings with fewer than four dots are refused in both setup steps.
            if (arrayList.size() < 4) {
                ToastUtil.showMessage(mContext, "手势简单，至少连接四个点...");
                return false;
            }
            lockStr = getPatternString(arrayList);
            // First drawing: keep it in local_lockStr and switch to the confirm step.
            if (isFist) {
                isFist = false;
                isSecond = true;
                tvTagDo.setVisibility(View.VISIBLE);
                tvTagDo.setText("请确认手势");
                local_lockStr = lockStr;
            } else if (isSecond) {
                // A mismatch leaves the flags in the confirm step, so the user keeps redrawing
                // against the same first drawing.
                if (!TextUtils.equals(local_lockStr, getPatternString(arrayList))) {
                    isSecond = true;
                    isSetting = true;
                    ToastUtil.showMessage(mContext, "两次手势不一致，请再次确认...");
                    return false;
                }
                isSecond = false;
                isSetting = false;
                tvTagDo.setVisibility(View.VISIBLE);
                // Only a confirmed pattern is persisted; after this the flags are cleared, so the
                // next drawing takes the check path below.
                UserSharedUtil.putString(mContext, "lock_string" + user_name, local_lockStr);
                tvTagDo.setText("登录");
            }
            return true;
        }
        // Check path: compare with the saved string, then look up today's failure row for this
        // account.
        boolean isPass = TextUtils.equals(local_lockStr, getPatternString(arrayList));
        List<LockCount> lockCounts = DataSupport.where("username = ? and date = ?", user_name, DateUtils.getTodayDate()).find(LockCount.class);
        if (isPass) {
            // Success resets today's counter to 0; with no row for today, rows from older days are
            // deleted instead.
            if (lockCounts.size() > 0) {
                ContentValues values = new ContentValues();
                values.put("count", 0);
                DataSupport.updateAll(LockCount.class, values, "username = ? and date = ?", user_name, DateUtils.getTodayDate());
            } else {
                DataSupport.deleteAll(LockCount.class, "username = ?", user_name);
            }
            // Login is only attempted after a matching drawing.
            startLogin();
        } else {
            // First failure today: older rows are cleared and a new row starts at count 1 with
            // empty lock and unlock times.
            if (lockCounts.size() == 0) {
                DataSupport.deleteAll(LockCount.class, "username = ?", user_name);
                LockCount lockCount = new LockCount();
                lockCount.setUsername(user_name);
                lockCount.setCount(1);
                lockCount.setDate(DateUtils.getTodayDate());
                lockCount.setLockTime("");
                lockCount.setUnlockTime("");
                lockCount.setOther("");
                lockCount.save();
                ToastUtil.showMessage(mContext, "手势错误，如果连续3次手势错误，将冻结手势登录半小时");
            } else {
                int count = lockCounts.get(0).getCount();
                ContentValues values = new ContentValues();
                // Counter steps 0 to 1 and 1 to 2 with a warning; at 2 or more it becomes 3 with a
                // lock time and an unlock time half an hour later. Example on a fresh day:
                // failures give counts 1, then 2, then 3 on the third.
                if (count == 0) {
                    values.put("count", 1);
                    DataSupport.updateAll(LockCount.class, values, "username = ? and date = ?", user_name, DateUtils.getTodayDate());
                    ToastUtil.showMessage(mContext, "手势错误，如果连续3次手势错误，将冻结手势登录半小时");
                } else if (count == 1) {
                    values.put("count", 2);
                    DataSupport.updateAll(LockCount.class, values, "username = ? and date = ?", user_name, DateUtils.getTodayDate());
                    ToastUtil.showMessage(mContext, "手势连续错误2次，如果连续3次手势错误，将冻结手势登录半小时");
                } else {
                    ToastUtil.showMessage(mContext, "手势连续错误3次，请半小时后再试");
                    values.put("count", 3);
                    values.put("lockTime", DateUtils.getTodayDateTime());
                    values.put("unlockTime", DateUtils.getTimeAfterHalfHour());
                    DataSupport.updateAll(LockCount.class, values, "username = ? and date = ?", user_name, DateUtils.getTodayDate());
                    // The close is posted through the pattern view, so the screen finishes 500 ms
                    // later rather than at once.
                    patternLockView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }

        }
        return isPass;
    }


    /**
     * Creates the progress dialog once and calls login only when a network connection is reported;
     * otherwise it shows a toast and nothing else.
     */
    private void startLogin() {
        if (mKProgressHUD == null)
            mKProgressHUD = new KProgressHUD(mContext);
        if (NetUtil.isNetworkConnected(mContext)) {
            login();
        } else {
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
        }
    }

    /**
     * 登陆方法
     */
    private void login() {
        try {
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在登录，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
            // The push client ID is read again at send time; if it is empty, the device IMEI is
            // sent instead.
            clientId = PushManager.getInstance().getClientid(this);
            if (TextUtils.isEmpty(clientId)) {
                clientId = AppUtil.getIMEI(mContext);
            }
            // Every parameter is DES-encrypted with the same key before posting; the tag lets
            // onDestroy cancel this call.
            loginRequestCall = OkHttpUtils.post().
                    url("http://server.example/NJ_Stnet/mobile/loginValidation").
                    addParams("username", DES.encryptDES(user_name, "CHANGEME")).
                    addParams("password", DES.encryptDES(user_psd, "CHANGEME")).
                    addParams("clientID", DES.encryptDES(clientId, "CHANGEME")).
                    addParams("appType", DES.encryptDES("1", "CHANGEME")).
                    tag(TAG).
                    build();
            // Both callbacks dismiss the progress dialog; onError also shows the login error
            // toast.
            loginRequestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showMessage(mContext, R.string.error_login);
                    dismissProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e(TAG, "login response received");
                    dismissProgress();
                    try {
                        // Result "1" means success; "2", "4" and "6" map to specific messages and
                        // any other value to a generic failure. A null parse result shows nothing,
                        // and a null result string throws into the catch below.
                        LoginEntity loginEntity = gson.fromJson(response, LoginEntity.class);
                        if (loginEntity != null) {
                            String result = loginEntity.getResultStr();
                            if (result.equals("1")) {
                                // Data is saved even for status "1" or "2"; saveLoginData records
                                // isLogin as false for those two.
                                getLoginData(loginEntity);
                                saveLoginData();
                                // Status "2" opens MyInformationActivity and status "1" only shows
                                // a message; neither closes this screen.
                                if (TextUtils.equals("2", userState)) {
                                    ToastUtil.showMessage(mContext, R.string.user_rejection);
                                    UIUtil.toNextActivity(mContext, MyInformationActivity.class);
                                } else if (TextUtils.equals("1", userState)) {
                                    ToastUtil.showMessage(mContext, R.string.user_reviewing);
                                } else {
                                    loginSuccess();
                                }
                            } else if (result.equals("2")) {
                                ToastUtil.showMessage(mContext, R.string.user_not_exist);
                            } else if (result.equals("4")) {
                                ToastUtil.showMessage(mContext, R.string.frozen_account);
                            } else if (result.equals("6")) {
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
     * 登陆成功
     */
    private void loginSuccess() {
        // Reached only for result "1" with a status other than "1" or "2": it sends the location,
        // hands accountId to ATH, logs the user into the app's biz object, broadcasts refreshes
        // and calls AppUtil.initRoom.
        ToastUtil.showMessage(mContext, R.string.login_success);
        refreshLocation();
        ATH.setAccountId(mContext, accountId);
        new AppUtil(mContext).getAccountId();
        MyApp.getInstance().getNormetixBiz().userLogin(phone, CommonMethod.getUserName());
        refreshMainPage();
        refreshLoginPage();
        refreshNew();
        AppUtil.initRoom(mContext);
        // Roles "12" and "13" with no industry and no industry name stay on this screen and get
        // the industry picker instead of closing.
        if ((TextUtils.equals("12", roleId) || TextUtils.equals("13", roleId)) && TextUtils.isEmpty(industryName) && TextUtils.isEmpty(industry)) {//选择技术方向
            new AppUtil(mContext).showIndustryPopView();
        } else {
            finish();
        }
    }

    /**
     * 刷新首页new
     */
    private void refreshNew() {
        Intent intent = new Intent();
        intent.putExtra("sign", "new");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }

    /**
     * Safe to call before the dialog exists, because it checks for null.
     */
    private void dismissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    private void refreshCommunityPage() {
        Intent intent = new Intent();
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.COMMUNITY_TAG);
        sendBroadcast(intent);
    }

    /**
     * 从登陆返回解析个人信息
     *
     * @param loginEntity 登陆解析结果
     */
    private void getLoginData(LoginEntity loginEntity) {
        // Each field falls back to an empty string, or "0" for innovationTeamID, when the reply
        // leaves it null or empty. Names cross over here: identificationId and titleId take the ID
        // getters, while identification and title take the name getters.
        userId = TextUtils.isEmpty(loginEntity.getUserId()) ? "" : loginEntity.getUserId();
        roleId = TextUtils.isEmpty(loginEntity.getRoleId()) ? "" : loginEntity.getRoleId();
        address = TextUtils.isEmpty(loginEntity.getAddr()) ? "" : loginEntity.getAddr();
        province = TextUtils.isEmpty(loginEntity.getProvince()) ? "" : loginEntity.getProvince();
        city = TextUtils.isEmpty(loginEntity.getCity()) ? "" : loginEntity.getCity();
        district = TextUtils.isEmpty(loginEntity.getDistrict()) ? "" : loginEntity.getDistrict();
        cityName = TextUtils.isEmpty(loginEntity.getCityname()) ? "" : loginEntity.getCityname();
        districtName = TextUtils.isEmpty(loginEntity.getDistrictname()) ? "" : loginEntity.getDistrictname();
        name = TextUtils.isEmpty(loginEntity.getName()) ? "" : loginEntity.getName();
        phone = TextUtils.isEmpty(loginEntity.getPhone()) ? "" : loginEntity.getPhone();
        accountId = TextUtils.isEmpty(loginEntity.getACCOUNTID()) ? "" : loginEntity.getACCOUNTID();
        innovationTeamID = TextUtils.isEmpty(loginEntity.getInnovationTeamID()) ? "0" : loginEntity.getInnovationTeamID();
        industry = TextUtils.isEmpty(loginEntity.getIndustry()) ? "" : loginEntity.getIndustry();
        industryName = TextUtils.isEmpty(loginEntity.getIndustryName()) ? "" : loginEntity.getIndustryName();
        identificationId = TextUtils.isEmpty(loginEntity.getIdentification()) ? "" : loginEntity.getIdentification();
        identification = TextUtils.isEmpty(loginEntity.getIdentificationname()) ? "" : loginEntity.getIdentificationname();
        education = TextUtils.isEmpty(loginEntity.getEducation()) ? "" : loginEntity.getEducation();
        educationName = TextUtils.isEmpty(loginEntity.getEducationname()) ? "" : loginEntity.getEducationname();
        title = TextUtils.isEmpty(loginEntity.getTitlename()) ? "" : loginEntity.getTitlename();
        titleId = TextUtils.isEmpty(loginEntity.getTitle()) ? "" : loginEntity.getTitle();
        headImgUrl = TextUtils.isEmpty(loginEntity.getHeadImgUrl()) ? "" : loginEntity.getHeadImgUrl();
        userSig = TextUtils.isEmpty(loginEntity.getUsersig()) ? "" : loginEntity.getUsersig();
        userState = TextUtils.isEmpty(loginEntity.getStatus()) ? "" : loginEntity.getStatus();
        levelId = TextUtils.isEmpty(loginEntity.getLevel()) ? "" : loginEntity.getLevel();
    }

    /**
     * 保存个人信息
     */
    private void saveLoginData() {
        // These keys are what other screens read back; "education" stores educationName and
        // "educationId" stores education, the reverse of the field names.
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
        // isLogin is true unless the status is "1" or "2".
        UserSharedUtil.putBoolean(mContext, "isLogin", !TextUtils.equals("2", userState) && !TextUtils.equals("1", userState));
        // The token is the current time from DateUtils.getTime().
        UserSharedUtil.putString(mContext, "token", DateUtils.getTime());
        UserSharedUtil.putString(mContext, "userSig", userSig);
    }

    /**
     * 刷新个人中心
     */
    private void refreshMainPage() {
        Intent intent = new Intent();
        intent.putExtra("sign", "refresh");
        intent.setAction(ReceiverAction.PERSONAL_TAG);
        sendBroadcast(intent);
    }

    /**
     * 刷新登陆
     */
    private void refreshLoginPage() {
        Intent intent = new Intent();
        intent.putExtra("sign", "login");
        intent.setAction(ReceiverAction.LOGIN_TAG);
        sendBroadcast(intent);
    }

    /**
     * A message with what 1 closes this screen; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    finish();
                    break;
            }
        }
    };

    /**
     * Each fix is kept as decimal strings, both in the fields and in preferences under LOCATIONX
     * and LOCATIONY; failures are ignored.
     */
    IGPSCallback gpsCallback = new IGPSCallback() {
        @Override
        public void gpsCallback(Location location) {
            longitude = Double.toString(location.getLongitude());
            latitude = Double.toString(location.getLatitude());
            UserSharedUtil.putString(mContext, "LOCATIONX", longitude);
            UserSharedUtil.putString(mContext, "LOCATIONY", latitude);
        }

        @Override
        public void failCallBack(String msg) {
        }
    };

    /**
     * Uses this session's fix if there is one, otherwise the stored coordinates. An empty or
     * literal "null" longitude skips sending, and exceptions are swallowed, so login carries on.
     */
    private void refreshLocation() {
        try {
            if (TextUtils.isEmpty(longitude)) {
                gisMap = LLUtil.getLocation(mContext);
                longitude = gisMap.get("LOCATIONX");
                latitude = gisMap.get("LOCATIONY");
                if (TextUtils.isEmpty(longitude) || TextUtils.equals("null", longitude)) {
                    return;
                }
            }
            AppUtil.sendLocation(longitude, latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins dot indices with no separator, e.g. [0, 1, 2, 5] gives "0125"; this string is what
     * gets stored and compared.
     */
    private String getPatternString(ArrayList<Integer> arrayList) {
        String pattern = "";
        for (int i = 0; i < arrayList.size(); i++) {
            pattern += String.valueOf(arrayList.get(i));
        }
        return pattern;
    }

    private void initView() {
        tvTitleContent.setText(R.string.pattern_lock_login);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    /**
     * Unregisters the receiver and cancels any request tagged with TAG before the activity goes
     * away.
     */
    @Override
    protected void onDestroy() {
        if (finishLoginReceiver != null)
            finishLoginReceiver.unregister(mContext);
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
