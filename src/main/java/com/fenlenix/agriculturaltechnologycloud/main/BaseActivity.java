/*
 * Gives each screen a fixed start-up order and one shared runtime-permission flow. A request
 * stores its callback, then answers at once, shows an explanation dialog whose buttons go to
 * PermissionRequestListener or PermissionDeclineClickListener, or asks the system directly; the
 * system's answer comes back through onRequestPermissionsResult to that stored callback. Only one
 * request is tracked at a time, because each call overwrites the stored callback.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 农技云页面基类：设置 getLayoutId() 的布局并绑定视图，然后依次调用 initViews、initView、initData、
 * initListener、loadUserInfo。requestRuntimePermissions 申请运行时权限，结果交给 ActionCallback。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 运行时权限申请的请求码 */
    static final int PERMISSION_REQUEST_CODE = 1024;

    /** 当前权限申请的回调 */
    ActionCallback permissionCallback;

    /**
     * Layout set as content view before binding, so it must hold every view the subclass binds.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound before the hooks, which read the @BindView fields.
        ButterKnife.bind(this);
        initViews();
        initView();
        initData();
        initListener();
        loadUserInfo();
    }

    /**
     * Hooks are empty by default; a subclass overrides only the steps it needs, and onCreate fixes
     * their order.
     */
    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void loadUserInfo() {
    }

    /**
     * 申请权限：已全部授权时直接 onSuccess；需要说明时先弹框（names 为权限的中文名），否则直接向系统申请。
     */
    public void requestRuntimePermissions(Context context, String[] permissions, String[] names, ActionCallback callback) {
        // Stored before the early return, so even the all-granted path replaces any earlier
        // callback.
        permissionCallback = callback;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onSuccess();
            return;
        }
        // Only missing permissions are requested, e.g. camera granted and storage denied asks for
        // storage alone.
        String[] request = denied.toArray(new String[denied.size()]);
        boolean rationale = false;
        for (String permission : request) {
            // context is cast to Activity, so passing any other kind of context throws
            // ClassCastException.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                rationale = true;
                break;
            }
        }
        // One permission needing a rationale is enough to show the dialog for all missing ones;
        // names is joined in full, not filtered to them.
        if (rationale) {
            new AlertDialog.Builder(context)
                    .setTitle("权限申请")
                    .setMessage("需要" + TextUtils.join("、", names) + "权限，否则部分功能无法使用")
                    .setPositiveButton("确定", new PermissionRequestListener(this, context, request))
                    .setNegativeButton("取消", new PermissionDeclineClickListener(this))
                    .setOnCancelListener(new PermissionDialogCancelListener(this))
                    .show();
        } else {
            ActivityCompat.requestPermissions((Activity) context, request, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallback == null) {
            return;
        }
        // A single denial fails the whole request, e.g. results {GRANTED, DENIED} call onFailure
        // once.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onFailure();
                return;
            }
        }
        // An empty result means the request was interrupted.
        if (grantResults.length == 0) {
            permissionCallback.onFailure();
        } else {
            permissionCallback.onSuccess();
        }
    }
}
