/*
 * Shows a form where an expert completes their profile, then sends it to the server. onCreate
 * binds the views and fills name, phone and the education, title and industry pickers from values
 * held by CommonMethod. It then loads the expert's saved profile over them and prefetches the
 * title and industry option lists; education options come from constant arrays. Each picker
 * listener copies the chosen item's id into education_id, title_id or industry_id. submitInfo
 * sends those ids with the text fields once checkOptionHasNull passes, and on success saveInfo
 * stores the three labels and ids before the screen closes. Every request carries TAG, so
 * onDestroy can cancel those still pending.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.os.Bundle;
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
import com.galvetro.bean.ExpertDetailBean;
import com.galvetro.bean.IdentifyEntity;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.bean.TitleListBean;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.Model;
import com.galvetro.util.CustomDialogUtils;
import com.galvetro.util.LogUtil;
import com.galvetro.util.SoftKeyboardUtils;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.regex.RegexUtils;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.RichText;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：完善个人信息
 */

public class FullExpertInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;  // 返回键
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;  // 标题
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;  // 专家姓名
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;  // 联系电话（手机号）
    @BindView(R.id.tv_title)
    RichText tvTitle;  // 职称
    @BindView(R.id.tv_education)
    RichText tvEducation;  // 学历
    @BindView(R.id.tv_industry)
    RichText tvIndustry;  // 所属专业
    @BindView(R.id.et_user_unit)
    EditText etUserUnit;  // 单位名称
    @BindView(R.id.et_user_email)
    EditText etUserEmail;  // 邮箱
    @BindView(R.id.et_major_field)
    EditText etMajorField;  // 研究方向
    @BindView(R.id.bt_submit_info)
    Button btSubmitInfo;    //提交修改的信息
    @BindView(R.id.et_person_profile)
    EditText etPersonProfile;  // 个人简介
    @BindView(R.id.et_business_expertise)
    EditText etBusinessExpertise;  // 业务专长

    /**
     * Set in onCreate and passed to every dialog, toast and preference call below.
     */
    private Context mContext;
    /**
     * Serves both as the log tag and as the request tag that onDestroy cancels by.
     */
    private static final String TAG = "FullExpertInfoActivity";
    private Gson gson;
    /**
     * Each id holds the server id of the current choice. It starts empty, is seeded in initView,
     * may be replaced by getExpertInfo's response, and changes on every picker selection.
     * submitInfo sends these fields as they stand, while checkOptionHasNull checks only the
     * visible labels.
     */
    private String education_id = "";
    private String title_id = "";
    private String industry_id = "";
    /**
     * Filled in onCreate by getEducationData, so unlike the two lists below it needs no network
     * fetch before its picker can open.
     */
    private List<IdentifyEntity> educationList = new ArrayList<>();
    /**
     * Replaced by the parsed response list in getKindData; stays empty until a fetch returns a
     * non-empty list.
     */
    private List<IndustryEntity.DataBean.IndustryListBean> industryListBeans = new ArrayList<>();
    private List<TitleListBean.DataBean.DataListBean> titleList = new ArrayList<>();  //所有的职称列表
    /**
     * Created on first use and reused by both the loading and the submitting spinners.
     */
    private KProgressHUD mKProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_expert_info);
        ButterKnife.bind(this);

        mContext = this;
        gson = new Gson();
        initView();
        setListener();
        // initView runs first so that the profile from getExpertInfo, arriving later, overwrites
        // the locally held values rather than the other way round.
        getExpertInfo();
        getEducationData();
        // Passing false prefetches the lists without opening a picker, so a later tap can show one
        // at once.
        getKindData(false);
        getTileData(false);
    }

    /**
     * 初始化数据
     */
    private void initView() {
        tvTitleContent.setText("完善信息");  // 标题
        // These locally held values stay on screen only until getExpertInfo's response replaces
        // them, or for good if that request fails.
        tvExpertName.setText(CommonMethod.getUserName());  // 专家姓名
        tvPhoneNum.setText(CommonMethod.getPhoneNum());  // 联系电话（手机号）
        tvEducation.setText(CommonMethod.getEducation());  // 学历
        education_id = CommonMethod.getEducationId();  //学历Id
        tvTitle.setText(CommonMethod.getTitle());  // 职称
        title_id = CommonMethod.getTitleId();  //职称Id
        tvIndustry.setText(CommonMethod.getIndustryName());  // 所属行业
        industry_id = CommonMethod.getIndustryId();  //行业Id

    }

    /**
     * 初始化设置监听器
     */
    private void setListener() {
        imgTitleBack.setOnClickListener(this);  // 返回键
        tvEducation.setOnClickListener(this);  // 学历
        tvTitle.setOnClickListener(this);  // 职称
        tvIndustry.setOnClickListener(this);  // 所属行业
        btSubmitInfo.setOnClickListener(this);  //提交修改的信息
    }

    @Override
    public void onClick(View v) {
        // Any open soft keyboard is closed before acting, whichever view was tapped.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSystemSoftKeyboard(this, v);
        }
        switch (v.getId()) {
            case R.id.img_title_back:  // 返回键
                finish();
                break;
            case R.id.tv_education:  // 学历
                // No size check is needed here because the education list is built locally in
                // onCreate.
                CustomDialogUtils.showPickName(mContext, "选择学历", educationList, null, null, educationSelect);
                break;
            case R.id.tv_industry:  // 所属行业
                // An empty list means the prefetch failed or has not returned yet. The tap then
                // fetches again with isShow true, and the picker opens when the response arrives.
                if (industryListBeans.size() == 0) {
                    getKindData(true);
                } else {
                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_industry), industryListBeans, null, null, industrySelect);
                }
                break;
            case R.id.tv_title:  // 职称
                if (titleList.size() == 0) {
                    getTileData(true);
                } else {
                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_title), titleList, null, null, titleSelect);

                }
                break;
            case R.id.bt_submit_info:  // 提交信息
                submitInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 获取全部职称
     *
     * @param isShow 是否需要显示dialog
     */
    private void getTileData(final boolean isShow) {
        // Fetches the title options, sending a fixed cutPid parameter.
        OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/listBasicData")
                .addParams("cutPid", "55")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String request) {
                        ToastUtil.showMessage(mContext, R.string.title_error);
                    }

                    @Override
                    protected void onSeccussRespone(String result) {
                        LogUtil.w(TAG, "kind_response = " + result);
                        try {
                            TitleListBean bean = gson.fromJson(result, TitleListBean.class);
                            // Only a non-empty list replaces titleList. A null data block or an
                            // empty list keeps the previous list and shows the error toast.
                            if (bean != null && bean.getData() != null && bean.getData().getDataList().size() > 0) {
                                titleList.clear();
                                titleList = bean.getData().getDataList();
                                // isShow is true only for the retry started by a tap, so the
                                // picker appears as soon as the data lands.
                                if (isShow) {
                                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_title), titleList, null, null, titleSelect);
                                }
                            } else {
                                ToastUtil.showMessage(mContext, R.string.title_error);
                            }

                        } catch (Exception e) {
                            // A parse error, or any other exception in this block, ends with the
                            // same title_error toast as the other failure paths.
                            e.printStackTrace();
                            ToastUtil.showMessage(mContext, R.string.title_error);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The base handling runs first, then the shared error toast.
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.title_error);
                    }
                });
    }

    /**
     * 职称选择事件
     */
    private OnOptionsSelectListener titleSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            if (titleList.size() > 0) {
                // options1 indexes titleList in the order handed to showPickName. The other two
                // positions are ignored because the picker is single-level.
                String titleName = titleList.get(options1).getPickerViewText();
                // Appending "" turns the id into the String that submitInfo sends.
                title_id = titleList.get(options1).getId() + "";
                tvTitle.setText(titleName);  //设置职称
            }

        }
    };

    /**
     * 显示等待框
     */
    private void showProgress(String message) {
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        // Style and message are reapplied on every call, so the reused HUD shows the latest
        // message. It is cancellable by the user.
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(message)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * 关闭等待框
     */
    private void disProgress() {
        // Guards against dismissing before any HUD exists.
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }

    /**
     * 获取已有数据
     */
    private void getExpertInfo() {
        // Every callback of this request dismisses the spinner, whether it succeeds or fails.
        showProgress("加载中...");
        OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/getProfessorByUserId")
                .addParams("USER_ID", CommonMethod.getUserId())
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        disProgress();
                    }

                    @Override
                    protected void onFairRespone(String request) {
                        disProgress();
                    }

                    @Override
                    protected void onSeccussRespone(String result) {
                        try {
                            LogUtil.w(TAG, "expert_response = " + result);
                            // Dismissing before parsing closes the spinner even when the parse
                            // below throws.
                            disProgress();
                            ExpertDetailBean bean = gson.fromJson(result, ExpertDetailBean.class);
                            // Without a proInfo block, every field keeps the value initView set.
                            if (bean != null && bean.getProInfo() != null) {
                                //个人简介
                                String proFileStr = TextUtils.isEmpty(bean.getProInfo().getINTRODUCTION()) ?
                                        "" : bean.getProInfo().getINTRODUCTION();
                                // Null or empty server strings become "", so a field left blank on
                                // the server clears the edit text.
                                etPersonProfile.setText(proFileStr);

                                //研究方向
                                String majorStr = bean.getProInfo().getRESEARCH_DIRECTION();
                                etMajorField.setText(TextUtils.isEmpty(majorStr) ? "" : majorStr);

                                //邮箱
                                String emailStr = bean.getProInfo().getEMAIL();
                                etUserEmail.setText(TextUtils.isEmpty(emailStr) ? "" : emailStr);

                                //单位名称
                                String unitNameStr = bean.getProInfo().getUNIT_NAME();
                                etUserUnit.setText(TextUtils.isEmpty(unitNameStr) ? "" : unitNameStr);

                                //所擅长的各类业务
                                String businessStr = bean.getProInfo().getSPECIALTY();
                                etBusinessExpertise.setText(TextUtils.isEmpty(businessStr) ? "" : businessStr);

                                //学历ID与名称
                                education_id = bean.getProInfo().getEDUCATION();
                                String educationStr = bean.getProInfo().getEDUCATIONNAME();
                                tvEducation.setText(TextUtils.isEmpty(educationStr) ? "" : educationStr);

                                //职称ID与名称
                                title_id = bean.getProInfo().getTITLE();
                                String titleNameStr = bean.getProInfo().getTITLENAME();
                                tvTitle.setText(TextUtils.isEmpty(titleNameStr) ? "" : titleNameStr);

                                //行业ID与行业名称
                                industry_id = bean.getProInfo().getINDUSTRY();
                                String industryStr = bean.getProInfo().getINDUSTRYNAME();
                                tvIndustry.setText(TextUtils.isEmpty(industryStr) ? "" : industryStr);
                            }
                        } catch (Exception e) {
                            // The error is only printed, not toasted. Fields set before the
                            // failing line keep their new values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取行业类别数据
     */
    private void getKindData(final boolean isShow) {
        // Requests the industry options with no parameters.
        OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/industryList")
                .tag(TAG)
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String request) {
                        ToastUtil.showMessage(mContext, R.string.industry_error);
                    }

                    @Override
                    protected void onSeccussRespone(String result) {
                        LogUtil.w(TAG, "kind_response = " + result);
                        try {
                            IndustryEntity entity = gson.fromJson(result, IndustryEntity.class);
                            if (entity != null && entity.getData() != null && entity.getData().getIndustryList().size() > 0) {
                                industryListBeans.clear();
                                // Same rule as the title fetch: only a non-empty response list
                                // replaces the current one.
                                industryListBeans = entity.getData().getIndustryList();
                                if (isShow) {
                                    CustomDialogUtils.showPickName(mContext, getString(R.string.select_industry), industryListBeans, null, null, industrySelect);
                                }
                            }else{
                                ToastUtil.showMessage(mContext, R.string.industry_error);
                            }
                        } catch (Exception e) {
                            // Unlike getTileData, a parse failure here only prints the stack trace
                            // and shows no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        ToastUtil.showMessage(mContext, R.string.industry_error);
                    }
                });
    }

    /**
     * 行业类别选择事件
     */
    private OnOptionsSelectListener industrySelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            if (industryListBeans.size() > 0) {
                IndustryEntity.DataBean.IndustryListBean bean = industryListBeans.get(options1);
                // getId is stored directly here, while the title and education listeners append ""
                // to theirs.
                industry_id = bean.getId();  //获得行业的ID
                String industryName = bean.getPickerViewText();
                tvIndustry.setText(industryName);  //设置行业分类
            }

        }
    };

    /**
     * 获取学历数据
     */
    private void getEducationData() {
        // Clearing first keeps repeated calls from adding duplicate entries.
        educationList.clear();
        for (int i = 0; i < Model.List_Education.length; i++) {
            IdentifyEntity entity = new IdentifyEntity();
            // Entry i pairs List_Education_Id[i] with List_Education[i]. The loop runs over the
            // names array, so the ids array needs at least that many entries.
            entity.setId(Model.List_Education_Id[i]);
            entity.setName(Model.List_Education[i]);
            educationList.add(entity);
        }
    }

    /**
     * 学历选择事件
     */
    private OnOptionsSelectListener educationSelect = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            if (educationList.size() > 0) {
                String educationName = educationList.get(options1).getName();
                education_id = educationList.get(options1).getId() + "";
                tvEducation.setText(educationName);  //设置学历
            }

        }
    };

    /**
     * 提交修改的资料
     */
    private void submitInfo() {
        // checkOptionHasNull returns true only when every field passes, so the request is sent
        // only for a complete form.
        if (checkOptionHasNull()) {
            showProgress("正在提交信息，请稍后...");
            // Both ids and raw, untrimmed text are sent under the exact keys written below,
            // including the lower-case industry key.
            OkHttpUtils.post().url("http://api.example/NJ_Stnet/mobile/modifyProfessorInfo")
                    .addParams("TITLE", title_id)  //职称
                    .addParams("EDUCATION", education_id)  //学历
                    .addParams("EMAIL", etUserEmail.getText().toString())  //邮箱
                    .addParams("UNIT_NAME", etUserUnit.getText().toString())  //单位
                    .addParams("INTRODUCTION", etPersonProfile.getText().toString())  //个人简介
                    .addParams("industry", industry_id)  //所属专业(行业类别）
                    .addParams("RESEARCH_DIRECTION", etMajorField.getText().toString())  //研究方向
                    .addParams("SPECIALTY", etBusinessExpertise.getText().toString())  //所擅长的所有业务
                    .addParams("USER_ID", CommonMethod.getUserId())  //用户ID
                    .tag(TAG)
                    .build()
                    .execute(new MyCallback() {
                        @Override
                        protected void onFairRespone(String request) {
                            disProgress();
                            ToastUtil.showMessage(mContext, R.string.error_submit_info);
                        }

                        @Override
                        protected void onSeccussRespone(String result) {
                            disProgress();
                            try {
                                BaseEntity entity = gson.fromJson(result, BaseEntity.class);
                                // Only the code "10" counts as success. A null parse result throws
                                // on getCode and falls into the catch below with the same error
                                // toast.
                                if (TextUtils.equals("10", entity.getCode())) {
                                    ToastUtil.showMessage(mContext, R.string.success_submit_info);
                                    // Saving before finish lets screens that read the stored
                                    // labels and ids see the new choices.
                                    saveInfo();
                                    finish();
                                } else {
                                    ToastUtil.showMessage(mContext, R.string.error_submit_info);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showMessage(mContext, R.string.error_submit_info);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            disProgress();
                            // A network failure gets the generic error_net toast, while a server
                            // rejection gets error_submit_info.
                            ToastUtil.showMessage(mContext, R.string.error_net);
                        }
                    });
        }
    }

    /**
     * 保存修改后的个人数据
     */
    private void saveInfo() {
        //保存所属行业
        UserSharedUtil.putString(mContext, "industryName", tvIndustry.getText().toString());
        // Only the three picker fields are stored locally, each as a label and id pair under fixed
        // keys. The text fields exist only on the server.
        UserSharedUtil.putString(mContext, "industry", industry_id);

        //保存职称
        UserSharedUtil.putString(mContext, "title", tvTitle.getText().toString());
        UserSharedUtil.putString(mContext, "titleId", title_id);

        //保存学历
        UserSharedUtil.putString(mContext, "education", tvEducation.getText().toString());
        UserSharedUtil.putString(mContext, "educationId", education_id);
    }

    /**
     * 检查选择的数据是否为空并且提示
     */
    private boolean checkOptionHasNull() {
        // Fields are checked in form order; the first empty one shows its hint and stops the
        // check. Picker labels count as filled even if they came from saved values and the
        // matching id is empty.
        if (TextUtils.isEmpty(tvTitle.getText())) {  //职称
            ToastUtil.showMessage(mContext, R.string.hint_title);
            return false;
        }
        if (TextUtils.isEmpty(tvEducation.getText())) {  //学历
            ToastUtil.showMessage(mContext, R.string.hint_education);
            return false;
        }
        if (TextUtils.isEmpty(tvIndustry.getText())) {  //所属行业
            ToastUtil.showMessage(mContext, R.string.hint_industry);
            return false;
        }
        if (TextUtils.isEmpty(etUserUnit.getText().toString())) {  //单位
            ToastUtil.showMessage(mContext, R.string.hint_unit);
            return false;
        }
        if (TextUtils.isEmpty(etMajorField.getText().toString())) {  //研究方向
            ToastUtil.showMessage(mContext, R.string.hint_major_field);
            return false;
        }
        if (TextUtils.isEmpty(etUserEmail.getText().toString())) {  //邮箱
            ToastUtil.showMessage(mContext, R.string.hint_email);
            return false;
        }
        // The email is checked for emptiness first, so this format check never sees blank input.
        if (!RegexUtils.isEmail(etUserEmail.getText().toString())) {  //邮箱地址不合法
            ToastUtil.showMessage(mContext, R.string.hint_email_error);
            return false;
        }
        if (TextUtils.isEmpty(etBusinessExpertise.getText().toString())) {  //业务专长
            ToastUtil.showMessage(mContext, R.string.hint_business_expertise);
            return false;
        }
        if (TextUtils.isEmpty(etPersonProfile.getText().toString())) {  //个人简介
            ToastUtil.showMessage(mContext, R.string.hint_profile);
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // Cancels every request still pending under TAG before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
