/*
 * Builds the settings list and handles its rows: changing password or gesture, clearing cache, the
 * about page and logging out. onCreate binds the views and calls setView, which fills
 * userSettingEntityList through getUserSettingData before handing that same list to the adapter;
 * rows are dispatched by their title text. Clearing the cache runs on a worker thread and rebuilds
 * the list on the UI thread. Logging out posts to the server, then wipes local login data,
 * broadcasts refreshes and closes the screen. One KProgressHUD instance is shared by the cache and
 * logout flows.
 */
package com.galvetro.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.activity.login.AlertPassWordActivity;
import com.galvetro.activity.login.LoginActivity;
import com.galvetro.activity.main.MainActivity;
import com.galvetro.adapter.UserSettingAdapter;
import com.galvetro.application.MyApp;
import com.galvetro.bean.UserSettingEntity;
import com.galvetro.constants.CommonMethod;
import com.galvetro.constants.ReceiverAction;
import com.galvetro.util.AppUtil;
import com.galvetro.util.CacheDataManager;
import com.galvetro.util.DES;
import com.galvetro.util.LogUtil;
import com.galvetro.util.UIUtil;
import com.galvetro.util.okhttp.MyCallback;
import com.galvetro.util.sharepreference.UserSharedUtil;
import com.galvetro.util.toast.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Also tags the logout request so onDestroy can cancel it.
     */
    private static final String TAG = "SettingActivity";
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recycler_user_setting)
    RecyclerView recyclerUserSetting;

    private Context mContext;
    private KProgressHUD mKProgressHUD;
    /**
     * The adapter holds this same list, so the list is cleared and refilled in place rather than
     * replaced.
     */
    private List<UserSettingEntity> userSettingEntityList= new ArrayList<UserSettingEntity>();
    private UserSettingAdapter userSettingAdapter;
    private RequestCall requestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mContext=this;
        setView();
    }

    /**
     * 初始化各View
     */
    private void setView() {
        tvTitleContent.setText(R.string.setting);
        imgTitleBack.setOnClickListener(this);//点击返回上一个Activity

        // Fills the list before the adapter is created, so the adapter shows these rows as soon as
        // it is attached.
        getUserSettingData();//获取数据
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerUserSetting.setLayoutManager(manager);
        recyclerUserSetting.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        userSettingAdapter = new UserSettingAdapter(R.layout.item_user_setting_big, userSettingEntityList);
        userSettingAdapter.setOnItemClickListener(userSettingLisenter);//点击每一项的事件
        recyclerUserSetting.setAdapter(userSettingAdapter);
    }

    /**
     * 获取设置列表的数据
     */
    private void getUserSettingData() {
        // Titles and descriptions are parallel arrays, and the cache size goes at the index of the
        // clear-cache row. Logged in gives 5 rows with the size on the third; logged out gives 2
        // rows with the size on the first. Each call appends, so callers must clear the list first
        // to avoid duplicates. Any exception is only printed, leaving the list as far as it got.
        try {
            String cacheSize= CacheDataManager.getTotalCacheSize(mContext);//获取缓存大小
            if(AppUtil.checkIsLogin(mContext,false)){//已登录的情况
                String[] titles=new String[]{"修改密码","手势修改","清空缓存","关于我们","退出登录"};//标题赋值
                String[] descrs=new String[]{"","",cacheSize,"",""};//描述信息赋值
                for(int i=0;i<titles.length;i++){
                    UserSettingEntity entity=new UserSettingEntity();
                    entity.setTittle(titles[i]);
                    entity.setDescr(descrs[i]);
                    userSettingEntityList.add(entity);
                }
            }else{//未登录的情况
                String[] titles=new String[]{"清空缓存","关于我们"};//标题赋值
                String[] descrs=new String[]{cacheSize,""};//描述信息赋值
                for(int i=0;i<titles.length;i++){
                    UserSettingEntity entity=new UserSettingEntity();
                    entity.setTittle(titles[i]);
                    entity.setDescr(descrs[i]);
                    userSettingEntityList.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击修改密码、清空缓存、关于我们等点击事件
     */
    private BaseQuickAdapter.OnItemClickListener userSettingLisenter=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Dispatch is by title text, so a title changed in getUserSettingData must be changed
            // in its case too; unknown titles do nothing.
            switch (userSettingEntityList.get(position).getTittle()) {
                case "清空缓存":
                    clearCache();
                    break;
                case "手势修改":
                    // An empty account is treated as logged out and redirects to the login screen
                    // instead of the gesture screen.
                    if (TextUtils.equals("", CommonMethod.getAccount())) {
                        ToastUtil.showMessage(mContext, "您当前未登录，请先登录...");
                        UIUtil.toNextActivity(mContext, LoginActivity.class);
                    } else {
                        UIUtil.toNextActivity(mContext, AlertPatternLockActivity.class);
                    }
                    break;
                case "修改密码":
                    UIUtil.toNextActivity(mContext, AlertPassWordActivity.class);
                    break;
                case "关于我们":
                    UIUtil.toNextActivity(mContext, AboutUsActivity.class);
                    break;
                case "退出登录":
                    loginOut();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     *清除缓存
     */
    private void clearCache() {
        // Created lazily and reused by showProgress, which gives it a different label before
        // showing it.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }
        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在清除缓存...")
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
        // Clearing runs off the UI thread. The result is handed back through runOnUiThread because
        // the HUD, the toast and the list are touched there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean isClear=CacheDataManager.clearAllCache(mContext);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mKProgressHUD.dismiss();
                        if(isClear){
                            ToastUtil.showMessage(mContext,"缓存清理成功！");
                            // Rebuilds the rows so the clear-cache row shows the new cache size.
                            // Clearing first stops getUserSettingData from appending a second set,
                            // and setting the adapter again redraws the list.
                            userSettingEntityList.clear();
                            getUserSettingData();
                            userSettingAdapter.setOnItemClickListener(userSettingLisenter);
                            recyclerUserSetting.setAdapter(userSettingAdapter);
                        }else{
                            ToastUtil.showMessage(mContext,"缓存清理失败！");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_title_back:
                finish();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // When not logged in, nothing happens: no request and no message.
        if (AppUtil.checkIsLogin(mContext, false)) {
            try {
                // Both ids are DES-encrypted with the same key before posting, and the TAG tag
                // lets onDestroy cancel the call.
                requestCall = OkHttpUtils
                        .post()
                        .url("http://server.example/NJ_Stnet/mobile/backAdvice")
                        .addParams("userId", DES.encryptDES(CommonMethod.getUserId(), "YOUR_KEY"))
                        .addParams("clientId", DES.encryptDES(CommonMethod.getClientId(), "YOUR_KEY"))
                        .tag(TAG)
                        .build();

                showProgress();
                // Only a success response clears local login state; a failed response or a network
                // error keeps the user logged in and shows a toast.
                requestCall.execute(new MyCallback() {
                    @Override
                    protected void onSeccussRespone(String response) {
                        LogUtil.e(TAG, "response=" + response);
                        dismissProgress();//将kdialog进度条取消并销毁
                        clearData();

                    }

                    @Override
                    protected void onFairRespone(String response) {
                        dismissProgress();//将kdialog进度条取消并销毁
                        ToastUtil.showMessage(mContext, "退出登录失败");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();//将kdialog进度条取消并销毁
                        ToastUtil.showMessage(mContext, "退出登录失败");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清理退出登录的除密码之外的用户数据信息
     */
    private void clearData() {

        // Local data is wiped and the logout recorded before the broadcasts go out, and the screen
        // closes last.
        clearLoginData();
        MyApp.getInstance().getNormetixBiz().userLogout();
        ToastUtil.showMessage(mContext, "退出登录成功");

        refreshMainPage();
        refreshNew();
        // Resets MainActivity's static click timestamp to 0.
        MainActivity.mLastClickTime = 0;
        finish();
    }

    /**
     * 将登录信息除账号外，其他情况清空
     */
    private void clearLoginData() {
        // Values are overwritten with false or an empty string rather than removed.
        UserSharedUtil.putBoolean(mContext, "isLogin", false);
        UserSharedUtil.putString(mContext, "token", "");
        UserSharedUtil.putString(mContext, "name", "");
        UserSharedUtil.putString(mContext, "head_img", "");
        UserSharedUtil.putString(mContext, "roleId", "");

    }
    /**
     * 退出之后，发送广播刷新个人页面
     */
    private void refreshMainPage() {
        // Marks the broadcast with sign=login_out under the personal-page action.
        Intent intent = new Intent();
        intent.putExtra("sign","login_out");
        intent.setAction(ReceiverAction.PERSONAL_TAG);//action与接收器相同
        sendBroadcast(intent);
    }
    /**
     * 退出之后，发送广播通知主界面更新
     */
    private void refreshNew() {
        // Same pattern on the main-page action, with sign=new.
        Intent intent = new Intent();
        intent.putExtra("sign", "new");
        intent.setAction(ReceiverAction.MAIN_TAG);//action与接收器相同
        sendBroadcast(intent);
    }
    /**
     * 展示提醒框
     */
    private void showProgress() {
        // Shares the HUD with clearCache, and the label is reset here each time because clearCache
        // gives it another.
        if (mKProgressHUD == null) {
            mKProgressHUD = new KProgressHUD(mContext);
        }

        mKProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("正在退出，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
    }
    /**
     * 将kdialog进度条取消并销毁
     */
    private void dismissProgress(){
        // Guards against being called before any HUD was created.
        if(mKProgressHUD!=null){
            mKProgressHUD.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still tagged with TAG before the activity goes away.
        OkHttpUtils.getInstance().cancelTag(TAG);
        super.onDestroy();
    }
}
