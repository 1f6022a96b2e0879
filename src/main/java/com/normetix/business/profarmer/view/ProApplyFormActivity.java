/*
 * Builds the base application form as a list of typed rows. The rows are filled from the model
 * passed in and then from the server reply, the user picks values with ProFarmerTool pickers, and
 * the whole model is submitted as a flat map. applyBaseInfoViewModel holds the codes and ids
 * behind each selection, while each row's content holds only the text shown. select and showInfo
 * keep the two in step. Subclasses supply the user, the load and the commit, and must call
 * setupForm before any callback arrives, because it creates the adapter those callbacks refresh.
 */
package com.normetix.business.profarmer.view;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.normetix.annotation.apt.Extra;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.profarmer.model.ApplyBaseInfoViewModel;
import com.normetix.business.profarmer.model.ProApplyInfoItemModel;
import com.normetix.business.profarmer.model.SimpleValueViewModel;
import com.normetix.business.profarmer.tool.ProFarmerTool;
import com.normetix.business.profarmer.view.adapter.ProApplyAdapter;
import com.normetix.common.R;
import com.normetix.common.view.jdselector.ISelectAble;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base information form shared by the application screens, shown as ProApplyAdapter rows:
 * the applicant (name, gender, ID number, mobile, education, person category) and the industry,
 * the selections made with ProFarmerTool's pickers. Loaded from what was filed before and sent
 * with comfirmApplyInfo.
 */
public abstract class ProApplyFormActivity<B extends ViewDataBinding> extends BaseActivity<B> implements ProApplyView {

    /**
     * The declare type. When present, it triggers the load in setupForm, chooses the person
     * category list, and overwrites the model's declareType on submit.
     */
    @Extra("extra_type")
    public Integer type;

    /**
     * The prefilled application. setupForm replaces it with an empty model when it is absent, so
     * later code reads it without null checks.
     */
    @Extra("extra_data")
    public ApplyBaseInfoViewModel applyBaseInfoViewModel;

    /**
     * Null counts as allowed. False marks the confirm row with content 1 and makes the confirm tap
     * do nothing.
     */
    @Extra("extra_apply_save")
    public Boolean canSave;

    @Extra("extra_code")
    public String extraCode;

    /**
     * Clicks map adapter positions directly to indexes in this list, so it must keep the order it
     * was shown in. Only setupForm adds rows.
     */
    private final List<ProApplyInfoItemModel> rows = new ArrayList<>();
    private ProApplyAdapter adapter;

    /**
     * Supplies the user whose id is put into the map on each submit.
     */
    protected abstract UserInfoModel userInfo();

    /**
     * Starts loading what was filed for the given type. The result is expected back through
     * loadApplyInfoSuccess or operationFailed.
     */
    protected abstract void loadApplyInfo(int declareType);

    /**
     * Sends the map built in submit. The outcome is expected through commitSuccess or
     * operationFailed, both of which clear the progress text.
     */
    protected abstract void commitApplyInfo(HashMap<String, Object> applyInfoMap);

