package com.galvetro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.view.ComingSoonCustomDialog;
import com.galvetro.view.IOSCustomDialog;
import com.galvetro.view.PointGetCustomDialog;
import com.galvetro.view.SelectIndustryView;
import com.galvetro.view.SuccessCustomDialog;
import com.galvetro.view.SurveyDialog;
import com.galvetro.view.pickerview.builder.OptionsPickerBuilder;
import com.galvetro.view.pickerview.listener.OnOptionsSelectListener;
import com.galvetro.view.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * Static helpers that show the app's dialogs, an option picker and one progress HUD shared by the
 * whole app.
 */
public class CustomDialogUtils {

    /**
     * 显示成功提示框
     *
     * @param context the context
     * @param desc    the desc
     */
    public static void alertSuccessDialog(Context context, String desc, String content, View.OnClickListener confirmListener) {
        // Any exception while building or showing the dialog is swallowed, so the caller gets no
        // signal when nothing appears.
        try {
            /** Customize the dialog */
            SuccessCustomDialog successDialog = new SuccessCustomDialog(context, desc, content, confirmListener);
            successDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Same dialog, with null as the confirm listener.
     */
    public static void alertSuccessDialog(Context context, String desc, String content) {
        alertSuccessDialog(context, desc, content, null);
    }

    /**
     * 即将上线提示
     *
     * @param context          the context
     * @param confirmlListener the confirm listener
     */
    public static void alertComingSoonDialog(Context context, String name, View.OnClickListener confirmlListener) {
        try {
            /** Customize the dialog */
            ComingSoonCustomDialog comingSoonCustomDialog = new ComingSoonCustomDialog(context, name, confirmlListener);
            comingSoonCustomDialog.show();
        } catch (Exception ignored) {
        }
    }

    public static void alertComingSoonDialog(Context context, String name) {
        alertComingSoonDialog(context, name, null);
    }

    /**
     * 提示点数不足
     *
     * @param context          the context
     * @param confirmlListener the confirm listener
     */
    public static void alertPointGetDialog(Context context, String content, View.OnClickListener confirmlListener) {
        try {
            /** Customize the dialog */
            PointGetCustomDialog comingSoonCustomDialog = new PointGetCustomDialog(context, content, confirmlListener);
            comingSoonCustomDialog.show();
        } catch (Exception ignored) {
        }
    }

    public static void alertPointGetDialog(Context context, String content) {
        alertPointGetDialog(context, content, null);
    }

    /**
     * 底部弹出=桌面提示
     *
     * @param context          the context
     * @param confirmlListener the confirm listener
     * @param cancleListener   the cancle listener
     */
    public static void alertIOSDialog(Context context, String desc, View.OnClickListener confirmlListener, View.OnClickListener cancleListener) {
        try {
            /** Customize the dialog */
            IOSCustomDialog iosDialog = new IOSCustomDialog(context, desc, confirmlListener, cancleListener);
            iosDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Same as the four-argument form with a null cancel listener, written out instead of
     * delegating.
     */
    public static void alertIOSDialog(Context context, String desc, View.OnClickListener confirmlListener) {
        try {
            /** Customize the dialog */
            IOSCustomDialog iosDialog = new IOSCustomDialog(context, desc, confirmlListener, null);
            iosDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * 问卷提示
     *
     * @param context          the context
     * @param confirmlListener the confirm listener
     * @param cancleListener   the cancle listener
     */
    public static void alertSurveyDialog(Context context, String desc, View.OnClickListener confirmlListener, View.OnClickListener cancleListener) {
        try {
            /** Customize the dialog */
            SurveyDialog surveyTipsDialog = new SurveyDialog(context, desc, confirmlListener, cancleListener);
            surveyTipsDialog.show();
        } catch (Exception ignored) {

        }
    }

    public static void alertSurveyDialog(Context context, String desc, View.OnClickListener confirmlListener) {
        try {
            /** Customize the dialog */
            SurveyDialog surveyTipsDialog = new SurveyDialog(context, desc, confirmlListener, null);
            surveyTipsDialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * 行业
     *
     * @param context          the context
     * @param confirmlListener the confirm listener
     */
    public static void alertSelectIndustryDialog(Context context, List<IndustryEntity.DataBean.IndustryListBean> lists, View.OnClickListener confirmlListener) {
        try {
            /** Customize the dialog */
            SelectIndustryView industryView = new SelectIndustryView(context, lists, confirmlListener);
            industryView.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the dialog helpers, exceptions here are not caught. The three lists fill independent
     * wheels with no linkage between them, and tapping outside does not dismiss the picker.
     */
    @SuppressLint("NewApi")
    public static void showPickName(Context context, String title, List<?> options1Items, List<?> options2Items, List<?> options3Items, OnOptionsSelectListener listener) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, listener)
                .setDividerColor(context.getResources().getColor(R.color.white))
                .setTextColorCenter(context.getResources().getColor(R.color.color_333333))
                .setContentTextSize(15)
                .setSubmitColor(context.getResources().getColor(R.color.baseColor))
                .setCancelColor(context.getResources().getColor(R.color.color_777777))
                .setTitleText(title)
                .setTitleColor(context.getResources().getColor(R.color.color_333333))
                .setTitleSize(18)
                .setOutSideCancelable(false)
                .build();
        // The lists are handed over as given; their order is the order shown on each wheel.
        pvNoLinkOptions.setPicker(options1Items, options2Items, options3Items);
        pvNoLinkOptions.show();
    }

    // progresshub
    private static KProgressHUD mKProgressHUD;

    /**
     * Creates the HUD on the given screen (a dialog needs an activity's window), closing the one
     * shown before. Style and labels are applied on every call. Because it is cancellable, the
     * back key can close it, so callers cannot assume it is still showing.
     */
    public static void showProgress(Context context) {
        disProgress();
        mKProgressHUD = new KProgressHUD(context);
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Does nothing if showProgress was never called.
     */
    public static void disProgress() {
        if (mKProgressHUD != null) {
            mKProgressHUD.dismiss();
        }
    }
}
