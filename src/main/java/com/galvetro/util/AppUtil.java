/*
 * Bundles app-wide helpers: package and device lookups, string masking and validation, login-state
 * checks, and calls to the app's backend. The update check starts in checkVersion. It creates the
 * shared progress HUD, fetches a version XML on a worker thread, parses it with parserXml and
 * posts the outcome to the UI thread. There, a newer version opens an update dialog, then a
 * storage-permission request, then an UpdateManager download. Static helpers need no instance,
 * while the instance members share mContext and industryListBeans, which showIndustryPopView fills
 * before industryClick reads one entry by the tapped view's position.
 */
package com.galvetro.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.fenlenix.agriculturaltechnologycloud.main.ATH;
import com.galvetro.R;
import com.galvetro.activity.login.LoginActivity;
import com.galvetro.activity.main.MainActivity;
import com.galvetro.alive.util.IMMessageMgr;
import com.galvetro.alive.util.TCLiveRoomMgr;
import com.galvetro.bean.AccountIdEntity;
import com.galvetro.bean.IndustryEntity;
import com.galvetro.bean.UpdataInfo;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.SelectIndustryView;
import com.galvetro.view.UpdateDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;

import org.xmlpull.v1.XmlPullParser;

/**
 * Mixes static helpers with instance members; an instance is needed only for showIndustryPopView,
 * the industry click handler and getAccountId, which all use the Context given to the constructor.
 */
public class AppUtil {

    private static final String TAG = "AppUtil";

    /**
     * Storage permissions requested by requestLocationPermission before an update APK is
     * downloaded.
     */
    private static String[] permissionWriteGroup = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Shared between checkVersion and every update-check callback; each call to checkVersion
     * replaces it, and callbacks dismiss whichever HUD it holds when they run, so it must be set
     * before getVersionNew or getVersionByWeb is used.
     */
    public static KProgressHUD mKProgressHUD;

