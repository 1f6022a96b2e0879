/*
 * Shows and edits the signed-in user's profile: avatar, identity, industry, area and user level,
 * with further picker lists for education and title. onCreate copies saved values from
 * CommonMethod into the string fields and views, builds fixed picker lists from Model arrays, and
 * prefetches the industry and area lists over HTTP. Each picker listener updates both a name/id
 * field pair and its text view, and choosing a different identity resets the fields that depend on
 * it. Saving optionally uploads a new avatar first, whose Handler result feeds sendInfo; on
 * success the values go to shared preferences, and identity ids 3801, 3803 and 3804 are then
 * logged out instead of returning to the main page.
 */
package com.galvetro.activity.personal;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.BaseColumns;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.main.MainActivity;
import com.galvetro.application.MyApp;
import com.galvetro.bean.CityDistrictEntity;
import com.galvetro.bean.IdentifyEntity;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.IntentValue;
import com.galvetro.constants.Model;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DES;
import com.galvetro.util.FileUploadUtil;
import com.galvetro.util.LogUtil;
import com.galvetro.util.TakingPhotoUtils;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.RichText;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 描述：个人信息
 */
public class MyInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Doubles as the OkHttp request tag; onDestroy cancels every request carrying it, so each
     * request built here passes .tag(TAG).
     */
    private static final String TAG = "MyInformationActivity";
    /**
     * ButterKnife fills these view fields in onCreate; they stay null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.img_user_head)
    RoundedImageView imgUserHead;
    @BindView(R.id.tv_select_photo)
    RichText tvSelectPhoto;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_area)
    RichText tvArea;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_identification)
    RichText tvIdentification;
    @BindView(R.id.tv_industry)
    RichText tvIndustry;
    @BindView(R.id.tv_education)
    RichText tvEducation;
    @BindView(R.id.tv_title)
    RichText tvTitle;
    @BindView(R.id.group_identify)
    LinearLayout groupIdentify;
    @BindView(R.id.group_industry)
    LinearLayout groupIndustry;
    @BindView(R.id.group_title)
    LinearLayout groupTitle;
    @BindView(R.id.group_education)
    LinearLayout groupEducation;
    @BindView(R.id.group_head_img)
    RelativeLayout groupHeadImg;
    @BindView(R.id.group_user_level)
    LinearLayout groupUserLevel;
    @BindView(R.id.tv_user_level)
    RichText tvUserLevel;
    /**
     * Set to this activity right after binding; Glide, toasts, dialogs and preference writes all
     * use it, so nothing that touches it may run before that line in onCreate.
     */
    private Context mContext;
    private Gson gson;
    /**
     * Local file path of a newly picked avatar, set by displayImage and later handed to submitFile
     * for upload.
     */
    private String head_imgPath = "";
    /**
     * Each name/id pair below mirrors one picker: the name is shown and written to preferences by
     * saveAlertInfo, the id is sent in the modifyInfo request, so a listener must update both or
     * the two stores disagree.
     */
    private String industry = "";
    private String industry_id = "";
    private String identify = "";
    private String identify_id = "";
    private String education = "";
    private String city = "";
    private String city_id = "";
    private String district = "";
    private String district_id = "";
    private String education_id = "";
    private String title = "";
    private String title_id = "";
    /**
     * Requested by select_photo before the album is opened.
     */
    private String[] permissionGroup = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Created lazily by the first submit and reused on later saves; every completion path of a
     * save reaches dismissProgress.
     */
    private KProgressHUD mKProgressHUD;


    /**
     * Picker data; the position a picker reports as options1 is used directly as an index into
     * these lists.
     */
    private List<IdentifyEntity> identifyList = new ArrayList<>();
    private List<IdentifyEntity> educationList = new ArrayList<>();
    private List<IdentifyEntity> titleList = new ArrayList<>();
    private List<IndustryEntity.DataBean.IndustryListBean> industryListBeans = new ArrayList<>();
    private List<CityDistrictEntity.DataBean.CityListBean> cityListBeans = new ArrayList<>();
    /**
     * Index-aligned with cityListBeans: entry i holds the districts of city i, which
     * locationSelect relies on when it reads options1 and options2.
     */
    private List<List<CityDistrictEntity.DataBean.CityListBean.DistricBean>> districtBeanList = new ArrayList<>();
    /**
     * Starts as the stored avatar address made absolute in getLocalData, is replaced by the
     * uploaded URL in the handler, and is sent as HEADIMGURL and saved as head_img.
     */
    private String file_url = "";
    private FileUploadUtil fileUploadUtil;
    /**
     * Becomes true only in displayImage after a readable image was picked; submit uses it to
     * choose between upload-then-save and save alone.
     */
    private boolean isChange = false;
    /**
     * Holds the most recently built call; sendInfo and loginOut each reassign it.
     */
    private RequestCall requestCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getLocalData must follow the assignment of mContext because it loads the avatar through
        // Glide, and it must precede initViewForLocal, which branches on the user_level_id it
        // reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
        tvTitleContent.setText(R.string.information);
        mContext = this;
        gson = new Gson();
        role_id = CommonMethod.getRoleId();
        getLocalData();
        initViewForLocal();
        // Prefetches the area list without opening a picker, so a later tap on the area row can
        // show it at once.
        initLocationPopWindow();
        initLevelPopWindow();
        getIdentifyData();
        setClick();
    }

    private void initLevelPopWindow() {
        levelList.clear();
        getLevelData();
    }

    private List<IdentifyEntity> levelList = new ArrayList<>();
    private String role_id = "";
    /**
     * "0" means no level; "1", "2" and "3" are labelled in initViewForLocal. It chooses the picker
     * depth in popWindowsPick and is sent as LEVEL.
     */
    private String user_level_id = "";

    /**
     * Pairs Model.List_Level[i] with Model.List_Level_Id[i] by index, so the id array must be at
     * least as long as the name array; initLevelPopWindow clears the list first so a repeated call
     * does not append duplicates.
     */
    private void getLevelData() {
        for (int i = 0; i < Model.List_Level.length; i++) {
            IdentifyEntity identifyEntity = new IdentifyEntity();
            identifyEntity.setId(Model.List_Level_Id[i]);
            identifyEntity.setName(Model.List_Level[i]);
            levelList.add(identifyEntity);
        }
    }

    private void initKindPopWindow() {
        getKindData(false);

    }

    /**
     * Posts to the industry list endpoint; a non-empty list replaces industryListBeans, an empty
     * or missing list shows kind_error, and a parse exception is only printed. isShow is true when
     * the tap on the industry row found no data, so the picker opens as soon as the list arrives.
     */
    private void getKindData(final boolean isShow) {
        String url = "http://app.example/NJ_Stnet/mobile/industryList";
        OkHttpUtils.post().url(url).tag(TAG).build().execute(new MyCallback() {
            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.kind_error);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "kind_response = " + response);
                try {
                    IndustryEntity entity = gson.fromJson(response, IndustryEntity.class);
                    if (entity != null && entity.getData() != null && entity.getData().getIndustryList().size() > 0) {
                        industryListBeans.clear();
                        industryListBeans = entity.getData().getIndustryList();
                        if (isShow) {
                            CustomDialogUtils.showPickName(mContext, getString(R.string.select_industry), industryListBeans, null, null, industrySelect);
                        }
                    } else {
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtil.showMessage(mContext, R.string.kind_error);
            }
        });

    }

    /**
     * Builds the identity picker list from the Model name and id arrays by index, clearing first
     * so a second call does not duplicate entries.
     */
    private void getIdentifyData() {
        identifyList.clear();
        for (int i = 0; i < Model.List_Identify.length; i++) {
            IdentifyEntity identifyEntity = new IdentifyEntity();
            identifyEntity.setId(Model.List_Identify_Id[i]);
            identifyEntity.setName(Model.List_Identify[i]);
            identifyList.add(identifyEntity);
        }
    }

    /**
     * Same index pairing as getIdentifyData, over the title arrays.
     */
    private void getTitleData() {
        titleList.clear();
        for (int i = 0; i < Model.List_Title.length; i++) {
            IdentifyEntity identifyEntity = new IdentifyEntity();
            identifyEntity.setId(Model.List_Title_Id[i]);
            identifyEntity.setName(Model.List_Title[i]);
            titleList.add(identifyEntity);
        }
    }

    /**
     * Same index pairing as getIdentifyData, over the education arrays.
     */
    private void getEducationData() {
        educationList.clear();
        for (int i = 0; i < Model.List_Education.length; i++) {
            IdentifyEntity identifyEntity = new IdentifyEntity();
            identifyEntity.setId(Model.List_Education_Id[i]);
            identifyEntity.setName(Model.List_Education[i]);
            educationList.add(identifyEntity);
        }
    }

    private void setClick() {
        imgTitleBack.setOnClickListener(this);
        // The photo text and the whole head row both lead to select_photo through the fall-through
        // case in onClick.
        tvSelectPhoto.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        tvEducation.setOnClickListener(this);
        tvIdentification.setOnClickListener(this);
        tvIndustry.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        groupHeadImg.setOnClickListener(this);
        tvUserLevel.setOnClickListener(this);
    }

    /**
     * Lays out the rows from saved state: identity is always shown, education and title rows are
     * hidden, the level row appears only for the special identities, and the industry row is
     * hidden for 3801 and 3803 while any other id shows it and prefetches the industry list; 3804
     * is special yet keeps industry, matching identifySelect.
     */
    private void initViewForLocal() {
        showIdentify();
        disTitle();
        disEducation();
        if (isSpecialIdentify()) {
            groupUserLevel.setVisibility(View.VISIBLE);
        } else {
            groupUserLevel.setVisibility(View.GONE);
        }
        if (TextUtils.equals("3801", identify_id) || TextUtils.equals("3803", identify_id)) {
            disIndustry();
        } else {
            showIndustry();
            initKindPopWindow();
        }

        // Level "1" also forces the area text to the province alone, replacing the
        // province-city-district text set in getLocalData; "0" and any unlisted value leave the
        // level label empty.
        if (!TextUtils.equals("0", user_level_id)) {
            switch (user_level_id) {
                case "1":
                    tvUserLevel.setText("省级");
                    tvArea.setText("山东省");
                    break;
                case "2":
                    tvUserLevel.setText("市级");
                    break;
                case "3":
                    tvUserLevel.setText("县级");
                    break;
            }
        }
    }

    private void disIdentify() {
        groupIdentify.setVisibility(View.GONE);
    }

    /**
     * Prefers the stored identity name; when only the id was saved the name is looked up from it,
     * and when both are empty the label stays blank, which blocks both saving and area picking.
     */
    private void showIdentify() {
        groupIdentify.setVisibility(View.VISIBLE);
        identify = CommonMethod.getIdentification();
        identify_id = CommonMethod.getIdentificationId();
        if (!TextUtils.isEmpty(identify)) {
            tvIdentification.setText(identify);
        } else if (!TextUtils.isEmpty(identify_id)) {
            identify = CommonMethod.getIdentifyNameById(identify_id);
            tvIdentification.setText(identify);
        }

    }

    private void disIndustry() {
        groupIndustry.setVisibility(View.GONE);
    }

    /**
     * Only the name is displayed; industry_id is kept so a save without a new choice resends the
     * stored id.
     */
    private void showIndustry() {
        groupIndustry.setVisibility(View.VISIBLE);
        industry = CommonMethod.getIndustryName();
        industry_id = CommonMethod.getIndustryId();
        if (!TextUtils.isEmpty(industry)) {
            tvIndustry.setText(industry);
        }
    }

    private void disTitle() {
        groupTitle.setVisibility(View.GONE);
    }

    private void showTitle() {
        groupTitle.setVisibility(View.VISIBLE);
        title = CommonMethod.getTitle();
        title_id = CommonMethod.getTitleId();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    private void disEducation() {
        groupEducation.setVisibility(View.GONE);
    }

    private void showEducation() {
        groupEducation.setVisibility(View.VISIBLE);
        education = CommonMethod.getEducation();
        education_id = CommonMethod.getEducationId();
        if (!TextUtils.isEmpty(education)) {
            tvEducation.setText(education);
        }
    }

    /**
     * A stored avatar address without "http" in it is treated as relative and gets the upload
     * server prefix, so "img/a.jpg" is loaded from that server's base plus "img/a.jpg"; Glide
     * shows the default avatar while loading and on error.
     */
    private void getLocalData() {
        tvContact.setText(CommonMethod.getPhoneNum());
        file_url = CommonMethod.getHeadImg();
        if (!TextUtils.isEmpty(file_url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.avatar_icon)
                    .dontAnimate()
                    .error(R.mipmap.avatar_icon);
            if (!file_url.contains("http")) {
                file_url = "http://upload.example/NJ_Upload/" + file_url;
            }
            Glide.with(mContext).load(file_url).apply(options).into(imgUserHead);

        }
        city = CommonMethod.getCityName();
        city_id = CommonMethod.getCityId();
        district = CommonMethod.getDistrictName();
        district_id = CommonMethod.getDistrictId();
        // The area text is the province prefix followed by city then district, and is shown when
        // either part is non-empty, e.g. an empty district gives province plus city.
        if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(district)) {
            tvArea.setText("山东省" + city + district);
        }
        // user_level_id is read here so initViewForLocal and popWindowsPick can branch on it.
        identify_id = CommonMethod.getIdentificationId();
        user_level_id = CommonMethod.getUserLevelId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            // No break: this case falls through so the photo text behaves like a tap on the head
            // row.
            case R.id.tv_select_photo:
                //选择照片
            case R.id.group_head_img:
                select_photo();
                break;
            case R.id.tv_area:
                beforePickLocation();
                break;
            case R.id.tv_education:
                CustomDialogUtils.showPickName(mContext, "选择学历", educationList, null, null, educationSelect);
                break;
            case R.id.tv_identification:
                CustomDialogUtils.showPickName(mContext, getString(R.string.select_identification), identifyList, null, null, identifySelect);
                break;
            case R.id.tv_industry:
                // Industry needs an identity first; with no list loaded yet it fetches with isShow
                // true instead of opening an empty picker.
                if (TextUtils.isEmpty(identify_id)) {
                    ToastUtil.showMessage(mContext, "请先选择您的身份");
                    return;
                }
                if (industryListBeans.size() == 0) {
                    getKindData(true);
                    return;
                }
                CustomDialogUtils.showPickName(mContext, getString(R.string.select_industry), industryListBeans, null, null, industrySelect);
                break;

            case R.id.tv_title:
                CustomDialogUtils.showPickName(mContext, getString(R.string.select_title), titleList, null, null, titleSelect);
                break;
            case R.id.btn_save:
                // Identity is the only field required to save; any other empty field is sent as an
                // empty string.
                if (TextUtils.isEmpty(tvIdentification.getText())) {
                    ToastUtil.showMessage(mContext, R.string.hint_identification);
                    return;
                }
                submit();
                break;
            case R.id.tv_user_level:
                showUserLevelWindow();
                break;
        }
    }


    /**
     * Picking the same level name changes nothing, so the chosen area survives. A new level clears
     * city and district because the area depth changes; level id 1 sets the area text to the
     * province alone and any other id empties it, forcing a fresh area pick.
     */
    private OnOptionsSelectListener levelSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (levelList.size() > 0) {
                IdentifyEntity entity = levelList.get(options1);
                String level_name = entity.getName();
                if (TextUtils.equals(level_name, tvUserLevel.getText())) {
                    //未变化
                } else {
                    user_level_id = String.valueOf(entity.getId());
                    tvUserLevel.setText(level_name);
                    //清空
                    if (entity.getId() == 1) {
                        tvArea.setText("山东省");
                    } else {
                        tvArea.setText("");
                    }
                    city_id = "";
                    city = "";
                    district_id = "";
                    district = "";
                }
            }
        }
    };

    private void showUserLevelWindow() {
        CustomDialogUtils.showPickName(mContext, getString(R.string.select_level), levelList, null, null, levelSelect);
    }


    /**
     * 正在选择地区
     */
    private void beforePickLocation() {
        // Identity must be chosen first, and the special identities also need a level because
        // popWindowsPick picks the picker depth from user_level_id. getLocationData calls back
        // into this method after a fetch, so these checks run again once data is present.
        if (!TextUtils.isEmpty(tvIdentification.getText())) {
            if (isSpecialIdentify()) {
                if (TextUtils.isEmpty(tvUserLevel.getText())) {
                    ToastUtil.showMessage(mContext, "请先选择所属层级");
                    return;
                } else {
                    showLocationWindow();
                }
            } else {
                showLocationWindow();
            }
        } else {
            ToastUtil.showMessage(mContext, "请先选择您的身份");
        }
    }

    private void showLocationWindow() {
        // With no cities loaded it fetches with isShow true; the callback re-enters
        // beforePickLocation, which reaches popWindowsPick once the list is filled.
        if (cityListBeans.size() == 0) {
            //未获取到
            getLocationData(true);
        } else {
            popWindowsPick();
        }
    }

    private void popWindowsPick() {
        // "0" (the value clearLevelAndCity sets for non-special identities) and "3" get the
        // two-column city and district picker, "2" gets cities only, and "1" or any other value
        // opens nothing, consistent with level 1 fixing the area text to the province.
        switch (user_level_id) {
            case "0":
            case "3"://到县级
                CustomDialogUtils.showPickName(mContext, "地区选择", cityListBeans, districtBeanList, null, locationSelect);
                break;
            case "2"://到地市
                CustomDialogUtils.showPickName(mContext, "地区选择", cityListBeans, null, null, citySelect);
                break;
            default:
                break;
        }
    }


    /**
     * Stores the chosen industry's id and its picker text as the name, and shows that text.
     */
    private OnOptionsSelectListener industrySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (industryListBeans.size() > 0) {
                IndustryEntity.DataBean.IndustryListBean entity = industryListBeans.get(options1);
                industry_id = entity.getId();
                industry = entity.getPickerViewText();
                tvIndustry.setText(industry);
            }

        }
    };

    /**
     * A different identity empties the area text and level label. Special ids show the level row
     * and keep industry only for 3804, clearing it otherwise; other ids hide the level row, show
     * industry and call clearLevelAndCity, so user_level_id becomes "0" and the area picker
     * switches to city and district. Re-picking the same name does nothing.
     */
    private OnOptionsSelectListener identifySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (identifyList.size() > 0) {
                IdentifyEntity entity = identifyList.get(options1);
                String temp_identify = entity.getName();
                if (TextUtils.equals(temp_identify, tvIdentification.getText())) {
                    //未变化
                } else {
                    identify_id = String.valueOf(entity.getId());
                    identify = temp_identify;
                    tvIdentification.setText(identify);
                    //清空
                    tvArea.setText("");
                    tvUserLevel.setText("");
                    if (isSpecialIdentify()) {
                        groupUserLevel.setVisibility(View.VISIBLE);
                        if (TextUtils.equals("3804", identify_id)) {
                            groupIndustry.setVisibility(View.VISIBLE);
                        } else {
                            groupIndustry.setVisibility(View.GONE);
                            clearIndustry();
                        }
                    } else {
                        groupUserLevel.setVisibility(View.GONE);
                        groupIndustry.setVisibility(View.VISIBLE);
                        clearLevelAndCity();
                    }
                }

            }
        }
    };

    /**
     * Stores the chosen title's name and id from the same list position.
     */
    private OnOptionsSelectListener titleSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (titleList.size() > 0) {
                title = titleList.get(options1).getName();
                title_id = String.valueOf(titleList.get(options1).getId());
                tvTitle.setText(title);
            }

        }
    };
    /**
     * Stores the chosen education's name and id from the same list position.
     */
    private OnOptionsSelectListener educationSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            if (educationList.size() > 0) {
                education = educationList.get(options1).getName();
                education_id = String.valueOf(educationList.get(options1).getId());
                tvEducation.setText(education);
            }

        }
    };

    /**
     * Used for level "2": only the city part is picked, and the area text becomes province plus
     * city.
     */
    private OnOptionsSelectListener citySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // This local shadows the field, which is why the field is written explicitly through
            // MyInformationActivity.this below.
            String city = "";
            if (cityListBeans.size() > 0) {
                city = cityListBeans.get(options1).getPickerViewText();
            }
            city_id = String.valueOf(cityListBeans.get(options1).getId());
            MyInformationActivity.this.city = city;
            tvArea.setText("山东省" + city);
        }
    };
    /**
     * options2 indexes the districts of the city at options1, e.g. options1 2 and options2 0 read
     * districtBeanList.get(2).get(0). district_id is reset first so a city without districts saves
     * an empty district instead of a stale one.
     */
    private OnOptionsSelectListener locationSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            String city = "";
            if (cityListBeans.size() > 0) {
                city = cityListBeans.get(options1).getPickerViewText();
            }

            String district = "";
            district_id = "";
            if (districtBeanList.size() > 0 && districtBeanList.get(options1).size() > 0) {
                district = districtBeanList.get(options1).get(options2).getPickerViewText();
                district_id = String.valueOf(districtBeanList.get(options1).get(options2).getId());
            }
            city_id = String.valueOf(cityListBeans.get(options1).getId());

            // The same city plus district text, behind the province prefix, is later sent as ADDR.
            String addr = city + district;
            MyInformationActivity.this.city = city;
            MyInformationActivity.this.district = district;

            tvArea.setText("山东省" + addr);
        }
    };


    /**
     * Level "0" makes popWindowsPick use the city and district picker; the city id becomes "0"
     * while the district id becomes empty.
     */
    private void clearLevelAndCity() {
        tvUserLevel.setText("");
        user_level_id = "0";
        city_id = "0";
        city = "";
        district_id = "";
        district = "";
    }

    /**
     * Empties the label and both industry fields, so the save sends an empty industry id.
     */
    private void clearIndustry() {
        tvIndustry.setText("");
        industry = "";
        industry_id = "";
    }

    /**
     * The HUD is cancellable, so the user can dismiss it while the request continues. With a new
     * avatar the upload runs first and the handler calls sendInfo; otherwise sendInfo runs
     * directly.
     */
    private void submit() {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在修改，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        //是否需要保存头像
        if (isChange) {
            submitFile();
        } else {
            sendInfo();
        }

    }

    /**
     * 选择头像
     */
    private void select_photo() {
        // Opens the album only when every requested permission was granted. When quick is true the
        // toast reports permanent denial and the app settings page is opened; otherwise only a
        // failure toast is shown.
        XXPermissions.with(this)
                .constantRequest()
                .permission(permissionGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        if (isAll) {
                            openAlbum();
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean quick) {
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予存储权限");
                            XXPermissions.gotoPermissionSettings(mContext);
                        } else {
                            ToastUtil.showMessage(mContext, "获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * 打开系统相册
     */
    private void openAlbum() {
        // Asks any app that offers image content; the result comes back to onActivityResult under
        // IntentValue.TAKE_ALBUM.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, IntentValue.TAKE_ALBUM);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK album result is processed; a cancelled pick leaves the current avatar and
        // isChange untouched.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentValue.TAKE_ALBUM:
                if (resultCode == RESULT_OK) {
                    //判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上的系统使用这个方法处理照片
                        handleImgeOnKitKat(data);
                    } else {
                        //4.4以下的系统版本使用这个方法处理照片
                        handleImageBeforeKitKat(data);
                    }
                }

                break;
            default:
                break;
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImgeOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        LogUtil.d("uri=intent.getData :", "" + uri);
        //如果是document类型的Uri，则通过Document id 来处理
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                //解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = BaseColumns._ID + "=" + id;
                imagePath = TakingPhotoUtils.getImagePath(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                try {
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                } catch (NumberFormatException e) {
                    //非数字id，使用原始uri
                    e.printStackTrace();
                }
                imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri,则使用普通方式处理
            imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        }
        displayImage(imagePath);
    }

    /**
     * Older systems return a content Uri that can be queried directly.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = TakingPhotoUtils.getImagePath(mContext, uri, null);
        displayImage(imagePath);
    }

    /**
     * Accepts the path only if it is non-empty and the file exists; it then saves the path under
     * headImgPath, previews it with Glide and sets isChange. file_url still holds the old address
     * until the upload succeeds.
     */
    private void displayImage(String imagePath) {
        try {
            if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
                LogUtil.e("----displayImage----", imagePath);

                head_imgPath = imagePath;
                //保存头像路径
                UserSharedUtil.putString(mContext, "headImgPath", this.head_imgPath);
                Glide.with(mContext).load(head_imgPath).into(imgUserHead);
                isChange = true;
            } else {
                ToastUtil.showMessage(mContext, "图片获取失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initLocationPopWindow() {
        getLocationData(false);
    }

    /**
     * Posts to the area endpoint and, on a non-empty city list, rebuilds cityListBeans and
     * districtBeanList in the same order so index i of both refers to one city. Parse exceptions
     * and request errors show area_error; with isShow set, a successful load re-enters
     * beforePickLocation.
     */
    private void getLocationData(final boolean isShow) {
        String url = "http://app.example/NJ_Stnet/mobile/getArea";
        OkHttpUtils.post().url(url).tag(TAG).build().execute(new MyCallback() {

            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.area_error);
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.w(TAG, "city_response = " + response);
                try {
                    CityDistrictEntity entity = gson.fromJson(response, CityDistrictEntity.class);
                    if (entity != null && entity.getData() != null && entity.getData().getCityList().size() > 0) {
                        cityListBeans.clear();
                        districtBeanList.clear();
                        cityListBeans = entity.getData().getCityList();
                        for (int i = 0; i < cityListBeans.size(); i++) {
                            List<CityDistrictEntity.DataBean.CityListBean.DistricBean> districBeen = cityListBeans.get(i).getDistric();
                            districtBeanList.add(districBeen);
                        }
                        if (isShow) {
                            beforePickLocation();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(mContext, R.string.area_error);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtil.showMessage(mContext, R.string.area_error);
            }
        });
    }

    private void sendInfo() {
        /**
         USER_ID:用户ID
         HEADIMGURL：头像
         NAME:用户名称
         ROLE_ID:用户角色
         IDENTIFICATION:身份
         EDUCATION:学历
         TITLE：职称
         CITY：城市
         DISTRICT：县级地区
         ACCOUNTID:账户ID
         USERNAME：用户名称唯一
         PHONE：手机号

         */
        String url = "http://app.example/NJ_Stnet/mobile/modifyInfo";
        // ROLE_ID is derived from the identity through returnRoleId; PHONE and USERNAME both come
        // from the contact text, and ADDR is the area text exactly as displayed.
        requestCall = OkHttpUtils.post()
                .url(url)
                .addParams("PHONE", tvContact.getText().toString())
                .addParams("HEADIMGURL", file_url)
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("NAME", CommonMethod.getUserName())
                .addParams("ROLE_ID", returnRoleId(identify_id))
                .addParams("IDENTIFICATION", identify_id)
                .addParams("industry", industry_id)
                .addParams("EDUCATION", education_id)
                .addParams("TITLE", title_id)
                .addParams("CITY", city_id)
                .addParams("DISTRICT", district_id)
                .addParams("ACCOUNTID", CommonMethod.getAccountId())
                .addParams("USERNAME", tvContact.getText().toString())
                .addParams("ADDR", tvArea.getText().toString())
                .addParams("LEVEL", user_level_id)
                .addParams("PROVINCE", "1479")
                .tag(TAG).build();
        requestCall.execute(new MyCallback() {

            // Each failure path dismisses the HUD but leaves the activity open, so the user can
            // retry the save.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showMessage(mContext, R.string.error_service);
                dismissProgress();
            }

            @Override
            protected void onFairRespone(String response) {
                ToastUtil.showMessage(mContext, R.string.save_fair);
                dismissProgress();
            }

            @Override
            protected void onSeccussRespone(String response) {
                LogUtil.e(TAG, "response=" + response);
                // Preferences are written before the branch, so they hold the new values even when
                // the account is then logged out.
                saveAlertInfo();
                //清除登录信息
                if (isSpecialIdentify()) {
                    loginOut();
                } else {
                    dismissProgress();
                    ToastUtil.showMessage(mContext, R.string.save_success);
                    //通知主页面刷新
                    refreshMainPage("refresh");
                    finish();
                }

            }
        });
    }

    /**
     * 三种特殊身份需要审核！退出登录处理
     */
    private boolean isSpecialIdentify() {

        // Three identity ids get this treatment; the same test also governs the level row, the
        // area gating and the logout after saving.
        return TextUtils.equals("3801", identify_id) || TextUtils.equals("3803", identify_id) || TextUtils.equals("3804", identify_id);
    }

    /**
     * Cities and districts are stored as ids under "city" and "district" and as names under
     * "cityName" and "districtName"; head_img receives the full avatar URL and roleId is
     * recomputed from the identity.
     */
    private void saveAlertInfo() {

        UserSharedUtil.putString(mContext, "city", city_id);
        UserSharedUtil.putString(mContext, "district", district_id);
        UserSharedUtil.putString(mContext, "cityName", city);
        UserSharedUtil.putString(mContext, "districtName", district);
        UserSharedUtil.putString(mContext, "industry", industry_id);
        UserSharedUtil.putString(mContext, "industryName", industry);
        UserSharedUtil.putString(mContext, "identification", identify_id);
        UserSharedUtil.putString(mContext, "identificationName", identify);
        UserSharedUtil.putString(mContext, "head_img", file_url);
        UserSharedUtil.putString(mContext, "title", title);
        UserSharedUtil.putString(mContext, "titleId", title_id);
        UserSharedUtil.putString(mContext, "education", education);
        UserSharedUtil.putString(mContext, "educationId", education_id);
        UserSharedUtil.putString(mContext, "level", user_level_id);
        UserSharedUtil.putString(mContext, "roleId", returnRoleId(identify_id));
    }

    /**
     * When the account is not logged in, a save counts as done and the activity just closes.
     * Otherwise the user and client ids are DES-encrypted and posted; success goes to clearData, a
     * failure shows a toast and stays, and an encryption exception only dismisses the HUD.
     */
    private void loginOut() {
        if (!AppUtil.checkIsLogin(mContext, false)) {
            dismissProgress();
            ToastUtil.showMessage(mContext, R.string.save_success);
            finish();
            return;
        }
        try {
            String userId = DES.encryptDES(CommonMethod.getUserId(), "DES_KEY_PLACEHOLDER");
            String clientId = DES.encryptDES(CommonMethod.getClientId(), "DES_KEY_PLACEHOLDER");
            LogUtil.e(TAG, "userId=" + userId + " clientId=" + clientId);
            String url = "http://app.example/NJ_Stnet/mobile/backAdvice";
            requestCall = OkHttpUtils.post()
                    .url(url)
                    .addParams("userId", userId)
                    .addParams("clientId", clientId)
                    .tag(TAG)
                    .build();
            requestCall.execute(new MyCallback() {

                @Override
                protected void onFairRespone(String response) {
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "退出登录失败");
                }

                @Override
                protected void onSeccussRespone(String response) {
                    LogUtil.e(TAG, "response=" + response);
                    dismissProgress();
                    clearData();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "退出登录失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgress();
        }
    }

    /**
     * Clears stored login data, logs out the shared business object, broadcasts "login_out" to the
     * personal page and "new" to the main page, resets MainActivity.mLastClickTime to 0 and
     * closes.
     */
    private void clearData() {
        ToastUtil.showMessage(mContext, "个人信息保存成功，该账号已退出登录，请耐心等待审核...");
        clearLoginData();
        //清空对象
        MyApp.getInstance().getNormetixBiz().userLogout();
        //通知主页面刷新
        refreshMainPage("login_out");
        //通知刷新消息
        refreshNew();
        MainActivity.mLastClickTime = 0L;
        finish();
    }

    private void refreshNew() {
        Intent intent = new Intent();
        intent.putExtra("sign", "new");
        intent.setAction(ReceiverAction.MAIN_TAG);
        sendBroadcast(intent);
    }

    /**
     * Runs after saveAlertInfo, so head_img and roleId written there are overwritten with empty
     * strings.
     */
    private void clearLoginData() {
        //清除登录信息
        UserSharedUtil.putBoolean(mContext, "isLogin", false);
        UserSharedUtil.putString(mContext, "token", "");
        UserSharedUtil.putString(mContext, "name", "");
        UserSharedUtil.putString(mContext, "head_img", "");
        UserSharedUtil.putString(mContext, "roleId", "");
    }

    /**
     * The local file_url here is the upload endpoint and shadows the field; the field is updated
     * only when the handler receives the uploaded URL.
     */
    private void submitFile() {
        if (fileUploadUtil == null) {
            fileUploadUtil = new FileUploadUtil(handler, mContext);
        }
        String file_url = "http://upload.example/NJ_Upload/" + "upload/uploadIMG";
        fileUploadUtil.upLoadFile(head_imgPath, 1, 1, file_url);
    }

    /**
     * Receives upload results from FileUploadUtil: what 0 is a failure that dismisses the HUD
     * without saving, what 2 carries the uploaded URL string in obj, which becomes file_url before
     * sendInfo runs. Other codes are ignored here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    dismissProgress();
                    ToastUtil.showMessage(mContext, "头像上传失败");
                    break;

                case 2:
                    file_url = (String) msg.obj;
                    sendInfo();
                    break;
            }

        }
    };

    /**
     * Guarded so failure paths can call it whether or not submit has created the HUD.
     */
    private void dismissProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * Broadcasts on PERSONAL_TAG with the given sign, either "refresh" after a normal save or
     * "login_out" from clearData.
     */
    private void refreshMainPage(String sign) {
        Intent intent = new Intent();
        intent.putExtra("sign", sign);
        intent.setAction(ReceiverAction.PERSONAL_TAG);
        sendBroadcast(intent);
    }


    /**
     * 返回角色ID
     */
    private String returnRoleId(String identify_id) {
        // Identity "3803" maps to role "11", and every other id, empty included, maps to "10".
        return TextUtils.equals(identify_id, "3803") ? "11" : "10";
    }

    @Override
    protected void onDestroy() {
        // Cancels every in-flight request tagged with TAG before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(TAG);

        super.onDestroy();
    }
}
