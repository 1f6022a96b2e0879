/*
 * Shows a form for publishing a listing, by default a supply listing, and posts it to the server.
 * onCreate binds the views, reads the title and listing type from the Intent, starts background
 * loads of the area list and the category list, and builds the yes/no options. The click handler
 * opens pickers whose listeners fill shared selection fields (base_city2, base_district,
 * base_kind, base_variety, famous_id, standard_id, start_time, end_time). Submitting checks the
 * agreement box, then checkNotNull copies every text field into string fields, then submitInfo
 * posts them all. The OK button of the success dialog broadcasts a refresh and closes the screen.
 */
package com.galvetro.activity.supply;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.bean.AreaCityEntity;
import com.galvetro.bean.CityDistrictEntity;
import com.galvetro.bean.ModuleEntity;
import com.galvetro.bean.TypeEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.DateUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.AddressSelectPopWindows;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.RichText;
import com.galvetro.view.SpinnerPopWindow;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.galvetro.view.timepicker.DoubleTimeSelectDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is the click listener for all of its tappable views, and every tap ends up in
 * onClick.
 */
public class SupplyAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Serves as the log tag and as the OkHttp request tag, so onDestroy can cancel every request
     * this screen started with one call.
     */
    private static final String TAG = "SupplyAddActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.et_goods_tittle)
    EditText etGoodsTittle;
    @BindView(R.id.et_contacts)
    ClearEditText etContacts;
    @BindView(R.id.et_contact_information)
    EditText etContactInformation;
    @BindView(R.id.tv_region)
    RichText tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_famous_specialty)
    RichText tvFamousSpecialty;
    @BindView(R.id.tv_standard)
    RichText tvStandard;
    @BindView(R.id.et_category)
    RichText etCategory;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_varieties)
    RichText etVarieties;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_price)
    ClearEditText etPrice;
    @BindView(R.id.et_term)
    RichText etTerm;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit_supply)
    Button btnSubmitSupply;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Holds the call that submitInfo built; it is assigned only there.
     */
    private RequestCall submitRequestCall;
    /**
     * Set to this in onCreate; callbacks use it for toasts and dialogs.
     */
    private Context mContext;
    private Gson gson;

        /**
         * Created lazily by submitInfo. Before the first submit it is null, so the null-checked
         * dismiss calls in the category and variety callbacks do nothing.
         */
        private KProgressHUD mKProgressHUD;
    /**
     * Default title; getIntentValue replaces it with the "tag" extra.
     */
    private String tittle = "供应";

    /**
     * Categories from the type list request. An empty list makes a category tap request the data
     * again instead of opening the picker.
     */
    private List<TypeEntity.DataBean.TypeListBean> industryListBeans = new ArrayList<>();
    /**
     * Varieties of the chosen category, fetched again on every variety tap.
     */
    private List<TypeEntity.DataBean.TypeListBean> typeListBeans = new ArrayList<>();
    /**
     * Filled from the Model arrays in initYesOrNoPopWindows. The same list feeds both yes/no
     * pickers, where position 0 maps to id "1" and any other position to "2".
     */
    private List<ModuleEntity> moduleList = new ArrayList<>();
    private List<String> selectList = new ArrayList<>();

    private List<CityDistrictEntity.DataBean.CityListBean> cityListBeans2 = new ArrayList<>();// 城市信息
    /**
     * Index i holds the district list of the city at index i in cityListBeans2. locationSelect
     * relies on the two lists staying in step.
     */
    private List<List<CityDistrictEntity.DataBean.CityListBean.DistricBean>> districtBeanList = new ArrayList<>();//按城市进行区分
    private AreaCityEntity.DataBean.CityListBean base_city;//上传数据选中城市
    /**
     * Set only by locationSelect and read by submitInfo for CITY.
     */
    private CityDistrictEntity.DataBean.CityListBean base_city2;//上传数据选中城市
    private CityDistrictEntity.DataBean.CityListBean.DistricBean base_district;//上传数据选中区
    /**
     * Set only by industrySelect together with the category text, so non-empty category text means
     * this is non-null.
     */
    private TypeEntity.DataBean.TypeListBean base_kind;//商品类别
    /**
     * Set only by kindSelect together with the variety text; submitInfo sends its ID as
     * PRODUCTNAME.
     */
    private TypeEntity.DataBean.TypeListBean base_variety;//商品名称
    private AddressSelectPopWindows addressSelectPopWindows;

    private SpinnerPopWindow<String> standardPopWindow;
    private SpinnerPopWindow<String> famousPopWindow;

    private String goods_tittle = "";//标题
    private String contacts = "";//联系人
    private String phone_num = "";//手机号
    private String address = "";//详细地址
    private String product_name = "";//商品品种
    private String product_category = "";//商品类别
    private String product_price = "";//商品价格
    private String product_num = "";//商品数量
    private String product_date = "";//生效日期
    private String product_introduce = "";//产品介绍

    /**
     * Replaced by the "type" extra when the Intent carries a Bundle; posted as STYPE.
     */
    private String stype = "S";//供应-S
    /**
     * The default "2" is never posted on its own, because checkNotNull rejects the form until the
     * famous-specialty text has been picked.
     */
    private String famous_id = "2";//是否名优特产 1-是 2-否
    private String standard_id = "2";//是否三品一标 1-是 2-否
    /**
     * Both times are written only by the date range dialog callback and sent as STARTDATE and
     * ENDDATE.
     */
    private String start_time = "";//生效日期 开始时间
    private String end_time = "";//生效日期 结束时间

    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    /**
     * Default range bounds handed to the date dialog; showCustomTimePicker overwrites the begin
     * value with today's date.
     */
    public String defaultWeekBegin = DateUtils.getToYearBefore2();  //设置默认显示时间
    public String defaultWeekEnd = DateUtils.getToYearAfter30();  //设置默认显示时间
    /**
     * Posted as ID; nothing in this class assigns it after initialisation.
     */
    private String base_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_add);

        // Binding has to come before any view access, because getIntentValue writes the title view
        // on the next lines.
        ButterKnife.bind(this);
        mContext = this;
        gson = new Gson();
        getIntentValue();
        // Starts the area request without showing a picker; the result arrives asynchronously,
        // after the listeners below are set.
        initLocationPopuWindow();
        //是否名优特产
        initYesOrNoPopWindows();
        //商品类别
        getKind(false);
        initView();
        setListener();
    }

    /**
     * 获取传过来的值
     */
    private void getIntentValue() {
        // When a Bundle is present, both tittle and stype are replaced even if a key is absent, in
        // which case Bundle.getString returns null.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                tittle = bundle.getString("tag");
                stype = bundle.getString("type");
            }
        }

        tvTitleContent.setText(tittle);
    }

    /**
     * 初始化地区选择
     */
    private void initLocationPopuWindow() {
        // Passing false only caches the data; a region tap later shows the picker.
        getLocationData(false);
    }

    /**
     * 初始化城市数据
     *
     * @param isShow ：是否显示---点击时如果没有数据 则再次请求数据并显示
     */
    private void getLocationData(final boolean isShow) {
        // Posts with no parameters. The callback fills cityListBeans2 and districtBeanList, or
        // shows the area error toast on failure.
        OkHttpUtils.post()
                .url("http://supply.example/NJ_Stnet/mobile/getArea")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String wrongMessage) {
                        ToastUtil.showMessage(mContext, R.string.area_error);
                    }

                    @Override
                    protected void onSeccussRespone(String city_response) {
                        LogUtil.w(TAG, "city_response = " + city_response);
                        try {
                            CityDistrictEntity cityDistrictEntity = gson.fromJson(city_response, CityDistrictEntity.class);
                            // A response counts as usable only when it parsed and its city list
                            // has at least one entry; anything else falls to the error toast.
                            if (cityDistrictEntity != null && cityDistrictEntity.getData() != null && cityDistrictEntity.getData().getCityList().size() > 0) {
                                // clear() empties the old list objects before the city field is
                                // pointed at the freshly parsed list.
                                cityListBeans2.clear();
                                districtBeanList.clear();
                                cityListBeans2 = cityDistrictEntity.getData().getCityList();
                                // Builds the second picker level: one district list per city,
                                // added in the same order as the cities.
                                for (int i = 0; i < cityListBeans2.size(); i++) {
                                    List<CityDistrictEntity.DataBean.CityListBean.DistricBean> districtBeans = cityListBeans2.get(i).getDistric();
                                    districtBeanList.add(districtBeans);
                                }

                                // isShow is true only when the user tapped the region while no
                                // cities were loaded, so the picker opens as soon as the data
                                // arrives.
                                if (isShow) {
                                    // Cities are level one and districts level two; the null third
                                    // level makes this a two-level picker.
                                    CustomDialogUtils.showPickName(mContext, "地区选择", cityListBeans2, districtBeanList, null, locationSelect);
                                }
                            } else {
                                ToastUtil.showMessage(mContext, R.string.area_error);
                            }
                        } catch (Exception e) {
                            // A JSON parse failure is reported with the same toast as an empty
                            // response.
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

    /**
     * 初始化是否选择菜单
     */
    private void initYesOrNoPopWindows() {
        // Iterates over the length of List_Select_Module and reads List_Select_Id at the same
        // index, so the id array must be at least as long.
        for (int i = 0; i < Model.List_Select_Module.length; i++) {
            ModuleEntity moduleEntity = new ModuleEntity();
            moduleEntity.setId(Model.List_Select_Id[i]);
            moduleEntity.setName(Model.List_Select_Module[i]);
            moduleList.add(moduleEntity);
            selectList.add(Model.List_Select_Module[i]);
        }
    }

    /**
     * 获取商品类别
     *
     * @param isShow 是否显示
     */
    private void getKind(final boolean isShow) {
        // Loads categories. Every outcome dismisses the HUD if it exists; failures show the
        // category error toast.
        OkHttpUtils.post()
                .url("http://supply.example/NJ_Stnet/mobile/typeList")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String wrongMessage) {
                        if (mKProgressHUD != null) {
                            mKProgressHUD.dismiss();
                        }
                        ToastUtil.showMessage(mContext, R.string.kind_error);

                    }

                    @Override
                    protected void onSeccussRespone(String kind_response) {
                        LogUtil.w(TAG, "kind_response = " + kind_response);
                        if (mKProgressHUD != null) {
                            mKProgressHUD.dismiss();
                        }
                        try {
                            TypeEntity typeEntity = gson.fromJson(kind_response, TypeEntity.class);
                            if (typeEntity != null && typeEntity.getData() != null && typeEntity.getData().getTypeList().size() > 0) {
                                industryListBeans.clear();
                                // The field now points at the parsed list, and its non-empty size
                                // lets later category taps open the picker directly.
                                industryListBeans = typeEntity.getData().getTypeList();
                                if (isShow) {
                                    // Opens the category picker only when this load was triggered
                                    // by a tap.
                                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_category), industryListBeans, null, null, industrySelect);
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
                        if (mKProgressHUD != null) {
                            mKProgressHUD.dismiss();
                        }
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }
                });
    }

    private void initView() {
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        // Every tap target goes to onClick; the contact field instead gets a focus listener that
        // validates it.
        imgTitleBack.setOnClickListener(this);
        btnSubmitSupply.setOnClickListener(this);
        tvFamousSpecialty.setOnClickListener(this);
        tvRegion.setOnClickListener(this);
        tvStandard.setOnClickListener(this);
        etCategory.setOnClickListener(this);
        etTerm.setOnClickListener(this);
        etVarieties.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        etContactInformation.setOnFocusChangeListener(contactCheck);
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before any click is handled, pickers and submit included.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(this, v);
        }
        switch (v.getId()) {
            case R.id.btn_submit_supply://提交
                doSubmit();
                break;
            case R.id.et_category://商品类别
                // Reloads and then shows the categories when the preload failed or has not
                // finished yet; otherwise the cached list is shown.
                if (industryListBeans.size() == 0) {
                    getKind(true);
                } else {
                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_category), industryListBeans, null, null, industrySelect);
                }

                break;
            case R.id.et_term://生效日期
                showCustomTimePicker();
                break;
            case R.id.et_varieties://商品品种
                showVarietiesPicker();
                break;
            case R.id.img_title_back://返回
                finish();
                break;
            case R.id.tv_agreement://阅读协议
                UIUtil.toNextActivity(mContext, AgreementActivity.class);
                break;
            case R.id.tv_famous_specialty://是否名优特产
                // Both yes/no pickers show moduleList and differ only in the listener that stores
                // the choice.
                CustomDialogUtils.showPickName(mContext, getString(R.string.famous_specialty), moduleList, null, null, famousSelect);
                break;
            case R.id.tv_region://地区选择
                // Same lazy reload for areas: an empty city list triggers a request that opens the
                // picker when it completes.
                if (cityListBeans2.size() == 0) {
                    getLocationData(true);
                } else {
                    CustomDialogUtils.showPickName(mContext, "地区选择", cityListBeans2, districtBeanList, null, locationSelect);
                }
                break;
            case R.id.tv_standard://是否三品一标
                CustomDialogUtils.showPickName(mContext, getString(R.string.standard), moduleList, null, null, standardSelect);
                break;
        }
    }


    /**
     * options1 is the picked index in moduleList; index 0 gives standard_id "1", and any other
     * index, for example 1, gives "2". The picker text is also shown so checkNotNull sees a
     * choice.
     */
    private OnOptionsSelectListener standardSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            if (moduleList.size() > 0) {
                String standard = moduleList.get(options1).getPickerViewText();
                tvStandard.setText(standard);
                if (options1 == 0) {
                    standard_id = "1";
                } else {
                    standard_id = "2";
                }
            }
        }
    };

    /**
     * Same mapping as standardSelect, stored in famous_id: index 0 gives "1", every other index
     * gives "2".
     */
    private OnOptionsSelectListener famousSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            if (moduleList.size() > 0) {
                if (options1 == 0) {
                    famous_id = "1";
                } else {
                    famous_id = "2";
                }
                String famous = moduleList.get(options1).getPickerViewText();
                tvFamousSpecialty.setText(famous);
            }
        }
    };

    /**
     * Stores the picked category as base_kind and shows its text. showVarietiesPicker needs this
     * text and this ID.
     */
    private OnOptionsSelectListener industrySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            if (industryListBeans.size() > 0) {
                base_kind = industryListBeans.get(options1);
                String kind = base_kind.getPickerViewText();
                etCategory.setText(kind);
            }
        }
    };
    /**
     * options1 indexes cityListBeans2 and options2 indexes that city's district list. For example,
     * options1 = 2 and options2 = 0 pick the third city and its first district, and the shown
     * region is the two names joined with no separator.
     */
    private OnOptionsSelectListener locationSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int option3, View v) {
            //返回的分别是三个级别的选中位置
            String province = cityListBeans2.size() > 0 ?
                    cityListBeans2.get(options1).getPickerViewText()
                    : "";
            List<CityDistrictEntity.DataBean.CityListBean.DistricBean> districts = districtBeanList.size() > 0 ?
                    districtBeanList.get(options1) : null;
            // When the chosen city has no districts, the district name is empty, base_district
            // becomes null, and submitInfo then sends an empty DISTRICT.
            boolean hasDistrict = districts != null && districts.size() > 0;
            String city = hasDistrict ? districts.get(options2).getPickerViewText() : "";
            base_city2 = cityListBeans2.get(options1);
            base_district = hasDistrict ? districts.get(options2) : null;

            String region = province + city;
            tvRegion.setText(region);
        }
    };

    /**
     * Stores the picked variety as base_variety and shows its name, which checkNotNull later
     * requires.
     */
    private OnOptionsSelectListener kindSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View view) {
            if (typeListBeans.size() > 0) {
                base_variety = typeListBeans.get(options1);
                String varieties = base_variety.getPickerViewText();
                etVarieties.setText(varieties);
            }
        }
    };

    //预先手机号合法性检测-----如果合法清楚图标 不合法则添加图标
    private View.OnFocusChangeListener contactCheck = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Validates only when focus leaves the field, so typing is never interrupted.
            if (!hasFocus) {
                String contact = etContactInformation.getText().toString().trim();
                if (TextUtils.isEmpty(contact)) {
                    // An empty field only loses the error icon; checkNotNull reports emptiness at
                    // submit time.
                    etContactInformation.setCompoundDrawables(null, null, null, null);
                } else {
                    // Uses the same rule as checkNotNull, so a number that passes here also passes
                    // at submit.
                    if (AppUtil.isChinaContactLegal(contact)) {
                        etContactInformation.setCompoundDrawables(null, null, null, null);
                    } else {
                        ToastUtil.showMessage(mContext, "联系方式格式有误");
                        // setCompoundDrawables draws a drawable using its existing bounds, so the
                        // bounds are set to the icon's intrinsic size first.
                        Drawable image = getResources().getDrawable(R.mipmap.icon_error);
                        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                        etContactInformation.setCompoundDrawables(null, null, image, null);
                    }
                }

            }

        }
    };


    /**
     * 时间区间选择
     */
    public void showCustomTimePicker() {
        // These defaults reach the dialog only when it is first built; later calls reuse the
        // existing dialog.
        String defaultTimeBegin = DateUtils.getToYearBefore2(); //设置默认显示时间
        defaultWeekBegin = DateUtils.getTodayDate();
        // The dialog is created once and then reused, so the date listener is attached only once.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(this, defaultTimeBegin, defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String begin, String end) {
                    // The raw begin and end strings are kept for the request. The combined "begin
                    // 至 end" text is what checkNotNull tests.
                    start_time = begin;
                    end_time = end;
                    etTerm.setText(begin + " 至 " + end);
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        // Skips the call while the dialog is already open; otherwise the button state is restored
        // before each show.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    /**
     * 商品品种
     */
    private void showVarietiesPicker() {
        // The category text is set only by industrySelect, together with base_kind, so after this
        // guard base_kind is non-null for the ID parameter.
        product_category = etCategory.getText().toString();
        if (TextUtils.isEmpty(product_category)) {
            ToastUtil.showMessage(mContext, "请先选择商品类别");
            return;
        }

        //请求数据
        OkHttpUtils.post()
                .url("http://supply.example/NJ_Stnet/mobile/varietyList")
                .addParams("ID", base_kind.getID())
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String wrongMessage) {
                        if (mKProgressHUD != null) {
                            mKProgressHUD.dismiss();
                        }
                        ToastUtil.showMessage(mContext, R.string.varieties_error);

                    }

                    @Override
                    protected void onSeccussRespone(String kind_response) {
                        LogUtil.w(TAG, "kind_response = " + kind_response);
                        if (mKProgressHUD != null) {
                            mKProgressHUD.dismiss();
                        }
                        try {
                            TypeEntity typeEntity = gson.fromJson(kind_response, TypeEntity.class);
                            if (typeEntity != null && typeEntity.getData() != null && typeEntity.getData().getTypeList().size() > 0) {
                                typeListBeans.clear();
                                typeListBeans = typeEntity.getData().getTypeList();
                                // The picker always opens from here, because this request is
                                // started only by a tap.
                                CustomDialogUtils.showPickName(mContext, getString(R.string.select_variety), typeListBeans, null, null, kindSelect);
                            } else {
                                ToastUtil.showMessage(mContext, R.string.varieties_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (mKProgressHUD != null) {
                            mKProgressHUD.dismiss();
                        }
                        ToastUtil.showMessage(mContext, R.string.varieties_error);
                    }
                });
    }

    /**
     * 提交
     */
    private void doSubmit() {
        // The agreement checkbox is checked first, so no field is validated until it is ticked.
        if (!cbChoose.isChecked()) {
            ToastUtil.showMessage(mContext, "请先同意发布须知");
            return;
        }
        // The order matters: checkNotNull copies the field values that submitInfo posts, so it
        // must succeed first.
        if (checkNotNull()) {
            submitInfo();
        }
    }

    /**
     * 提交数据
     */
    private void submitInfo() {
        // Builds the HUD on the first submit and reuses it later; the load callbacks share it for
        // dismissal.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在发布，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // base_variety is non-null here because checkNotNull required the variety text, which only
        // kindSelect sets.
        LogUtil.e(TAG, "PRODUCTNAME=" + base_variety.getID());
        //请求数据
        submitRequestCall = OkHttpUtils.post()
                .url("http://supply.example/NJ_Stnet/mobile/saveSupplyDetail")
                .addParams("ID", base_id)
                .addParams("STYPE", stype)
                .addParams("TITLE", goods_tittle)
                .addParams("CONTACTS", contacts)
                .addParams("CREATEUSER", CommonMethod.getUserId())
                .addParams("CONTACTSNUMBER", phone_num)
                .addParams("CITY", String.valueOf(base_city2.getId()))
                .addParams("DISTRICT", base_district == null ? "" : String.valueOf(base_district.getId()))
                .addParams("ADDRESS", address)
                .addParams("FAMOUSPRODUCT", famous_id)
                .addParams("PROSTAN", standard_id)
                .addParams("BELONGTOTYPE", base_kind.getID())
                .addParams("VARIETY", product_name)
                .addParams("PRODUCTNAME", base_variety.getID())
                .addParams("NUMBER", product_num)
                .addParams("PRICE", product_price)
                .addParams("STARTDATE", start_time)
                .addParams("ENDDATE", end_time)
                .addParams("CONTENT", product_introduce)
                .tag(TAG).build();
        // All posted strings were refreshed by checkNotNull just before. CITY and DISTRICT come
        // from locationSelect, BELONGTOTYPE and PRODUCTNAME are IDs of base_kind and base_variety,
        // and VARIETY is the free-typed product name.
        submitRequestCall.execute(new MyCallback() {
            @Override
            protected void onFairRespone(String wrongMessage) {
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                ToastUtil.showMessage(mContext, "发布失败，请稍后重试...");
            }

            @Override
            protected void onSeccussRespone(String description) {
                // Any response the callback treats as a success only closes the HUD and shows the
                // success dialog; the response text is not read.
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                // okClick runs when the dialog is confirmed, which broadcasts the refresh and
                // closes this screen.
                CustomDialogUtils.alertSuccessDialog(mContext, mContext.getResources().getString(R.string.release_success), mContext.getResources().getString(R.string.release_success_message), okClick);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (mKProgressHUD != null) {
                    mKProgressHUD.dismiss();
                }
                ToastUtil.showMessage(mContext, "发布失败，请稍后重试...");
            }
        });
    }

    /**
     * 检测必须内容
     *
     * @return 是否进行下一步
     */
    private boolean checkNotNull() {
        // Fields are checked top to bottom. The first empty or invalid one shows its toast and
        // returns false, so only one message appears per tap. Only the phone number is trimmed;
        // the other texts are stored as typed.
        goods_tittle = etGoodsTittle.getText().toString();
        if (TextUtils.isEmpty(goods_tittle)) {
            ToastUtil.showMessage(mContext, R.string.hint_goods_tittle);
            return false;
        }

        contacts = etContacts.getText().toString();
        if (TextUtils.isEmpty(contacts)) {
            ToastUtil.showMessage(mContext, R.string.hint_contacts2);
            return false;
        }

        phone_num = etContactInformation.getText().toString().trim();
        if (TextUtils.isEmpty(phone_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_contact_information);
            return false;
        }

        // Rejects a non-empty value that fails the same contact rule the focus listener uses.
        if (!AppUtil.isChinaContactLegal(phone_num)) {
            ToastUtil.showMessage(mContext, "联系方式格式有误");
            return false;
        }

        // The region text is set only by locationSelect, so non-empty text means base_city2 has
        // been chosen.
        if (TextUtils.isEmpty(tvRegion.getText().toString())) {
            ToastUtil.showMessage(mContext, R.string.hint_region);
            return false;
        }

        address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showMessage(mContext, R.string.hint_address2);
            return false;
        }

        // Requires a pick from the yes/no picker, which also sets famous_id; the same applies to
        // the standard field below.
        if (TextUtils.isEmpty(tvFamousSpecialty.getText().toString())) {
            ToastUtil.showMessage(mContext, "请选择是否名优特产");
            return false;
        }

        if (TextUtils.isEmpty(tvStandard.getText().toString())) {
            ToastUtil.showMessage(mContext, "请选择是否三品一标");
            return false;
        }

        if (TextUtils.isEmpty(etCategory.getText().toString())) {
            ToastUtil.showMessage(mContext, R.string.hint_select_category);
            return false;
        }

        // The product name is typed by hand and posted as VARIETY.
        product_name = etProductName.getText().toString();
        if (TextUtils.isEmpty(product_name)) {
            ToastUtil.showMessage(mContext, R.string.hint_varieties);
            return false;
        }

        // Here product_category receives the picked variety text; an empty value means no variety
        // was chosen in kindSelect.
        product_category = etVarieties.getText().toString();
        if (TextUtils.isEmpty(product_category)) {
            ToastUtil.showMessage(mContext, R.string.hint_select_product_name);
            return false;
        }

        product_category = etVarieties.getText().toString();
        if (TextUtils.isEmpty(product_category)) {
            ToastUtil.showMessage(mContext, R.string.hint_select_product_name);
            return false;
        }

        product_num = etNumber.getText().toString();
        if (TextUtils.isEmpty(product_num)) {
            ToastUtil.showMessage(mContext, R.string.hint_number);
            return false;
        }

        product_price = etPrice.getText().toString();
        if (TextUtils.isEmpty(product_price)) {
            ToastUtil.showMessage(mContext, R.string.hint_price);
            return false;
        }

        // The term text is written only by the date dialog callback, so non-empty text means
        // start_time and end_time are filled.
        product_date = etTerm.getText().toString();
        if (TextUtils.isEmpty(product_date)) {
            ToastUtil.showMessage(mContext, R.string.hint_select_term);
            return false;
        }

        product_introduce = etDescribe.getText().toString();
        if (TextUtils.isEmpty(product_introduce)) {
            ToastUtil.showMessage(mContext, R.string.hint_describe);
            return false;
        }

        return true;
    }

    /**
     * Sends a broadcast with the action ReceiverAction.SUPPLY_TAG and the extra sign = "refresh"
     * so receivers can reload their lists, then closes the form.
     */
    private View.OnClickListener okClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //发送广播，更新信息流
            Intent intent = new Intent();
            intent.putExtra("sign", "refresh");
            intent.setAction(ReceiverAction.SUPPLY_TAG);
            sendBroadcast(intent);
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        // Cancels every request tagged with TAG (area, category, variety and submit) before the
        // activity is destroyed.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
