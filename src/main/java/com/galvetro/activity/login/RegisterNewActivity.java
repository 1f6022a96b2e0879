/*
 * Runs the sign-up screen: it collects phone, SMS code, password, name, identity, level, area,
 * industry and invite code, and posts them to the server. On create it builds the identity and
 * level lists from Model arrays and starts fetching the industry and area lists, without opening
 * any picker. Picker callbacks store the chosen ids in fields, and changing the identity resets
 * the fields that depend on it. The get-code path checks the phone with hasPhone and then runs a
 * 60-second countdown. The submit path validates locally, verifies the code through
 * yanZhengPhoneMsg, then calls doRegister; every request is tagged TAG and cancelled in onDestroy.
 */
package com.galvetro.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.bean.BaseEntity;
import com.galvetro.bean.CityDistrictEntity;
import com.galvetro.bean.IdentifyEntity;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.bean.VcodeEntity;
import com.galvetro.constants.Model;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DES;
import com.galvetro.util.LogUtil;
import com.galvetro.util.NetUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.VlidationUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.RichText;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 注册
 */
public class RegisterNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These views are bound by ButterKnife.bind in onCreate, so nothing may touch them before that
     * call.
     */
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
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.et_check_password)
    EditText etCheckPassword;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_area)
    RichText etUserArea;
    @BindView(R.id.tv_identification)
    RichText tvIdentification;
    @BindView(R.id.tv_industry)
    RichText tvIndustry;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.bt_submit_user)
    Button btSubmitUser;
    @BindView(R.id.group_user_level)
    LinearLayout groupUserLevel;//人员层级
    @BindView(R.id.tv_user_level)
    RichText tvUserLevel;//层级选择
    @BindView(R.id.group_industry)
    LinearLayout groupIndustry;//行业种类
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;

    /**
     * The activity itself, used as the context for toasts, picker dialogs and the progress HUD.
     */
    private Context mContext;
    private static final String TAG = "RegisterNewActivity";
    /**
     * testPhone refills these from the inputs on each submit, and getVCode also sets phone_num.
     * phone_num, v_code, pass_word and real_name go into requests; area, identification, industry
     * and ensure_pass are only checked.
     */
    private String v_code = "";//验证码
    private String phone_num = "";//电话
    private String pass_word = "";//密码
    private String ensure_pass = "";//确认密码
    private String real_name = "";//真实姓名
    private String area = "";//所在区域
    private String identification = "";//用户身份
    private String industry = "";//所在行业
    private String invite_code = "";//邀请码
    /**
     * Starts at "0", which popWindowsPick treats like "3" (city plus district picker).
     * identifySelect sets it back to "0" when the chosen identity has no level group.
     */
    private String user_level_id = "0";//用户层级

    /**
     * Industry beans from the server, with kindList holding their names at the same indexes;
     * industrySelect checks kindList before indexing this list.
     */
    private List<IndustryEntity.DataBean.IndustryListBean> industryListBeans = new ArrayList<>();
    private List<String> kindList = new ArrayList<>();//行业种类
    /**
     * Set by industrySelect, cleared by identifySelect, and sent as the "industry" parameter.
     */
    private String user_kind_id = "";//所选行业种类id
    private List<IdentifyEntity> identifyList = new ArrayList<>();//用户身份种类
    private List<IdentifyEntity> levelList = new ArrayList<>();//用户层级种类
    private String user_identify_id = "";//所选用户身份id
    /**
     * cityListBeans and districtBeanList run in parallel: districtBeanList.get(i) holds the
     * districts of city i, so a picker's options1 picks from both.
     */
    private List<CityDistrictEntity.DataBean.CityListBean> cityListBeans = new ArrayList<>();//市级数据
    private String user_city_id = "";//用户市级id
    private List<List<CityDistrictEntity.DataBean.CityListBean.DistricBean>> districtBeanList = new ArrayList<>();//区县级数据
    private String user_district_id = "";//用户区县级id

    private Gson gson;
    /**
     * Holds the most recent built request. Each request carries TAG, so onDestroy cancels
     * whichever ones are still running.
     */
    private RequestCall requestCall;
    /**
     * Created lazily by getVCode or testPhone and shared by both flows. The handle methods show it
     * and their callbacks dismiss it.
     */
    private KProgressHUD mKProgressHUD;
    /**
     * A new timer is made each time hasPhone reports the number as free.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView and setListener use them. The kind and location
        // fetches run asynchronously with isShow false, so their results only fill the lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        initView();
        initKindPopWindow();
        initLocationPopWindow();
        initIdentifyPopWindow();
        initLevelPopWindow();
        setListener();
    }

    /**
     * 初始化层级选择框
     */
    private void initLevelPopWindow() {
        // Cleared first because getLevelData only appends, so a repeat call would duplicate the
        // entries.
        levelList.clear();
        getLevelData();
    }

    private void getLevelData() {
        // Pairs Model.List_Level[i] with Model.List_Level_Id[i]. The id array must be at least as
        // long as the name array, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Model.List_Level.length; i++){
            IdentifyEntity identifyEntity = new IdentifyEntity();
            identifyEntity.setId(Model.List_Level_Id[i]);
            identifyEntity.setName(Model.List_Level[i]);
            levelList.add(identifyEntity);
        }
    }

    private void initIdentifyPopWindow() {
        getIdentifyData();
    }

    private void getIdentifyData() {
        // Clears, then rebuilds from the parallel Model.List_Identify and List_Identify_Id arrays,
        // the same way as the level list.
        identifyList.clear();
        for (int i = 0; i < Model.List_Identify.length; i++){
            IdentifyEntity identifyEntity = new IdentifyEntity();
            identifyEntity.setId(Model.List_Identify_Id[i]);
            identifyEntity.setName(Model.List_Identify[i]);
            identifyList.add(identifyEntity);
        }
    }

    private void initKindPopWindow() {
        getKindData(false);
    }

    /**
     * Posts to the industry endpoint; a non-empty result replaces industryListBeans and rebuilds
     * kindList. isShow is true only when the user tapped industry before the list arrived, so the
     * picker opens as soon as data lands.
     */
    private void getKindData(final boolean isShow) {
        OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/industryList")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "kind_response = " + response);
                        try {
                            IndustryEntity industryEntity = gson.fromJson(response, IndustryEntity.class);
                            // A null entity or data, or an empty list, shows kind_error and leaves
                            // the old lists as they were. A null industry list throws inside the
                            // try and is only printed.
                            if (industryEntity != null && industryEntity.getData() != null && industryEntity.getData().getIndustryList().size() > 0) {
                                industryListBeans.clear();
                                kindList.clear();
                                industryListBeans = industryEntity.getData().getIndustryList();

                                for (int i = 0; i < industryListBeans.size(); i++) {
                                    kindList.add(industryListBeans.get(i).getNAME());
                                }
                                if (isShow)
                                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_industry), industryListBeans
                                            , null, null, industrySelect);
                            } else
                                ToastUtil.showMessage(mContext, R.string.kind_error);

                        } catch (Exception e) {
                            // A parse failure is only printed, with no toast, and the lists stay
                            // as before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFairRespone(String response) {
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                });
    }

    private void initLocationPopWindow() {
        getLocationData(false);
    }

    /**
     * Fetches cities and their districts. When isShow is true, the result goes back through
     * beforePickLocation, so the identity and level checks run again before the picker opens.
     */
    private void getLocationData(final boolean isShow) {
        OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/getArea")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "city_response = " + response);
                        try {
                            CityDistrictEntity cityDistrictEntity = gson.fromJson(response, CityDistrictEntity.class);
                            // Unlike the industry fetch, an empty or missing city list, or a
                            // failure response, shows no message here.
                            if (cityDistrictEntity != null && cityDistrictEntity.getData() != null && cityDistrictEntity.getData().getCityList().size() > 0) {
                                cityListBeans.clear();
                                districtBeanList.clear();
                                cityListBeans = cityDistrictEntity.getData().getCityList();
                                // Builds districtBeanList in the same order as cityListBeans,
                                // which keeps the two lists aligned by index.
                                for (int i = 0; i < cityListBeans.size(); i++) {
                                    List<CityDistrictEntity.DataBean.CityListBean.DistricBean> districBeanList = cityListBeans.get(i).getDistric();
                                    districtBeanList.add(districBeanList);
                                }
                                if (isShow)
                                    beforePickLocation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFairRespone(String response) {
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                });
    }

    /**
     * Level "0" or "3" opens the two-column city/district picker handled by locationSelect, and
     * level "2" opens a city-only picker handled by citySelect. Any other value, such as "1"
     * (where levelSelect fills the area text itself), opens nothing.
     */
    private void popWindowsPick() {
        switch (user_level_id) {
            case "0":
            case "3":
                CustomDialogUtils.showPickName(mContext, "地区选择", cityListBeans, districtBeanList, null, locationSelect);
                break;
            case "2":
                CustomDialogUtils.showPickName(mContext, "地区选择", cityListBeans, null, null, citySelect);
                break;
        }
    }

    private void setListener() {
        imgTitleBack.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btSubmitUser.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        tvIdentification.setOnClickListener(this);
        etUserArea.setOnClickListener(this);
        tvUserLevel.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
    }

    private void initView() {
        tvTitleContent.setText(R.string.tittle_register);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before acting on any click, so an opened picker is not covered.
        if (SoftKeyboardUtils.isSoftShowing(this))
            SoftKeyboardUtils.hideSystemSoftKeyboard(this, v);
        switch (v.getId()) {
            default:
                break;
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_get_code://验证码
                getVCode();
                break;
            case R.id.bt_submit_user://提交注册
                testPhone();
                break;
            case R.id.tv_industry://行业选择
                // Identity must come first because identifySelect clears the industry and decides
                // whether the industry group is shown at all.
                if (TextUtils.isEmpty(user_identify_id)) {
                    ToastUtil.showMessage(mContext, "请先选择您的身份");
                    return;
                }
                // If the startup fetch failed or has not finished, the list is fetched again and
                // the picker opens when it arrives.
                if (industryListBeans.size() == 0) {
                    getKindData(true);
                    break;
                }
                CustomDialogUtils.showPickName(mContext, getString(R.string.select_industry), industryListBeans
                        , null, null, industrySelect);
                break;
            case R.id.tv_identification://身份选择
                CustomDialogUtils.showPickName(mContext, getString(R.string.select_identification), identifyList
                        , null, null, identifySelect);
                break;
            case R.id.et_user_area://地区选择
                beforePickLocation();
                break;
            case R.id.tv_user_level:
                showUserLevelWindow();
                break;
            case R.id.tv_agreement:
                go2AgreementPage();
                break;
        }
    }

    private void go2AgreementPage() {
        UIUtil.toNextActivity(mContext, RegisterAgreementActivity.class);
    }

    /**
     * An identity must be chosen first. Ids 3801, 3803 and 3804 also need a level, because
     * popWindowsPick picks its dialog from user_level_id. Example: identity 3803 with an empty
     * level shows a toast; any other identity goes straight to the area picker.
     */
    private void beforePickLocation() {
        if (!TextUtils.isEmpty(tvIdentification.getText())) {
            //这几种身份需要先选择层级
            if (TextUtils.equals("3801", user_identify_id) ||
                    TextUtils.equals("3803", user_identify_id) ||
                    TextUtils.equals("3804", user_identify_id)) {
                if (TextUtils.isEmpty(tvUserLevel.getText())) {
                    ToastUtil.showMessage(mContext, "请先选择所属层级");
                } else {
                    showLocationWindow();
                }
            } else
                showLocationWindow();
        } else
            ToastUtil.showMessage(mContext, "请先选择您的身份");
    }

    //显示地区选择
    private void showLocationWindow() {
        // With no cities loaded yet, it fetches with isShow true instead of opening an empty
        // picker.
        if (cityListBeans.size() == 0) {
            getLocationData(true);
        } else
            popWindowsPick();
    }

    private void showUserLevelWindow() {
        CustomDialogUtils.showPickName(mContext, getString(R.string.select_level), levelList
                , null, null, levelSelect);
    }

    //获取验证码
    private void getVCode() {
        // Checks the phone number before any request: an empty or invalid number shows a toast and
        // stops.
        phone_num = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        } else if (!VlidationUtil.isMobile(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.phone_error);
            return;
        }

        // The button is disabled only when the network is up, which blocks repeat taps while
        // hasPhone is pending.
        if (mKProgressHUD == null)
            mKProgressHUD = new KProgressHUD(mContext);
        if (NetUtil.isNetworkConnected(mContext)) {
            tvGetCode.setClickable(false);
            handleVCode();
        } else
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
    }

    /**
     * Asks the server whether the phone is already registered. Code "01" means it exists: a toast
     * shows and the button comes back. Any other code starts the countdown, which keeps the button
     * disabled until it finishes.
     */
    private void handleVCode() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/hasPhone")
                .addParams("phoneNum", phone_num)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext, R.string.error_service);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                mKProgressHUD.dismiss();
                try {
                    VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                    if (TextUtils.equals("01", vcodeEntity.getCode())) {
                        ToastUtil.showMessage(mContext, R.string.error_phone_exist);
                        tvGetCode.setClickable(true);
                    } else {
                        // 60000 ms in 1000 ms ticks, so onTick receives about 60000, 59000, … and
                        // the label counts seconds down to 1.
                        countDownTimer = new CountDownTimerUtils(60000, 1000);
                        countDownTimer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that cannot be parsed re-enables the button instead of leaving it
                    // locked.
                    tvGetCode.setClickable(true);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.error_service);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. The password
     * must be non-empty, at least 6 characters, pass checkPassWord, then be at most 15. Example:
     * "abc12" stops at the length-6 check before the style check; a 16-character password that
     * passes the style check stops at error_pass_length_large.
     */
    private void testPhone() {
        phone_num = etPhoneNum.getText().toString();
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_phone);
            return;
        } else if (!VlidationUtil.isMobile(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.phone_error);
            return;
        }

        v_code = etVerificationCode.getText().toString();
        if (TextUtils.isEmpty(v_code)) {
            ToastUtil.showMessage(mContext, R.string.hint_register_code);
            return;
        }

        pass_word = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(pass_word)) {
            LogUtil.e(TAG, "pass_word=" + pass_word);
            ToastUtil.showMessage(mContext, R.string.hint_login_password);
            return;
        } else if (pass_word.length() < 6) {
            ToastUtil.showMessage(mContext, R.string.error_pass_length);
            return;
        } else if (!VlidationUtil.checkPassWord(pass_word)) {
            ToastUtil.showMessage(mContext, R.string.password_style_error);
            return;
        } else if (pass_word.length() > 15) {
            ToastUtil.showMessage(mContext, R.string.error_pass_length_large);
            return;
        }

        ensure_pass = etCheckPassword.getText().toString();
        if (!TextUtils.equals(pass_word, ensure_pass)) {
            ToastUtil.showMessage(mContext, R.string.error_check_pass);
            return;
        }

        real_name = etUserName.getText().toString();
        if (TextUtils.isEmpty(real_name)) {
            ToastUtil.showMessage(mContext, R.string.hint_name);
            return;
        }

        //所属层级
        if (groupUserLevel.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tvUserLevel.getText())) {
                ToastUtil.showMessage(mContext, "请选择所属人员层级");
                return;
            }
        }

        // Only the text is checked here. The ids that are sent come from user_city_id and
        // user_district_id, which the pickers set.
        area = etUserArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            ToastUtil.showMessage(mContext, "请选择地区");
            return;
        }

        identification = tvIdentification.getText().toString();
        if (TextUtils.isEmpty(identification)) {
            ToastUtil.showMessage(mContext, R.string.hint_identification);
            return;
        }

        industry = tvIndustry.getText().toString();
        // Industry is required only while its group is visible; identifySelect hides it for 3801
        // and 3803.
        if (groupIndustry.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(industry)) {
                ToastUtil.showMessage(mContext, R.string.hint_industry);
                return;
            }
        }

        invite_code = etInviteCode.getText().toString();
        // The agreement box must be ticked. doRegister later reports this choice to MobSDK.
        if (!cbChoose.isChecked()){
            ToastUtil.showMessage(mContext, "请先阅读并同意《农技汇服务条款》！");
            return;
        }
        if (mKProgressHUD == null)
            mKProgressHUD = new KProgressHUD(mContext);
        // Without a network connection, only a toast shows and no request is made.
        if (NetUtil.isNetworkConnected(mContext))
            handlePhone();
        else
            ToastUtil.showMessage(mContext, R.string.net_disconnect);
    }

    /**
     * Sends the phone and code for checking. Code "01" means a wrong code. Any other code calls
     * doRegister with the HUD still showing, and doRegister's callbacks dismiss it.
     */
    private void handlePhone() {
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDetailsLabel("正在验证...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

        requestCall = OkHttpUtils
                .post()
                .url("http://api.example/NJ_Stnet/mobile/yanZhengPhoneMsg")
                .addParams("phoneNum", phone_num)
                .addParams("code", v_code)
                .tag(TAG)
                .build();
        requestCall.execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext, R.string.register_error);
                mKProgressHUD.dismiss();
                // Re-enables the get-code button after a failure. If the countdown is still
                // running, its next onTick disables the button again.
                tvGetCode.setClickable(true);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                try {
                    VcodeEntity vcodeEntity = gson.fromJson(response, VcodeEntity.class);
                    if (TextUtils.equals("01", vcodeEntity.getCode())) {
                        mKProgressHUD.dismiss();
                        ToastUtil.showMessage(mContext, R.string.error_v_code);
                    } else {
                        doRegister();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mKProgressHUD.dismiss();
                    ToastUtil.showMessage(mContext, R.string.register_error);
                }
            }

            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.register_error);
                mKProgressHUD.dismiss();
                tvGetCode.setClickable(true);
            }
        });
    }

    /**
     * Reports the privacy choice, then posts the registration. Phone, password and name pass
     * through DES.encryptDES, and the phone is sent twice, as USERNAME and PHONE. The outer catch
     * covers exceptions thrown while encrypting or building the request and shows a generic
     * failure toast.
     */
    private void doRegister() {
        try {
            //用户同意隐私协议的结果
            submitPrivacyGrantResult(cbChoose.isChecked());
            requestCall = OkHttpUtils
                    .post()
                    .url("http://api.example/NJ_Stnet/mobile/appRegister")
                    .addParams("USERNAME", DES.encryptDES(phone_num, "DES_KEY_PLACEHOLDER"))
                    .addParams("PASSWORD", DES.encryptDES(pass_word, "DES_KEY_PLACEHOLDER"))
                    .addParams("NAME", DES.encryptDES(real_name, "DES_KEY_PLACEHOLDER"))
                    .addParams("PHONE", DES.encryptDES(phone_num, "DES_KEY_PLACEHOLDER"))
                    .addParams("LEVEL", user_level_id)//所属层级
                    .addParams("province", "1479")
                    .addParams("city", user_city_id)//用户所在地区市级id
                    .addParams("district", user_district_id)//用户所在地区区县级id
                    .addParams("industry", user_kind_id)//用户所在行业
                    .addParams("IDENTIFICATION", user_identify_id)//身份标识
                    .addParams("ROLE_ID", returnRoleId(user_identify_id))
                    .addParams("INVITECODE", etInviteCode.getText().toString())//邀请码
                    .tag(TAG)
                    .build();

            requestCall.execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showMessage(mContext, R.string.register_error);
                    mKProgressHUD.dismiss();
                }

                @Override
                protected void onSeccussRespone(String response) {
                    LogUtil.e(TAG, "REGISTER_response=" + response);
                    mKProgressHUD.dismiss();
                    try {
                        BaseEntity entity = gson.fromJson(response, BaseEntity.class);
                        String code = entity.getCode();
                        // "10" means success and closes the screen, and "02" means the user
                        // already exists. Any other code shows a generic server message. The HUD
                        // is already dismissed, so a parse failure is only printed.
                        if (TextUtils.equals("10", code)) {
                            ToastUtil.showMessage(mContext, R.string.register_success);
                            finish();
                        } else if (TextUtils.equals("02", code)) {
                            ToastUtil.showMessage(mContext, R.string.user_exist);
                        } else {
                            ToastUtil.showMessage(mContext, "服务器响应异常，请稍后再试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onFairRespone(String response) {
                    ToastUtil.showMessage(mContext, R.string.register_error);
                    mKProgressHUD.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showMessage(mContext, "请求数据失败...");
        }
    }

    /**
     * "3803" maps to "11"; every other identity id, including an empty one, maps to "10".
     */
    private String returnRoleId(String identification) {
        return TextUtils.equals(identification, "3803") ? "11" : "10";
    }

    @Override
    protected void onDestroy() {
        // Cancels every TAG request so no callback updates this screen after it is destroyed, and
        // stops the timer so onTick no longer writes to tvGetCode.
        OkHttpUtils.getInstance().cancelTag(TAG);
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Countdown that drives the get-code label and its clickable state.
     */
    private class CountDownTimerUtils extends CountDownTimer {

        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 45500 ms remaining shows "45秒后获取".
            tvGetCode.setText(millisUntilFinished / 1000 + "秒后获取");
            // Disables the button again on every tick, because failure callbacks elsewhere may
            // have re-enabled it mid-countdown.
            tvGetCode.setClickable(false);

        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the user request a new code.
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }
    }

    /**
     * 选择层级的回调监听
     */
    private OnOptionsSelectListener levelSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

            // Picking the same level name again does nothing. A new level stores its id and clears
            // the city and district ids. Level id 1 fills the area with a fixed province text,
            // since popWindowsPick opens no picker for it; other levels empty the area.
            if (levelList.size() > 0){
                IdentifyEntity identifyEntity = levelList.get(options1);
                String department = identifyEntity.getName();

                if (!TextUtils.equals(department, tvUserLevel.getText())) {
                    user_level_id = String.valueOf(identifyEntity.getId());
                    tvUserLevel.setText(department);
                    //根据对应层级选择默认显示
                    if (identifyEntity.getId() == 1){
                        etUserArea.setText("山东省");
                    } else{
                        etUserArea.setText("");
                    }
                    user_city_id = "";
                    user_district_id = "";
                }
            }
        }
    };

    /**
     * 身份标识选择
     */
    private OnOptionsSelectListener identifySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

            // Picking the same identity again does nothing. A new identity clears area, level
            // text, industry text and user_kind_id, then sets visibility: 3801 and 3803 show level
            // and hide industry; 3804 shows both; any other id hides level, shows industry and
            // resets user_level_id to "0". For the three level identities the old user_level_id
            // stays, but the cleared level text forces a new level choice before the area can be
            // picked.
            if (identifyList.size() > 0) {

                IdentifyEntity identification = identifyList.get(options1);
                String identificationName = identification.getName();
                if (!TextUtils.equals(identificationName, tvIdentification.getText())) {

                    user_identify_id = String.valueOf(identification.getId());
                    tvIdentification.setText(identificationName);
                    etUserArea.setText("");
                    tvUserLevel.setText("");
                    tvIndustry.setText("");
                    user_kind_id = "";
                    if (TextUtils.equals("3801", user_identify_id) ||
                            TextUtils.equals("3803", user_identify_id) ||
                            TextUtils.equals("3804", user_identify_id)) {
                        groupUserLevel.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("3804", user_identify_id)){
                            groupIndustry.setVisibility(View.VISIBLE);
                        }else {
                            groupIndustry.setVisibility(View.GONE);
                        }
                    } else {
                        groupUserLevel.setVisibility(View.GONE);
                        groupIndustry.setVisibility(View.VISIBLE);
                        tvUserLevel.setText("");
                        user_level_id = "0";
                    }

                }
            }
        }
    };

    /**
     * 行业种类回调监听
     */
    private OnOptionsSelectListener industrySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // options1 indexes industryListBeans, whose names fill kindList at the same positions;
            // an empty kindList skips the update.
            if (kindList.size() > 0) {
                IndustryEntity.DataBean.IndustryListBean kind = industryListBeans.get(options1);
                user_kind_id = kind.getId();
                String industryName = kind.getPickerViewText();

                tvIndustry.setText(industryName);
            }
        }
    };

    /**
     * 地区选择（市级）
     */
    private OnOptionsSelectListener citySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // City-only selection: it sets the area text and user_city_id. user_district_id keeps
            // its current value, which levelSelect clears whenever the level changes.
            String city = "";
            if (cityListBeans.size() > 0)
                city = cityListBeans.get(options1).getPickerViewText();

            user_city_id = String.valueOf(cityListBeans.get(options1).getId());
            etUserArea.setText(city);
        }
    };

    /**
     * 地区选择
     */
    private OnOptionsSelectListener locationSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // The area text is the city name followed by the district name, e.g. "A" and "B" give
            // "AB". A city with no districts leaves user_district_id empty and shows only the
            // city.
            String city = "";
            if (cityListBeans.size() > 0)
                city = cityListBeans.get(options1).getPickerViewText();

            String district = "";
            user_district_id = "";
            if (districtBeanList.size() > 0 && districtBeanList.get(options1).size() > 0) {
                district = districtBeanList.get(options1).get(options2).getPickerViewText();
                user_district_id = String.valueOf(districtBeanList.get(options1).get(options2).getId());
            }

            user_city_id = String.valueOf(cityListBeans.get(options1).getId());

            String userArea = city + district;
            etUserArea.setText(userArea);
        }
    };

    /**
     * 提交用户隐私协议授权结果
     *
     * @param isGrant
     */
    private void submitPrivacyGrantResult(boolean isGrant) {

        // Sends the agreement result to MobSDK asynchronously. The outcome is only logged, and
        // registration does not wait for it.
        MobSDK.submitPolicyGrantResult(isGrant, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                LogUtil.d(TAG, "隐私协议授权结果提交：成功");
            }
            @Override
            public void onFailure(Throwable throwable) {
                LogUtil.d(TAG, "隐私协议授权结果提交：失败");
            }
        });
    }

}
