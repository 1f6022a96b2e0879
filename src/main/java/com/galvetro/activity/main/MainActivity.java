/*
 * Builds the app's main screen: a view pager of tab fragments driven by a radio-button bar, plus
 * the start-up work done once it is created. onCreate reads the push keys from the manifest,
 * starts the push SDK, requests permissions, binds views, builds the pages and tab listener, then
 * for a logged-in user asks the server about today's sign-in and a pending questionnaire, each of
 * which may open a dialog. It also starts GPS tracking and a repeating alarm. It throttles
 * location uploads through the static mLastClickTime and the longitude and latitude fields that
 * the GPS callback fills.
 */
package com.galvetro.activity.main;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.igexin.sdk.PushManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.normetix.business.community.view.farmexample.FarmExampleFragment;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.other.SurveyWebViewActivity;
import com.galvetro.adapter.TabFragmentPagerAdapter;
import com.galvetro.bean.SignTodayEntity;
import com.galvetro.bean.SurveyEntity;
import com.galvetro.broadcastReceiver.AlarmReceiver;
import com.galvetro.broadcastReceiver.ShareReceiver;
import com.galvetro.constants.CommonMethod;
import com.galvetro.fragment.main.CommunFragment;
import com.galvetro.fragment.main.MainFragment;
import com.galvetro.fragment.main.PersonalFragment;
import com.galvetro.gps.GPSService;
import com.galvetro.gps.IGPSCallback;
import com.galvetro.litepal.Survey;
import com.galvetro.service.MyIntentService;
import com.galvetro.service.MyPushService;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.LLUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.statusbar.StatusBarUtils;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.MyRadioButton;
import com.galvetro.view.MySignInView;
import com.galvetro.view.MyViewPager;
import com.galvetro.view.dialog.AgreementDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Time of the last location upload in epoch milliseconds; static, so it outlives this activity
     * within the process until onDestroy puts it back to 0.
     */
    public static long mLastClickTime = 0;
    @BindView(R.id.vp_main)
    MyViewPager vpMain;
    @BindView(R.id.rb_info)
    MyRadioButton rbInfo;
    @BindView(R.id.rb_communication)
    MyRadioButton rbCommunication;
    @BindView(R.id.rb_library)
    MyRadioButton rbLibrary;
    @BindView(R.id.rb_personal)
    MyRadioButton rbPersonal;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Index of the page last shown by the tab listener; when a login-gated tab is refused, it
     * tells which radio button to check again.
     */
    private int page_num = 0;
    /**
     * Time of the first back press, used for the two-press exit window in onKeyDown.
     */
    private long exitTime = 0;
    private MainFragment inforFragment;
    private CommunFragment communFragment;
    private PersonalFragment personalFragment;
    private ArrayList<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;
    private String[] permissionGroup = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};
    /**
     * Sign-in count from the server's CUMULNUM, or 0 if that field was empty; doSign sends it back
     * and uses it to pick the day shown in the sign-in view.
     */
    private int total_sign_num = 0;
    private Context mContext;
    private KProgressHUD mKProgressHUD;
    private MySignInView signInView;
    private Gson gson;
    /**
     * Questionnaire URL and its date part, both set by checkFeedBack and read later by the survey
     * confirmation listener.
     */
    private String survey_url = "";
    private String survey_date = "";
    private ShareReceiver shareReceiver;
    private Map<String, String> gisMap = new HashMap<>();
    /**
     * GPS代码块
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * 10 * 60 * 1000 = 600000 ms, both the alarm period and the least gap between uploads in
     * updateLL.
     */
    private long TIME_INTERVAL = 10 * 60 * 1000;//上传地理位置时间间隔
    private long nowTime = 0;
    private GPSService gpsService;
    private String appkey = "";
    private String appsecret = "";
    private String appid = "";
    /**
     * Marks the questionnaire as done in the local database before opening it, so checkFeedBack's
     * query on the same URL string finds this row and stops asking.
     */
    private View.OnClickListener surveyOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Survey mSurvey = new Survey();
            mSurvey.setIsDone("true");
            mSurvey.setSurveyUrl(survey_url + "?userID=" + CommonMethod.getUserId());
            mSurvey.setUpdateTime(survey_date);
            mSurvey.setOther("");
            mSurvey.save();
            Bundle bundle = new Bundle();
            bundle.putString("tittle", "调查问卷");
            bundle.putString("url", survey_url + "?userID=" + CommonMethod.getUserId());
            UIUtil.toNextActivity(mContext, SurveyWebViewActivity.class, bundle);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        gson = new Gson();
        // Runs before the push SDK starts; if the lookup fails, the three keys stay empty strings.
        parseManifests();
        //个推相关
        PushManager.getInstance().initialize(mContext, MyPushService.class);
        PushManager.getInstance().registerPushIntentService(mContext, MyIntentService.class);
        AppUtil.initRoom(mContext);
        requestPermission();
        // Must come before getFragmentAndSetAdapter and initTab, which use the bound vpMain and
        // radioGroup fields.
        ButterKnife.bind(this);
        getFragmentAndSetAdapter();
        initTab();
        // Does nothing for a logged-out user, so neither server call is made.
        checkSignAndFeed();
        shareReceiver = new ShareReceiver();
        // Paired with the unregister in onDestroy.
        shareReceiver.register(this);
        AppUtil.checkVersion(this, false);
        startGpsService();
        updateLL();
        checkAgreementHasRead();
    }

    private View.OnClickListener signInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doSign();
        }
    };


    private void checkAgreementHasRead() {
        if (!CommonMethod.getHasReadAgreement()) {
            // The flag is set only by the dialog's click callback, so the dialog comes back on
            // every launch until it is accepted.
            new AgreementDialog(mContext, v -> CommonMethod.setHasReadAgreement(true)).show();
        }
    }

    /**
     * 获取manifest中的数据
     */
    private void parseManifests() {
        String PackageName = getApplicationContext().getPackageName();
        try {
            // GET_META_DATA is needed for metaData to be filled in; when the application has no
            // meta-data, the keys keep their defaults.
            ApplicationInfo info = getPackageManager().getApplicationInfo(PackageName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                appid = info.metaData.getString("PUSH_APPID");
                appsecret = info.metaData.getString("PUSH_APPSECRET");
                appkey = info.metaData.getString("PUSH_APPKEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startGpsService() {
        // The callback field already holds its value here, since field initializers run when the
        // activity is built, before onCreate.
        gpsService = new GPSService(gpsCallback, mContext, true);
        gpsService.setOutTime(5 * 60);
        gpsService.start();
        //每个时间间隔由 AlarmReceiver 上报一次位置
        PendingIntent report = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TIME_INTERVAL, TIME_INTERVAL, report);
    }

    /**
     * Both calls send the current user id, so they only run once a login is confirmed without
     * prompting.
     */
    public void checkSignAndFeed() {
        if (AppUtil.checkIsLogin(mContext, false)) {
            getTagSign();
            checkFeedBack();
        }
    }

    /**
     * Asks the server whether a questionnaire is open and shows the consent dialog at most once
     * per user per day, and never for a URL already filled in.
     */
    private void checkFeedBack() {
        OkHttpUtils
                .post()
                .url("http://agri-service.example/NJ_Stnet/mobile/questionnaire")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "FeedBack_response = " + response);
                        try {
                            SurveyEntity entity = gson.fromJson(response, SurveyEntity.class);
                            // A body that parses to nothing or has no data part ends the check
                            // quietly; parse errors land in the catch below.
                            if (entity == null || entity.getData() == null) {
                                return;
                            }
                            //判断是否在时间段内显示
                            if (TextUtils.equals("N", entity.getData().getShowQuestionnaire())) {
                                return;
                            } else {
                                survey_url = entity.getData().getURL();
                                if (TextUtils.isEmpty(survey_url)) {
                                    return;
                                }
                                // Keeps only the first whitespace-separated token of the server's
                                // date, so a value holding a date and a time keeps only the date.
                                survey_date = entity.getData().getTodayDate().split("\\s+")[0];//今天日期
                                //判断本地是否要提醒
                                String feed_date = UserSharedUtil.getString(mContext, "feedback_" + CommonMethod.getUserId(), "");
                                if (TextUtils.equals(survey_date, feed_date)) {
                                    return;
                                } else {
                                    UserSharedUtil.putString(mContext, "feedback_" + CommonMethod.getUserId(), survey_date);
                                }
                                //判断是否填写过该问卷
                                List<Survey> annoucementList = DataSupport.where("surveyUrl = ?", survey_url + "?userID=" + CommonMethod.getUserId()).order("updateTime asc").find(Survey.class);
                                if (annoucementList.size() > 0) {
                                    return;
                                }
                                CustomDialogUtils.alertSurveyDialog(mContext, "是否同意进行问卷调查？", surveyOkClickListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFairRespone(String response) {
                    }
                });
    }


    /**
     * Gets today's sign-in state, stores the point total, keeps the sign-in count for doSign and
     * opens the sign-in view if today is not signed.
     */
    private void getTagSign() {
        OkHttpUtils
                .post()
                .url("http://agri-service.example/NJ_Stnet/mobile/IsTodaySignIn")
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.e(TAG, "Today_response=" + response);
                        try {
                            SignTodayEntity entity = gson.fromJson(response, SignTodayEntity.class);
                            if (entity != null) {
                                // An empty total leaves the value stored before in place.
                                if (!TextUtils.isEmpty(entity.getTOTAL_INTEGRAL())) {
                                    UserSharedUtil.putString(mContext, "integral", entity.getTOTAL_INTEGRAL());
                                    LogUtil.e(TAG, "integral=" + entity.getTOTAL_INTEGRAL());
                                }
                                if (!TextUtils.isEmpty(entity.getCUMULNUM())) {
                                    // A non-numeric count throws here and skips the rest,
                                    // including the dialog, through the catch.
                                    total_sign_num = Integer.parseInt(entity.getCUMULNUM());
                                    LogUtil.e(TAG, "total_sign_num=" + total_sign_num);
                                }
                                //判断当天是否签过到
                                if (TextUtils.equals("N", entity.getIsTodaySignIn())) {
                                    signInView = new MySignInView(mContext, total_sign_num, signInClickListener);
                                    signInView.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    protected void onFairRespone(String response) {

                    }
                });
    }

    /**
     * Sends the sign-in request with the current count and shows a cancellable spinner until any
     * callback closes it.
     */
    private void doSign() {
        // The spinner is built once and reused by later sign-ins.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在签到，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        LogUtil.e(TAG, "CUMULNUM=" + total_sign_num);
        OkHttpUtils
                .post()
                .url("http://agri-service.example/NJ_Stnet/mobile/InsertSignIn")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("CUMULNUM", String.valueOf(total_sign_num))
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String response) {
                        dissProgress();
                        ToastUtil.showMessage(mContext, "签到失败");
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        dissProgress();
                        // Maps the count onto a 1 to 7 cycle: 6 gives 7, 7 gives 1, 9 gives 3.
                        signInView.refreshView(total_sign_num % 7 + 1);
                        ToastUtil.showMessage(mContext, "签到成功");
                        signInView.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        dissProgress();
                        ToastUtil.showMessage(mContext, R.string.error_net);
                    }
                });
    }

    /**
     * Safe to call before the spinner exists, such as when no sign-in has run yet.
     */
    private void dissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    public void requestPermission() {
        try {
            // Both callbacks are empty, so the grant result doesn't change what onCreate does
            // next.
            XXPermissions.with(this).constantRequest().permission(permissionGroup).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {

                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化mFragments集合，并设置给viewPager适配器
     */
    private void getFragmentAndSetAdapter() {
        mFragments = new ArrayList<>();
        inforFragment = new MainFragment();
        mFragments.add(inforFragment);
        mFragments.add(new FarmExampleFragment());
        personalFragment = new PersonalFragment();
        mFragments.add(personalFragment);
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        vpMain.setAdapter(mAdapter);
        // With the limit equal to the page count, every page stays loaded while switching tabs.
        vpMain.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_info:
                        page_num = 0;
                        break;
                    case R.id.rb_communication:
                        page_num = 1;
                        break;
                    case R.id.rb_library:
                        // Passing true to the login check differs from the silent false used
                        // elsewhere.
                        if (AppUtil.checkIsLogin(mContext, true)) {
                            page_num = 1;
                        } else {
                            ToastUtil.showMessage(mContext, "请先登录");
                            // Checks the previous tab again, which fires this listener once more;
                            // page_num is unchanged here, so the outer call then shows the same
                            // page.
                            switch (page_num) {
                                case 0:
                                    rbInfo.setChecked(true);
                                    break;
                                case 1:
                                    rbCommunication.setChecked(true);
                                    break;
                                case 2:
                                    rbLibrary.setChecked(true);
                                    break;
                                case 3:
                                    rbPersonal.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case R.id.rb_personal:
                        page_num = 3;
                        break;
                    default:
                        break;
                }
                // Every checked change ends here, so page, tab colors and the upload check stay in
                // step.
                vpMain.setCurrentItem(page_num);
                setTabState();
                updateLL();
            }
        });
    }

    /**
     * Each of the four calls sets its own tab's text color; only the checked one also sets the
     * status bar color.
     */
    private void setTabState() {
        setInfoState();
        setCommunicationState();
        setLibraryState();
        setPersonalState();
    }

    private void setPersonalState() {
        if (rbPersonal.isChecked()) {
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.baseColor)).init();
            rbPersonal.setTextColor(ContextCompat.getColor(mContext, R.color.select_tab_text));
        } else {
            rbPersonal.setTextColor(ContextCompat.getColor(mContext, R.color.unselect_tab_text));
        }
    }

    private void setLibraryState() {
        if (rbLibrary.isChecked()) {
            // This tab alone uses a white status bar; the other three use the base color.
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.action_white)).init();
            rbLibrary.setTextColor(ContextCompat.getColor(mContext, R.color.select_tab_text));
        } else {
            rbLibrary.setTextColor(ContextCompat.getColor(mContext, R.color.unselect_tab_text));
        }
    }

    private void setCommunicationState() {
        if (rbCommunication.isChecked()) {
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.baseColor)).init();
            rbCommunication.setTextColor(ContextCompat.getColor(mContext, R.color.select_tab_text));
        } else {
            rbCommunication.setTextColor(ContextCompat.getColor(mContext, R.color.unselect_tab_text));
        }

    }

    private void setInfoState() {
        if (rbInfo.isChecked()) {
            StatusBarUtils.with(this).setColor(getResources().getColor(R.color.baseColor)).init();
            rbInfo.setTextColor(ContextCompat.getColor(mContext, R.color.select_tab_text));
        } else {
            rbInfo.setTextColor(ContextCompat.getColor(mContext, R.color.unselect_tab_text));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit: press at 0 s shows the toast, at 1.5 s exits, at
            // 2.5 s would only show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Glide's disk cache clear has to run off the main thread, and its memory clear on
                // it, hence the split.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
                Glide.get(mContext).clearMemory();
                finish();
                exitApp();
            }
            // Consumes every back press, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Uploads the known coordinates at most once per TIME_INTERVAL for a logged-in user; it runs
     * at start-up and on each tab change.
     */
    public void updateLL() {
        nowTime = System.currentTimeMillis();
        // With an upload at time t, a call at t + 5 min is skipped and one at t + 11 min sends.
        if (nowTime - mLastClickTime > TIME_INTERVAL && AppUtil.checkIsLogin(mContext, false)) {//每个时间间隔最多上传一次位置
            LogUtil.e(TAG, "========发送坐标=========");
            try {
                // Asks LLUtil only when no fix is cached yet; after the GPS callback fills
                // longitude, that value is reused.
                if (longitude == null || longitude.equals("")) {
                    gisMap = LLUtil.getLocation(this);
                    longitude = gisMap.get("LOCATIONX");
                    latitude = gisMap.get("LOCATIONY");
                    // Rejects both an empty value and the literal text "null" from the map.
                    if (TextUtils.isEmpty(longitude) || TextUtils.equals("null", longitude)) {
                        return;
                    }
                }
                LogUtil.e(TAG, "longitude=" + longitude + ";latitude=" + latitude);
                // The time is recorded only once the coordinates pass the checks, so a failed
                // lookup is tried again on the next call instead of waiting the full interval.
                mLastClickTime = nowTime;
                AppUtil.sendLocation(longitude, latitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void onDestroy() {
        // Cancels every request tagged with TAG, so their callbacks don't run against a destroyed
        // activity.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
        // Lets the next instance upload at once instead of waiting out the previous interval.
        mLastClickTime = 0;//重置位置上传计时
        if (shareReceiver != null) {
            shareReceiver.unregister(mContext);
        }
    }

    /**
     * Each fix updates the fields updateLL sends and saves them under the same LOCATIONX and
     * LOCATIONY keys used in LLUtil's map.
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
        public void failCallBack(String error) {

        }
    };
}