    /**
     * Call this only once, because a second call would append a second set of rows after the
     * first.
     */
    protected void setupForm(String title) {
        setTitle(title);
        if (applyBaseInfoViewModel == null) {
            applyBaseInfoViewModel = new ApplyBaseInfoViewModel();
        }
        // The order of these rows is both the on-screen order and the adapter position that click
        // handling relies on.
        rows.add(ProApplyFormHelper.row(3, "declareStatus", "基本信息", ""));
        rows.add(ProApplyFormHelper.row(1, "userName", "姓名", "请输入姓名"));
        rows.add(ProApplyFormHelper.row(2, "userGender", "性别", "请选择"));
        rows.add(ProApplyFormHelper.row(1, "identityNumber", "身份证号", "请输入身份证号"));
        ProApplyInfoItemModel mobile = ProApplyFormHelper.row(1, "userMobile", "手机号", "请输入手机号");
        // Only the mobile row sets a keyboard kind; every other row keeps the default 0.
        mobile.setKeyBoardType(3);
        rows.add(mobile);
        rows.add(ProApplyFormHelper.row(2, "education", "文化程度", "请选择"));
        rows.add(ProApplyFormHelper.row(2, "personCategory", "人员类别", "请选择"));
        rows.add(ProApplyFormHelper.row(3, "industrySection", "产业情况", ""));
        rows.add(ProApplyFormHelper.row(2, "industry", "从事产业", "请选择"));
        rows.add(ProApplyFormHelper.row(2, "industryLocation", "产业所在地", "请选择"));
        ProApplyInfoItemModel confirm = ProApplyFormHelper.row(4, "confirm", "", "");
        // The confirm row's content records whether saving is allowed: 0 when canSave is null or
        // true, and 1 when it is false.
        confirm.setContent(canSave == null || canSave ? "0" : "1");
        rows.add(confirm);
        // Content is filled before the adapter is created, so the first draw already shows the
        // prefilled values.
        showInfo(applyBaseInfoViewModel);
        adapter = ProApplyFormHelper.list(this, viewBinding.getRoot(), rows);
        // Every row click goes to select, which does nothing for tags without a picker, such as
        // text and header rows.
        adapter.setOnItemClickListener((a, view, position) -> select(rows.get(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // A confirm tap submits only while saving is allowed; otherwise it is ignored.
            if (view.getId() == R.id.btn_confirm && (canSave == null || canSave)) {
                submit();
            }
        });
        // Without a type, nothing is loaded and the form shows only the prefilled extra.
        if (type != null) {
            loadApplyInfo(type);
        }
    }

    /**
     * What was filed before fills the rows; a field it leaves empty keeps what the user typed.
     */
    private void showInfo(ApplyBaseInfoViewModel m) {
        // Gender codes 1 and 2 map to the two labels. Any other value, 0 included, gives empty
        // text, so the gender row keeps its current content.
        String gender = m.getUserGender() == 1 ? "男" : m.getUserGender() == 2 ? "女" : "";
        // The location is shown only when a province is set, with province, city and region joined
        // by single spaces. For example, A, B and C become "A B C".
        String location = TextUtils.isEmpty(m.getIndustryProvince()) ? ""
                : m.getIndustryProvince() + " " + m.getIndustryCity() + " " + m.getIndustryRegion();
        String[][] values = {{"declareStatus", m.getDeclareStatusName()}, {"userName", m.getUserName()},
                {"userGender", gender}, {"identityNumber", m.getIdentityNumber()}, {"userMobile", m.getUserMobile()},
                {"education", m.getEducationName()}, {"personCategory", m.getPersonCategoryName()},
                {"industry", m.getIndustryName()}, {"industryLocation", location}};
        for (String[] value : values) {
            if (!TextUtils.isEmpty(value[1])) {
                // Every tag listed here is added by setupForm, so find has a row to return for
                // each of them.
                ProApplyFormHelper.find(rows, value[0]).setContent(value[1]);
            }
        }
    }

    @Override
    public void loadApplyInfoSuccess(ApplyBaseInfoViewModel viewModel) {
        // Each selection the reply leaves empty is copied from the model already shown, so picks
        // made before the reply arrived survive. The merged reply then becomes the model.
        ApplyBaseInfoViewModel old = applyBaseInfoViewModel;
        // Gender counts as set only when it is 1 or 2. For example, a reply with 0 keeps a gender
        // of 2 that was picked earlier.
        if (viewModel.getUserGender() != 1 && viewModel.getUserGender() != 2) {
            viewModel.setUserGender(old.getUserGender());
        }
        // The code and name travel together. An empty education name brings back both the old code
        // and the old name, even when the reply carried a code.
        if (TextUtils.isEmpty(viewModel.getEducationName())) {
            viewModel.setEducation(old.getEducation());
            viewModel.setEducationName(old.getEducationName());
        }
        if (TextUtils.isEmpty(viewModel.getPersonCategoryName())) {
            viewModel.setPersonCategory(old.getPersonCategory());
            viewModel.setPersonCategoryName(old.getPersonCategoryName());
        }
        // All four industry fields are judged by the industry name alone.
        if (TextUtils.isEmpty(viewModel.getIndustryName())) {
            viewModel.setIndustryTypeId(old.getIndustryTypeId());
            viewModel.setIndustryTypeName(old.getIndustryTypeName());
            viewModel.setIndustryInfoId(old.getIndustryInfoId());
            viewModel.setIndustryName(old.getIndustryName());
        }
        // The location is judged by the province alone, and the city and region are copied along
        // with it.
        if (TextUtils.isEmpty(viewModel.getIndustryProvince())) {
            viewModel.setIndustryProvince(old.getIndustryProvince());
            viewModel.setIndustryCity(old.getIndustryCity());
            viewModel.setIndustryRegion(old.getIndustryRegion());
        }
        // Name, ID number and mobile are not merged; showInfo then overwrites their rows only
        // where the reply has a value.
        applyBaseInfoViewModel = viewModel;
        showInfo(viewModel);
        // The adapter must already exist here, which holds because setupForm creates it before it
        // starts the load.
        adapter.notifyDataSetChanged();
    }

    private void select(ProApplyInfoItemModel row) {
        ProFarmerTool tool = ProFarmerTool.getDefault();
        // m is read only for the declare type fallback. The callbacks write to the field itself,
        // so a pick that completes after a reply has replaced the model lands in the new model.
        ApplyBaseInfoViewModel m = applyBaseInfoViewModel;
        // Each branch opens a picker whose callback writes the picked code or id into the model
        // and the shown text into the row, so submit sends what the row shows.
        switch (row.getTag()) {
            case "userGender":
                tool.showSexSelector(this, items -> {
                    // The picked item's code is parsed as an int; for example, code 2 sets gender
                    // 2.
                    applyBaseInfoViewModel.setUserGender(Integer.parseInt(((SimpleValueViewModel) items.get(0)).getCode()));
                    choose(row, items.get(0).getName());
                });
                break;
            case "education":
                tool.showEducationLevelList(this, false, items -> {
                    applyBaseInfoViewModel.setEducation(((SimpleValueViewModel) items.get(0)).getCode());
                    applyBaseInfoViewModel.setEducationName(items.get(0).getName());
                    choose(row, items.get(0).getName());
                });
                break;
            case "personCategory":
                // The person category list depends on the declare type: the extra when given,
                // otherwise the type on the model.
                tool.showPersonCategoryList(this, type == null ? m.getDeclareType() : type, items -> {
                    applyBaseInfoViewModel.setPersonCategory(((SimpleValueViewModel) items.get(0)).getCode());
                    applyBaseInfoViewModel.setPersonCategoryName(items.get(0).getName());
                    choose(row, items.get(0).getName());
                });
                break;
            case "industry":
                tool.showIndustyInfoList(this, "从事产业", items -> {
                    // The industry picker returns two levels, with item 0 being the type and item
                    // 1 the industry. Ids are stored as text because the model's setters take
                    // strings.
                    applyBaseInfoViewModel.setIndustryTypeId(String.valueOf(items.get(0).getId()));
                    applyBaseInfoViewModel.setIndustryTypeName(items.get(0).getName());
                    applyBaseInfoViewModel.setIndustryInfoId(String.valueOf(items.get(1).getId()));
                    applyBaseInfoViewModel.setIndustryName(items.get(1).getName());
                    choose(row, items.get(1).getName());
                });
                break;
            case "industryLocation":
                // Three levels come back: province, city and county. Only their names are stored,
                // and the row joins them with spaces in the same format showInfo uses.
                tool.showNGLocationList(this, "产业所在地", items -> {
                    applyBaseInfoViewModel.setIndustryProvince(items.get(0).getName());
                    applyBaseInfoViewModel.setIndustryCity(items.get(1).getName());
                    applyBaseInfoViewModel.setIndustryRegion(items.get(2).getName());
                    choose(row, items.get(0).getName() + " " + items.get(1).getName() + " " + items.get(2).getName());
                });
                break;
            default:
                break;
        }
    }

    /**
     * Every pick refreshes the whole list, not just the one row.
     */
    private void choose(ProApplyInfoItemModel row, String name) {
        row.setContent(name);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks run in the order name, ID number, mobile, and the first failure only shows a toast
     * and returns. After that the typed values are copied into the model and the request map is
     * built.
     */
    private void submit() {
        // Typed values are read from the rows and trimmed, while picked values are taken from the
        // model.
        String name = ProApplyFormHelper.find(rows, "userName").getContent().trim();
        String identity = ProApplyFormHelper.find(rows, "identityNumber").getContent().trim();
        String mobile = ProApplyFormHelper.find(rows, "userMobile").getContent().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        // Only the length is checked. For example, 17 characters fail, while any 18 characters
        // pass, letters included.
        if (identity.length() != 18) {
            showToast("请填写18位身份证号");
            return;
        }
        // Likewise, exactly 11 characters are required, whatever they are.
        if (mobile.length() != 11) {
            showToast("请填写11位手机号");
            return;
        }
        ApplyBaseInfoViewModel m = applyBaseInfoViewModel;
        m.setUserName(name);
        m.setIdentityNumber(identity);
        m.setUserMobile(mobile);
        // userId comes from the subclass's user on every submit, replacing any id the loaded model
        // held.
        m.setUserId(userInfo().getUserId());
        // A type extra overrides the model's declareType; without one, the declareType that was
        // loaded or passed in is sent.
        if (type != null) {
            m.setDeclareType(type);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", m.getUserId());
        map.put("declareId", m.getDeclareId());
        map.put("declareType", m.getDeclareType());
        map.put("userName", name);
        map.put("userGender", m.getUserGender());
        map.put("identityNumber", identity);
        map.put("userMobile", mobile);
        String[][] selected = {{"education", m.getEducation()}, {"educationName", m.getEducationName()},
                {"personCategory", m.getPersonCategory()}, {"personCategoryName", m.getPersonCategoryName()},
                {"industryTypeId", m.getIndustryTypeId()}, {"industryTypeName", m.getIndustryTypeName()},
                {"industryInfoId", m.getIndustryInfoId()}, {"industryName", m.getIndustryName()},
                {"industryProvince", m.getIndustryProvince()}, {"industryCity", m.getIndustryCity()},
                {"industryRegion", m.getIndustryRegion()}};
        // Null selections are sent as empty strings so every key is present. For example, with no
        // industry picked, both industryTypeId and industryName go out as empty.
        for (String[] value : selected) {
            map.put(value[0], value[1] == null ? "" : value[1]);
        }
        // The progress text stays on screen until commitSuccess or operationFailed dismisses it.
        showProgressText("提交中...", false);
        commitApplyInfo(map);
    }

    @Override
    public void commitSuccess(String message) {
        // The toast shows the server message, or a default text when that message is empty, and
        // then the screen closes.
        dismissProgressText();
        showToast(TextUtils.isEmpty(message) ? "提交成功" : message);
        viewFinish();
    }

    @Override
    public void operationFailed(String message) {
        // Serves both load and commit failures. The screen stays open with the user's input, so
        // submit can be tried again.
        dismissProgressText();
        showToast(message);
    }
}