    /**
     * Writes the class names reported by MultiDexUtils, one per line, to a text file at the root
     * of external storage, replacing any earlier copy; on newer systems it does nothing.
     */
    public static void getFisrtNeedClass(Context mContext) {
        // Runs only below API 21; from Lollipop on the runtime loads secondary dex files itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDexUtils multiDexUtils = new MultiDexUtils();
            List<String> loadedExternalDexClasses = multiDexUtils.getLoadedExternalDexClasses(mContext);
            String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dexListFile = new File(storageRoot, "农技汇.txt");
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(dexListFile);
                // listToString returns null for a null list, so this line needs a non-null list
                // from MultiDexUtils.
                fileOutputStream.write(listToString(loadedExternalDexClasses).getBytes());
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins entries with a newline between them: null gives null, an empty list gives "", and
     * ["a", "b"] gives "a\nb".
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接换行
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append("\n");
            }
            result.append(string);
        }
        return result.toString();
    }


    /**
     * 获取应用的版本名
     *
     * @param context 环境类
     * @return 成功返回版本名  失败返回  ""
     */
    public static String getVerName(Context context) {
        // Stays "" when the package lookup throws, so callers comparing versions see an empty
        // local name.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * 获取VersionCode
     *
     * @param context 环境类
     * @return VersionCode
     */
    public static int getVersionCode(Context context) {

        // Reads versionCode straight from getPackageInfo, so it depends on that lookup succeeding.
        return getPackageInfo(context).versionCode;
    }

    /**
     * Returns null when the lookup throws, since the exception is only printed.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 获取手机的sdk版本号
     */
    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取手机系统版本
     *
     * @return
     */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机 IMEI
     *
     * @param context 环境类
     * @return 手机 IMEI码 （需要  android.permission.READ_PHONE_STATE 权限 ）
     */
    public static String getIMEI(Context context) {
        // Every fallback path returns the same eight-zero placeholder, so callers can't tell which
        // case caused it.
        if (context == null) {
            return "00000000";
        }
        // When the stored "RED_IME" flag is true, the device is never queried.
        boolean isReadPhone = UserSharedUtil.getBoolean(context, "RED_IME", false);
        if (isReadPhone) {
            return "00000000";
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Checking the permission first keeps getDeviceId from being called without
            // READ_PHONE_STATE, which would throw a SecurityException.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "00000000";
            }
            String deviceId = telephonyManager.getDeviceId();
            // A null or all-blank id is also replaced by the placeholder.
            if (deviceId == null || deviceId.trim().length() == 0) {
                deviceId = "00000000";
            }
            return deviceId;
        }
    }


    /**
     * 获取服务器版本信息进行比较然后更新应用
     */
    public static void checkVersion(final Activity context, boolean show) {
        // A new HUD is built on every call, even when it stays hidden; the callbacks later call
        // dismiss on it either way.
        mKProgressHUD = new KProgressHUD(context);
        if (show) {
            mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel("正在检查更新，请稍后...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        }
        // Captured as final so the anonymous Runnable can read it; it also decides whether an
        // "already latest" toast appears.
        final boolean finalShow = show;
        // getVersionByWeb opens an HttpURLConnection, which Android forbids on the main thread, so
        // it runs on a new worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getVersionByWeb(context, finalShow);
            }
        }).start();
    }

    /**
     * Compares only by string equality: any server version that differs from the local name opens
     * the update dialog, with no numeric ordering.
     */
    private static void getVersionNew(final Activity context, final boolean isShow) {
        OkHttpUtils
                .get()
                .url("http://server.example/NJ_Stnet/static/apk/version.xml")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mKProgressHUD.dismiss();
                        ToastUtil.showMessage(context, "获取服务器更新信息失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("checkVersion", "response=" + response);
                        mKProgressHUD.dismiss();
                        try {
                            UpdataInfo info = AppUtil.parserXml(response);
                            String mLocalVersion = AppUtil.getVerName(context);
                            // An empty version means the XML had no version element or failed to
                            // parse.
                            if (TextUtils.isEmpty(info.getVersion())) {
                                ToastUtil.showMessage(context, "解析数据失败");
                            } else {
                                if (info.getVersion().equals(mLocalVersion)) {
                                    if (isShow) {
                                        ToastUtil.showMessage(context, "已是最新版本");
                                    }
                                } else {
                                    // A differing version with an empty URL cannot be downloaded,
                                    // so only a failure toast is shown.
                                    if (info.getUrl().isEmpty()) {
                                        ToastUtil.showMessage(context, "更新失败");
                                    } else {
                                        AppUtil.showUpdataDialog(context, info.getDescription(), info.getUrl());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 获取服务器版本信息进行比较然后更新应用
     */
    private static void getVersionByWeb(final Activity context, final boolean show) {
        // Runs on the worker thread; the connection and parsing happen here, and every UI reaction
        // is posted back through runOnUiThread.
        String path = "http://server.example/NJ_Stnet/static/apk/version.xml";
        InputStream is = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Sets a 30-second limit on connecting only; no read timeout is set.
            conn.setConnectTimeout(30000);
            conn.setRequestMethod("GET");
            int code = conn.getResponseCode();
            // Any status other than 200 is handled as a failed check in the else branch.
            if (code == 200) {
                is = conn.getInputStream();
                // The stream is parsed before leaving the worker thread, because the finally block
                // closes it once this method returns.
                final UpdataInfo info = AppUtil.parserXml(is);
                final String localVersion = AppUtil.getVerName(context);
                // Toasts, the HUD and dialogs must be touched on the main thread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mKProgressHUD.dismiss();
                        LogUtil.e(TAG, "localVersion=" + localVersion + "  webVersion=" + info.getVersion());
                        if (TextUtils.isEmpty(info.getVersion())) {
                            ToastUtil.showMessage(context, "解析数据失败");
                        } else {
                            // Identical names end the check; the numeric comparison below runs
                            // only when the strings differ.
                            if (info.getVersion().equals(localVersion)) {
                                LogUtil.e("Version", "已是最新版本 Version=" + info.getVersion());
                                if (show) {
                                    ToastUtil.showMessage(context, "已是最新版本");
                                }
                            } else {
                                if (info.getUrl().isEmpty()) {
                                    ToastUtil.showMessage(context, "更新失败");
                                } else {
                                    try {
                                        // 去掉版本名中的点后按数字比较
                                        double localCode = Double.parseDouble(localVersion.replace(".", ""));
                                        double webCode = Double.parseDouble(info.getVersion().replace(".", ""));
                                        LogUtil.e("version", "localCode=" + localCode + "  webCode=" + webCode);
                                        // Dots are stripped and the digits read as one number:
                                        // local "1.2.3" becomes 123 and server "1.3.0" becomes
                                        // 130, so 130 > 123 opens the dialog; with server "1.2.0"
                                        // (120), no dialog appears and a toast shows only when
                                        // show is true.
                                        if (webCode > localCode) {
                                            showUpdataDialog(context, info.getDescription(), info.getUrl());
                                        } else if (show) {
                                            ToastUtil.showMessage(context, "已是最新版本");
                                        }
                                    } catch (Exception e) {
                                        // A version that is not numeric after removing dots throws
                                        // NumberFormatException here; it is only printed, and
                                        // nothing is shown.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // Non-200 responses still need the HUD dismissed, or the spinner would stay on
                // screen.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mKProgressHUD.dismiss();
                        ToastUtil.showMessage(context, "获取服务器更新信息失败");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mKProgressHUD.dismiss();
                    ToastUtil.showMessage(context, "获取服务器更新信息失败");
                }
            });
        } finally {
            // Closes the response stream whether parsing succeeded or not; is stays null when the
            // status was not 200.
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 根据流来生成描述文件
    public static UpdataInfo parserXml(InputStream is) {
        // Always returns an UpdataInfo; fields whose tags are absent, or that come after a parse
        // error, keep whatever UpdataInfo starts with.
        UpdataInfo info = new UpdataInfo();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "utf-8");
            int type = parser.getEventType();
            // Walks every pull event and acts only on start tags named version, url or
            // description, at any depth; a later tag with the same name overwrites the earlier
            // value.
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    if ("version".equals(parser.getName())) {
                        // nextText reads the element's text and moves the parser to its end tag,
                        // so the next() call below continues after the element.
                        info.setVersion(parser.nextText());
                    } else if ("url".equals(parser.getName())) {
                        info.setUrl(parser.nextText());
                    } else if ("description".equals(parser.getName())) {
                        info.setDescription(parser.nextText());
                    }
                }
                type = parser.next();
            }
        } catch (Exception e) {
            // The exception ends the loop early, so any values already read are kept in the
            // returned object.
            LogUtil.e("Version", "获取服务器更新信息失败3");
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Same extraction as the stream version, for an XML string already in memory, with each value
     * also logged.
     */
    public static UpdataInfo parserXml(String xml) {
        UpdataInfo info = new UpdataInfo();
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(xml.getBytes());
            // The bytes come from the platform default charset, which on Android is UTF-8,
            // matching the encoding given to setInput.
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "utf-8");
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    if ("version".equals(parser.getName())) {
                        String version = parser.nextText();
                        LogUtil.e("parserXml", "version=" + version);
                        info.setVersion(version);
                    } else if ("url".equals(parser.getName())) {
                        String url = parser.nextText();
                        LogUtil.e("parserXml", "url=" + url);
                        info.setUrl(url);
                    } else if ("description".equals(parser.getName())) {
                        String description = parser.nextText();
                        LogUtil.e("parserXml", "description=" + description);
                        info.setDescription(description);
                    }
                }
                type = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }

    /**
     * 弹出对话框通知用户更新程序
     */
    private static void showUpdataDialog(final Activity context, final String msg, final String url) {
        // Shows the server's description, and the button leads to the storage-permission request
        // that starts the download.
        UpdateDialog updateDialog = new UpdateDialog(context).builder();
        updateDialog.setUpdateContent(msg);
        updateDialog.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.requestLocationPermission(context, msg, url);
            }
        }).show();
    }

    /**
     * 获取存储读写权限
     */
    public static void requestLocationPermission(final Activity mContext, final String msg, final String url) {
        // Asks for the storage permissions in permissionWriteGroup; msg is passed through but not
        // used inside.
        XXPermissions.with(mContext)
                .constantRequest()
                .permission(permissionWriteGroup)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The download starts only when every requested permission is granted; a
                        // partial grant does nothing here.
                        if (all) {
                            UpdateManager manager = new UpdateManager(mContext);
                            Timestamp ts = new Timestamp(System.currentTimeMillis());
                            manager.setUrl(url);
                            // The file name embeds Timestamp.toString() of the current time, so
                            // each download gets a distinct name.
                            manager.setApk_name("njh" + ts + ".apk");
                            manager.showDownloadDialog();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true the denial is permanent, so the toast points the user
                        // to the system settings page.
                        if (quick) {
                            ToastUtil.showMessage(mContext, "被永久拒绝授权，请前往应用权限系统设置页面手动授予读存权限");
                        } else {
                            ToastUtil.showMessage(mContext, "获取读存权限失败");
                        }
                    }
                });
    }

    /**
     * 去掉空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // The \s* branch already matches every whitespace run, for example " a b\n" becomes
            // "ab"; null input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 去除非法字符串
     *
     * @param str
     * @return
     */
    public static String stripNonValidXMLChars(String str) {
        // Null and "" are returned as given.
        if (str == null || ("").equals(str)) {
            return str;
        }
        // Removes control characters 0x00–0x08, 0x0B–0x0C and 0x0E–0x1F, but keeps tab, line feed
        // and carriage return, which XML allows.
        return str.replaceAll("[\\x00-\\x08\\x0b-\\x0c\\x0e-\\x1f]", "");
    }

    /**
     * @param phoneNum 手机号码字符串
     * @return 中间四位替换为****的号码
     */
    public static String hidePhoneNum(String phoneNum) {
        // Masks the middle four digits of each 11-digit run, for example "13812345678" becomes
        // "138****5678"; shorter input is returned unchanged, and null input throws.
        return phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 隐藏身份证号码中间数字
     *
     * @param id
     * @return
     */
    public static String hideId(String id) {
        StringBuilder stringBuilder = new StringBuilder(id);
        // Keeps the first four characters and everything from index 14 on, for example an
        // 18-character ID becomes first four + "****" + last four. StringBuilder cuts end to the
        // length, so input of 4 to 13 characters keeps only the first four plus the stars, while
        // fewer than four throws StringIndexOutOfBoundsException.
        stringBuilder.replace(4, 14, "****");
        return stringBuilder.toString();
    }

    /**
     * 检查是否登录
     *
     * @param context
     * @return
     */
    public static boolean checkIsLogin(Context context, boolean needLogin) {
        // Checks three conditions in order: stored phone number, stored token, then the isLogin
        // flag. The first one that fails returns false and, if needLogin is set, opens
        // LoginActivity.
        String accountPhoneNum = CommonMethod.getPhoneNum();

        if (TextUtils.isEmpty(accountPhoneNum)) {
            if (needLogin) {
                // The intent carries no FLAG_ACTIVITY_NEW_TASK, so callers that pass needLogin
                // should pass an Activity context.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
            return false;
        }
        String token = UserSharedUtil.getString(context, "token", "");
        if (TextUtils.isEmpty(token)) {
            if (needLogin) {

                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
            return false;
        }
        // True only when the phone number and token are both present and this flag is set.
        boolean login = UserSharedUtil.getBoolean(context, "isLogin", false);
        if (login) {
            return true;
        } else {
            if (needLogin) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
            return false;
        }
    }


    /**
     * Shared by the instance methods and industryClick for toasts, preferences and the broadcast.
     */
    private Context mContext;

    public AppUtil(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Created only after a successful industry list fetch; industryClick checks it for null before
     * dismissing it.
     */
    private SelectIndustryView<IndustryEntity.DataBean.IndustryListBean> selectIndustryView;
    /**
     * Replaced by the server's list on each successful fetch; industryClick indexes into whatever
     * list it holds when a tap arrives.
     */
    private List<IndustryEntity.DataBean.IndustryListBean> industryListBeans = new ArrayList<>();

    /**
     * Fetches the industry list and, when it is non-empty, shows it in a SelectIndustryView whose
     * items call industryClick; an empty list or a failure shows the kind_error toast.
     */
    public void showIndustryPopView() {
        OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/industryList")
                .build()
                .execute(new MyCallback() {
                    @Override
                    protected void onFairRespone(String response) {
                        ToastUtil.showMessage(mContext, R.string.kind_error);
                    }

                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.w(TAG, "kind_response = " + response);
                        try {
                            IndustryEntity industryEntity = null;
                            industryEntity = new Gson().fromJson(response, IndustryEntity.class);
                            // Exceptions from Gson or a null industry list are caught below and
                            // only printed, so no toast appears in those cases.
                            if (industryEntity != null && industryEntity.getData() != null && industryEntity.getData().getIndustryList().size() > 0) {
                                // Clearing empties the previous list object, which an older
                                // SelectIndustryView may still hold, before the field is pointed
                                // at the new list.
                                industryListBeans.clear();
                                industryListBeans = industryEntity.getData().getIndustryList();
                                selectIndustryView = new SelectIndustryView<>(mContext, industryListBeans, industryClick);
                                selectIndustryView.show();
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


    private View.OnClickListener industryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped view's tag must be an Integer index into industryListBeans; any other tag
            // throws on the cast.
            int position = (int) v.getTag();
            // Sends the user and role ids with the chosen industry's id. On success the id and
            // name are saved to preferences, the popup is closed and a finish broadcast is sent.
            OkHttpUtils
                    .post()
                    .url("http://server.example/NJ_Stnet/mobile/updateInnProfessor")
                    .addParams("USER_ID", CommonMethod.getUserId())
                    .addParams("ROLE_ID", CommonMethod.getRoleId())
                    .addParams("INDUSTRY", industryListBeans.get(position).getId())
                    .build()
                    .execute(new MyCallback() {
                        @Override
                        protected void onFairRespone(String response) {
                            ToastUtil.showMessage(mContext, "产业修改失败！");
                        }

                        @Override
                        protected void onSeccussRespone(String response) {
                            LogUtil.w(TAG, "kind_response = " + response);
                            ToastUtil.showMessage(mContext, "产业修改成功！");
                            UserSharedUtil.putString(mContext, "industry", industryListBeans.get(position).getId());
                            UserSharedUtil.putString(mContext, "industryName", industryListBeans.get(position).getNAME());
                            // The broadcast is sent only when the popup is still showing, so a
                            // popup dismissed earlier skips refreshLoginPage.
                            if (selectIndustryView != null && selectIndustryView.isShowing()) {
                                selectIndustryView.dismiss();
                                refreshLoginPage();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            ToastUtil.showMessage(mContext, R.string.error_net);
                        }


                    });
        }
    };

    private void refreshLoginPage() {
        Intent sendIntent = new Intent();
        sendIntent.putExtra("sign", "finish");
        // Receivers registered for FINISH_TAG get this intent with the extra sign=finish.
        sendIntent.setAction(ReceiverAction.FINISH_TAG);
        mContext.sendBroadcast(sendIntent);
    }

    /**
     * 验证国内手机号码（1开头的11位数字）或座机号码（0开头的区号加7到8位号码）
     */
    public static boolean isChinaContactLegal(String contact) throws PatternSyntaxException {
        //国内手机号码以及座机
        String contactRegExp = "^1\\d{10}$|^0\\d{2,3}-?\\d{7,8}$";
        // Accepts a mobile number, 1 followed by ten digits such as "13800000000", or a landline
        // starting with 0, then 2–3 more digits, an optional hyphen and 7–8 digits, such as
        // "010-12345678"; null input throws.
        Pattern p = Pattern.compile(contactRegExp);
        Matcher m = p.matcher(contact);
        return m.matches();
    }

    /**
     * 匹配0到9的数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // matches() needs the whole string to be digits, so "" returns true, while "12a" and "-1"
        // return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 验证手机号码
     *
     * @param phone
     * @return
     */
    public static boolean isChinaPhoneLegal(String phone) {
        //只支持中国手机号码
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        // The whole string must be exactly 11 digits starting with 1; spaces, a "+86" prefix or
        // hyphens fail.
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }


    /**
     * Asks the server for an account id only when the stored one is empty or the literal text
     * "null" or "NULL"; otherwise nothing is sent.
     */
    public void getAccountId() {
        if (TextUtils.isEmpty(CommonMethod.getAccountId()) ||
                TextUtils.equals("null", CommonMethod.getAccountId()) ||
                TextUtils.equals("NULL", CommonMethod.getAccountId())) {
            LogUtil.e(TAG, "=========国家平台注册id========");
            LogUtil.e(TAG, "PHONE=" + CommonMethod.getPhoneNum() + ";NAME=" + CommonMethod.getUserName());
            OkHttpUtils
                    .post()
                    .url("http://server.example/NJ_Stnet/mobile/getUserAccountID")
                    .addParams("PHONE", CommonMethod.getPhoneNum())
                    .addParams("NAME", CommonMethod.getUserName())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                LogUtil.e(TAG, "response=" + response);
                                AccountIdEntity accountIdEntity = new Gson().fromJson(response, AccountIdEntity.class);
                                String accountId;
                                // An empty ACCOUNTID is stored as "", so the next call makes the
                                // request again.
                                if (TextUtils.isEmpty(accountIdEntity.getACCOUNTID())) {
                                    accountId = "";
                                } else {
                                    accountId = accountIdEntity.getACCOUNTID();
                                }
                                UserSharedUtil.putString(mContext, "accountId", accountId);
                                // The id is saved to preferences first and then passed to
                                // ATH.setAccountId with the same value.
                                ATH.setAccountId(mContext, accountId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Network failures are ignored, leaving the stored id unchanged.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }


                    });
        }
    }

    public static void sendLocation(String LOCATIONX, String LOCATIONY) {
        LogUtil.e(TAG, "========发送坐标=========");
        // Records the send time in MainActivity.mLastClickTime before the request is sent,
        // whatever its outcome.
        MainActivity.mLastClickTime = System.currentTimeMillis();
        OkHttpUtils
                .post()
                .url("http://server.example/NJ_Stnet/mobile/updateProXY")
                .addParams("USER_ID", CommonMethod.getUserId())
                .addParams("LOCATIONX", LOCATIONX)
                .addParams("LOCATIONY", LOCATIONY)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e(TAG, "response=" + response);
                    }

                    // Failures are ignored; only successful responses are logged.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    public static void initRoom(Context context) {
        // Skips room setup when no user id is stored, because the live room login is tied to the
        // current user.
        if (!TextUtils.isEmpty(CommonMethod.getUserId())) {
            TCLiveRoomMgr.getLiveRoom(context).initRoom(new IMMessageMgr.Callback() {

                @Override
                public void onSuccess(Object... args) {
                    LogUtil.e("initRoom", "[LiveRoom] 登录成功: ");
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    LogUtil.e("initRoom", "[LiveRoom] 登录失败: " + errMsg + errCode);
                }
            });
        }
    }
}
