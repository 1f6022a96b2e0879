/*
 * Shows one evaluation page for each item in a class's evaluation list. On creation it asks the
 * presenter for that list, and when the list arrives it builds the pager, a circle indicator and a
 * guide overlay. The submit button reflects the status of the page in view, which is kept in
 * currentPlanStatus. A click either shows a toast or, after a confirm dialog, has the current
 * page's fragment submit; unverified users first pass a device check through TrainClassTool or a
 * mobile verification screen. Completed items are counted so that leaving the screen can announce
 * over RxBus when all are done.
 */
package com.normetix.business.trainclass.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.normetix.annotation.apt.Extra;
import com.normetix.annotation.aspect.InjectComponent;
import com.normetix.apt.LPRouter;
import com.normetix.base.model.UserInfoModel;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.trainclass.model.EvaluateViewParams;
import com.normetix.business.trainclass.model.viewmodel.MultiEvaluateItemViewModel;
import com.normetix.business.trainclass.presenter.MultiEvaluationPresenter;
import com.normetix.business.trainclass.tool.TrainClassTool;
import com.normetix.business.trainclass.tool.TrainClassToolCallBack;
import com.normetix.common.R;
import com.normetix.common.ResultReceiver;
import com.normetix.common.RxBus;
import com.normetix.common.adapter.FragmentPagerAdapter;
import com.normetix.common.databinding.ActivityNewMultiEvaluateBinding;
import com.normetix.common.utils.DeviceInfoUtil;
import com.normetix.common.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class NewMultiEvaluateActivity
        extends BaseActivity<ActivityNewMultiEvaluateBinding>
        implements MultiEvaluationView {


    private FragmentPagerAdapter adapter;
    private List<MultiEvaluateItemViewModel> mList;
    /**
     * Set in onCreateSubView to the negation of params.getShouldGetVerifyCode(). When true, the
     * confirm dialog commits without any device or mobile check.
     */
    private Boolean verifyMobileSuccess = false;
    private int currentPage = 0;
    /**
     * Read only on the sectioned path of submitEvaluation; while it is true, an unfinished page
     * still asks for confirmation first.
     */
    private Boolean isShowDialog = true;
    /**
     * These are the status codes produced by transformEvaluateStatus and stored in
     * currentPlanStatus.
     */
    private static int STATUS_NOT_START = 1;
    private static int STATUS_EVALUATE_FINISHED = 2;
    private static int STATUS_EVALUATE_START_NOT_FINISHED = 3;
    private int currentPlanStatus;
    /**
     * Counts completed items: seeded from the list in receiveData and raised by
     * fragmentChangeStatus. It is compared with mList.size() on back press.
     */
    private int committedTimes = 0;
    private List<Fragment> fragments = new ArrayList<>();

    @Extra("extra_data")
    public EvaluateViewParams params;

    @Inject
    UserInfoModel userInfoModel;

    @Inject
    MultiEvaluationPresenter presenter;

    @Override
    public void receiveData(List<MultiEvaluateItemViewModel> itemModelList) {
        // Counting "已完成" items here seeds committedTimes. For example, a list of 3 with 2
        // completed needs one more submit before a back press posts the success event.
        mList = itemModelList;
        for (MultiEvaluateItemViewModel item: mList
             ) {
            if(item.getIsEvaluate().equals("已完成")) {
                committedTimes++;
            }
        }
        setExpertGroupViewPager(itemModelList);

        // The overlay appears only for sectioned plans in which no item is "已完成" yet.
        if(isShowLayer(itemModelList) && params.getSection()) {
            initLayer();
        }

        // currentPage is still 0 on first load, so the button starts with the first item's status.
        changeSubmitBtnStatus(transformEvaluateStatus(itemModelList.get(currentPage)));
    }

    @Override
    public void receiveDataError(String message) {
        showToast(message);
    }

    @Override
    @InjectComponent("TrainClassComponent")
    protected void onCreateSubView(Bundle savedInstanceState) {
        LPRouter.bind(this);
        RxBus.getDefault().register(this);
        setTitle("评价");
        // Without params, no list is requested and the submit button gets no click handler.
        if(params != null) {
            presenter.getMultiEvaluationList(params.getClassId(), userInfoModel.getUserId());
            verifyMobileSuccess = !params.getShouldGetVerifyCode();
            if(!params.getSection()) {
                viewBinding.magicIndicator.setVisibility(View.GONE);
            }
            viewBinding.btnSubmit.setOnClickListener(v -> submitEvaluation());
        }
        viewBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracking the page lets the commit, the status refresh and fragmentChangeStatus
                // act on the item shown. Page indexes match mList because the pages are built in
                // list order.
                currentPage = position;
                changeSubmitBtnStatus(transformEvaluateStatus(mList.get(position)));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if(Utility.listHasElement(mList)) {
            // Posts only when every item counts as completed, for example 3 items with
            // committedTimes 3; back navigation proceeds either way.
            if(mList.size() == committedTimes) {
                RxBus.getDefault().post("multi_evaluation_commit_success", "success");
            }
        }

        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_multi_evaluate;
    }

    private void setExpertGroupViewPager(List<MultiEvaluateItemViewModel> expertItems) {
        List<String> titles = new ArrayList<>();
        // An offscreen limit equal to the item count keeps every page's fragment attached while
        // the user swipes.
        viewBinding.viewPager.setOffscreenPageLimit(expertItems.size());
        for (MultiEvaluateItemViewModel item : expertItems) {
            fragments.add(NewMultiEvaluateFragment.newInstance(item));
            titles.add(item.getClassName());
        }
        initChildFragment(fragments, titles);

    }

    private void initChildFragment(List<Fragment> fragments, List<String> tabTitleList) {
        adapter = new FragmentPagerAdapter(this.getSupportFragmentManager(), fragments, tabTitleList);
        viewBinding.viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        // There is one circle per fragment, and tapping a circle moves the pager to that index.
        // ViewPagerHelper.bind keeps the indicator following page swipes.
        scaleCircleNavigator.setCircleCount(fragments.size());
        scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.normetix_indicator_normal));
        scaleCircleNavigator.setSelectedCircleColor(getResources().getColor(R.color.normetix_colorPrimary));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewBinding.viewPager.setCurrentItem(index);
            }
        });
        viewBinding.magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager);
    }

    private void initLayer() {
        Dialog dialog = new Dialog(this, R.style.NormetixLayerDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.bg_multi_evaluate_layer, null);
        // Tapping anywhere on the overlay, or on its button, dismisses it.
        view.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_layer).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        // The local params here shadows the EvaluateViewParams field. The window is resized to the
        // display's full width and height only after show.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        params.height = display.getHeight();
        dialog.getWindow().setAttributes(params);
    }

    private void submitEvaluation() {
        // For sectioned plans, "not started" and "finished" only show a toast, while "unfinished"
        // asks for confirmation until isShowDialog is cleared and then commits directly. For other
        // plans an unfinished page always asks for confirmation, and a not-started status has no
        // branch, so the click does nothing.
        if(params.getSection()) {
            if(currentPlanStatus == STATUS_NOT_START) {
                showToast("未启动此分段评价");
            } else if(currentPlanStatus == STATUS_EVALUATE_FINISHED) {
                showToast("你已提交过评价");
            } else if(currentPlanStatus == STATUS_EVALUATE_START_NOT_FINISHED) {
                if(isShowDialog) {
                    showDialog();
                } else {
                    commitEvaluateInfo();
                }

            }
        } else if(currentPlanStatus == STATUS_EVALUATE_FINISHED) {
            showToast("你已提交过评价");
        } else if(currentPlanStatus == STATUS_EVALUATE_START_NOT_FINISHED) {
            showDialog();
        }
    }

    private void showDialog() {
        NewMultiEvaluateActivity activity = this;
        AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setTitle("提示")
                .setMessage(params.getDialogContent())
                .setPositiveButton("确认", (di, which) -> {
                    // Already verified users commit at once. Otherwise, a nonzero device commit
                    // counter first has TrainClassTool judge, using this device's UUID, whether
                    // evaluation is allowed; a zero counter goes straight to mobile verification.
                    if(verifyMobileSuccess) {
                        activity.commitEvaluateInfo();
                    } else {
                        if(params.getDeviceCommitCounter() != 0) {
                            DeviceInfoUtil util = new DeviceInfoUtil(activity);
                            String deviceId = util.getDeviceUuid().toString();
                            // The fragment is captured now, so a success submits the page that was
                            // confirmed even if the user swipes before the result arrives. Success
                            // leaves verifyMobileSuccess unchanged, so the next confirmation
                            // checks again.
                            NewMultiEvaluateFragment confirmedFragment = (NewMultiEvaluateFragment) adapter.getCurrentFragment();
                            TrainClassTool.getDefault().judgeClassEvaluation(params.getClassId(), deviceId, new TrainClassToolCallBack() {
                                @Override
                                public void success() {
                                    confirmedFragment.submitClassEvaluation(params.getSection());
                                }

                                @Override
                                public void failure(String message) {
                                    // A rejected device check falls back to mobile verification.
                                    activity.verifyMobile();
                                }
                            });
                        } else {
                            activity.verifyMobile();
                        }
                    }

                    // The dialog closes at once; the result of the device check or the
                    // verification arrives later through its callback.
                    di.dismiss();
                })
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                })
                .create();
        dialog.show();
        // getButton is called after show because AlertDialog creates its buttons only then.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.normetix_colorPrimary));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.normetix_text_color_placeholder));
    }

    /**
     * Result code 1 means verified, and only then is the evaluation committed. isShowDialog is
     * cleared only on that result, so later section submits skip the confirm dialog.
     */
    final void verifyMobile() {
        NewMultiEvaluateActivity activity = this;
        ResultReceiver dialogResultReceiver = resultCode -> {
            // Any other result code sets verifyMobileSuccess back to false, even after an earlier
            // success.
            activity.verifyMobileSuccess = (resultCode == 1);
            if (activity.verifyMobileSuccess) {
                activity.commitEvaluateInfo();
                activity.isShowDialog = false;
            }
        };
        // The receiver is the route's only parameter, stored under the same "extra_data" key that
        // this activity's params arrive under.
        HashMap param = new HashMap<>(1);
        param.put("extra_data", dialogResultReceiver);
        LPRouter.go(this, "classevaluationverification", param);
    }

    /**
     * The cast holds because setExpertGroupViewPager fills the pager only with
     * NewMultiEvaluateFragment pages; the section flag is passed on to the fragment's submit.
     */
    private void commitEvaluateInfo() {
        ((NewMultiEvaluateFragment) adapter.getCurrentFragment()).submitClassEvaluation(params.getSection());
    }

    private void changeSubmitBtnStatus(int status) {
        // The status is stored before styling, so submitEvaluation always reads the status last
        // shown. Finished and not-started share the secondary background and differ only in text;
        // any other value leaves the button as it was.
        currentPlanStatus = status;
        if(status == STATUS_NOT_START) {
            viewBinding.btnSubmit.setBackgroundResource(R.drawable.normetix_btn_secondary_pressed);
            viewBinding.btnSubmit.setTextColor(getResources().getColor(R.color.normetix_bg_content));
            viewBinding.btnSubmit.setText("提交");
        } else if(status == STATUS_EVALUATE_FINISHED) {
            viewBinding.btnSubmit.setBackgroundResource(R.drawable.normetix_btn_secondary_pressed);
            viewBinding.btnSubmit.setTextColor(getResources().getColor(R.color.normetix_bg_content));
            viewBinding.btnSubmit.setText("已提交");
        } else if(status == STATUS_EVALUATE_START_NOT_FINISHED) {
            viewBinding.btnSubmit.setBackgroundResource(R.drawable.normetix_btn_primary_color_bg);
            viewBinding.btnSubmit.setTextColor(getResources().getColor(R.color.normetix_bg_content));
            viewBinding.btnSubmit.setText("提交");
        }
    }

    private boolean isShowLayer(List<MultiEvaluateItemViewModel> itemModelList) {
        // Returns true only when no item is "已完成"; a single completed item anywhere hides the
        // overlay.
        boolean isNotEvaluateFinished = true;
        for (MultiEvaluateItemViewModel item: itemModelList) {
            if(item.getIsEvaluate().equals("已完成")) {
                isNotEvaluateFinished = false;
            }
        }
        return isNotEvaluateFinished;
    }

    private int transformEvaluateStatus(MultiEvaluateItemViewModel evaluateItem) {
        // The result defaults to not started. With plan status "EVALUATE_START", "已完成" gives 2,
        // "未完成" gives 3, and any other text stays 1. An empty plan status maps "已完成" to 2 and
        // everything else to 3. An unrecognized plan status stays 1.
        int status = STATUS_NOT_START;
        if (!TextUtils.isEmpty(evaluateItem.getPlanStatus())) {
            if (evaluateItem.getPlanStatus().equals("EVALUATE_START")) {
                if (evaluateItem.getIsEvaluate().equals("已完成")) {
                    status = STATUS_EVALUATE_FINISHED;
                } else if (evaluateItem.getIsEvaluate().equals("未完成")) {
                    status = STATUS_EVALUATE_START_NOT_FINISHED;
                }
            } else if(evaluateItem.getPlanStatus().equals("EVALUATE_NOT_START")) {
                status = STATUS_NOT_START;
            }
        } else {
            status = evaluateItem.getIsEvaluate().equals("已完成") ? STATUS_EVALUATE_FINISHED : STATUS_EVALUATE_START_NOT_FINISHED;
        }

        return status;
    }

    public void fragmentChangeStatus() {
        // Marks the shown item completed locally, so returning to its page maps to status 2 and
        // restores the finished button. It also raises committedTimes toward the back-press check.
        committedTimes++;
        mList.get(currentPage).setPlanStatus("EVALUATE_START");
        mList.get(currentPage).setIsEvaluate("已完成");
        changeSubmitBtnStatus(STATUS_EVALUATE_FINISHED);
    }
}
