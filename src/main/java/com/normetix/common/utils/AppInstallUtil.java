/*
 * Opens one of three course apps from this app, or sends the user to that app's download page when
 * it is not installed. Each start method fills an AppInfoModel with the target's package name,
 * download URL, display name, location and whether it is a regional app, then calls openApp.
 * openApp asks PackageManager whether the package is installed and routes to the installed or
 * uninstalled branch. Each branch acts at once, or, when isShowDialog is set, first shows a dialog
 * whose positive button launches the app or opens the page and whose negative button posts the
 * model on RxBus.
 */
package com.normetix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.normetix.api.ServerUrlUtil;
import com.normetix.common.RxBus;

public class AppInstallUtil {
    /**
     * Each package name is what openApp looks up and startApp launches; the URL constant after it
     * is the page startDownloadWeb opens when that package is missing.
     */
    public final static String NGCLASSPACKNAME = "com.longping.farmcourses";
    public final static String NGCLASSPACKNAMEWDOWNLOADURL = "http://app.national-course.example/";
    public final static String XNYPACKNAME = "com.longping.cloudcourse";
    public final static String XNYPACKNAMEDOWNLOADURL = "http://app.hn-course.example/";
    public final static String JNYPACKNAME = "com.longping.jilincourse";
    public final static String JNYPACKNAMEDOWNLOADURL = "http://app.jl-course.example/download.html";

    public static void startNGClassApp(Context context, boolean isShowDialog) {
        AppInfoModel appInfoModel = new AppInfoModel();
        // Only the national entry takes its location from ServerUrlUtil.defaultLocation; the
        // regional entries below hard-code theirs, and the location only feeds dialog text.
        appInfoModel.locationName = ServerUrlUtil.defaultLocation.getLocationName();
        appInfoModel.appName = "云上智农";
        appInfoModel.appPackName = NGCLASSPACKNAME;
        appInfoModel.appWebUrl = NGCLASSPACKNAMEWDOWNLOADURL;
        appInfoModel.isAreaApp = false;
        appInfoModel.isShowDialog = isShowDialog;
        openApp(context, appInfoModel);
    }


    public static void startXNClassApp(Context context, boolean isShowDialog) {
        AppInfoModel appInfoModel = new AppInfoModel();
        appInfoModel.appName = "湘农科教云";
        appInfoModel.appPackName = XNYPACKNAME;
        appInfoModel.appWebUrl = XNYPACKNAMEDOWNLOADURL;
        appInfoModel.isAreaApp = true;
        appInfoModel.isShowDialog = isShowDialog;
        appInfoModel.locationName = "湖南";
        openApp(context, appInfoModel);
    }

    public static void startJNClassApp(Context context, boolean isShowDialog) {
        AppInfoModel appInfoModel = new AppInfoModel();
        appInfoModel.appName = "吉农科教云";
        appInfoModel.appPackName = JNYPACKNAME;
        appInfoModel.appWebUrl = JNYPACKNAMEDOWNLOADURL;
        appInfoModel.locationName = "吉林";
        appInfoModel.isAreaApp = true;
        appInfoModel.isShowDialog = isShowDialog;
        openApp(context, appInfoModel);
    }

    /**
     * Public, so callers can pass their own AppInfoModel; appPackName is both the lookup key and
     * the launch target, and appWebUrl is the fallback page.
     */
    public static void openApp(Context context, AppInfoModel appInfoModel) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(appInfoModel.appPackName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // getPackageInfo throws NameNotFoundException for a package that is not installed; the
        // catch leaves packageInfo null, and that null is what selects the download branch.
        if (packageInfo == null) {
            appUninstalled(context, appInfoModel);
        } else {
            appInstalled(context, appInfoModel);
        }
    }

    private static void appInstalled(Context context, AppInfoModel appInfoModel) {
        // Without the dialog the app is launched directly and no RxBus event is posted.
        if (appInfoModel.isShowDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            // The regional message names the location and the app to use; the national message
            // says the user is outside that location.
            if (appInfoModel.isAreaApp) {
                builder.setMessage(appInfoModel.locationName + "地区已启用地方版本，请使用" + appInfoModel.appName + "");
            } else {
                builder.setMessage("您现在处于非" + appInfoModel.locationName + "地区，可使用云上智农（全国版本）;");
            }

            // Back and outside taps cannot dismiss it, so the dialog closes only through a button:
            // either the app is launched or the cancel event is posted.
            builder.setCancelable(false);

            builder.setPositiveButton("打开", (dialog, which) -> {
                startApp(context, appInfoModel);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                // Subscribers on this tag learn the user declined and receive the same model that
                // was passed in.
                RxBus.getDefault().post("user_cancle_open_other_app", appInfoModel);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            startApp(context, appInfoModel);
        }
    }

    private static void appUninstalled(Context context, AppInfoModel appInfoModel) {
        if (appInfoModel.isShowDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            if (appInfoModel.isAreaApp) {
                builder.setMessage(appInfoModel.locationName + "地区已启用地方版本，请下载" + appInfoModel.appName + "进行使用");
            } else {
                builder.setMessage("您现在处于非" + appInfoModel.locationName + "地区，可下载云上智农（全国版本）使用;");
            }
            builder.setCancelable(false);

            builder.setPositiveButton("去下载", (dialog, which) -> {
                startDownloadWeb(context, appInfoModel);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
                RxBus.getDefault().post("user_cancle_open_other_app", appInfoModel);
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            startDownloadWeb(context, appInfoModel);
        }
    }

    private static void startApp(Context context, AppInfoModel appInfoModel) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(appInfoModel.appPackName);
        context.startActivity(intent);
    }

    private static void startDownloadWeb(Context context, AppInfoModel appInfoModel) {
        Intent intent = new Intent();
        // ACTION_VIEW on an http URI hands the page to whichever app handles web links, usually a
        // browser.
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(appInfoModel.appWebUrl);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Plain mutable holder carried from the start methods through openApp to the dialog, launch
     * and download steps and, on cancel, to RxBus subscribers.
     */
    public static class AppInfoModel {
        public String appName;
        public String appPackName;
        public String appWebUrl;
        public boolean isAreaApp;
        public boolean isShowDialog;
        public String locationName;
    }
}
