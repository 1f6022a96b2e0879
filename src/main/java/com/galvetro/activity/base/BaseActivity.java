/*
 * Keeps a process-wide, ordered list of live activities in one static synchronized list. The most
 * recently created or pushed activity sits at the end, where it can be read back as the current
 * activity, and all entries can be finished at once. Each instance that runs this onCreate adds
 * itself, and it removes itself again in onDestroy. Every instance also tints the status bar and
 * resets its resources to a default configuration, so text ignores the system font scale.
 */
package com.galvetro.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galvetro.R;
import com.galvetro.util.statusbar.StatusBarUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends FragmentActivity {
    private Context mContext;
    /**
     * Shared by every instance and by the static helpers; order matters, because the last element
     * is treated as the current activity.
     */
    public static List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Registering after super.onCreate puts this activity at the tail, so getCurrentActivity
        // returns it.
        add(this);
        //设置状态栏颜色--baseColor
        StatusBarUtils.with(this)
                .setColor(getResources().getColor(R.color.baseColor))
                .init();
    }

    /**
     * 添加activity，已存在时移到列表末尾
     */
    private void add(Activity activity) {
        if (mActivitys==null){
            return;
        }
        // Remove-then-add keeps one entry per activity and moves a repeat to the end; e.g. [A, B]
        // with A added again becomes [B, A].
        if (mActivitys.contains(activity)){
            mActivitys.remove(activity);
            mActivitys.add(activity);
        }else {
            mActivitys.add(activity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry from whatever position it holds, leaving the order of the others
        // unchanged.
        if (mActivitys.contains(this)) {
            mActivitys.remove(this);
        }
    }

    /**
     * 获取当前运行的activity
     */
    public static Activity getCurrentActivity() {
        if (mActivitys == null || mActivitys.isEmpty()) {
            return null;
        }
        // The tail is the most recently added entry; an empty list yields null rather than an
        // exception.
        return mActivitys.get(mActivitys.size() - 1);
    }

    /**
     * 将activity加入activity列表末尾
     */
    public static void pushActivity(Activity activity) {
        if (mActivitys.contains(activity)) {
            mActivitys.remove(activity);
            mActivitys.add(activity);
        } else {
            mActivitys.add(activity);
        }
    }

    /**
     * 从列表中移除activity
     */
    public static void removeActivity(Activity activity) {
        if (activity == null && mActivitys.isEmpty()) {
            return;
        }
        if (mActivitys.contains(activity)) {
            mActivitys.remove(activity);
        }
    }


    /**
     * 退出整个程序
     */
    public static void exitApp() {
        // Only requests finish; BaseActivity instances leave the list later, in their own
        // onDestroy, not here.
        for (Activity activity : mActivitys) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 使用默认配置，字体不随系统设置缩放
     */
    @Override
    public Resources getResources() {
        // Applies a fresh default Configuration on every call, so font scale returns to its
        // default; the status bar colour lookups in onCreate and in subclasses go through this.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
