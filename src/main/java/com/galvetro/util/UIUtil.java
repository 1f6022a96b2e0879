/*
 * Starts an activity, optionally with a Bundle of extras, either plainly or for a result.
 */
package com.galvetro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具
 */
public class UIUtil {

    public static void toNextActivity(Context context, Class<?> cls) {
        toNextActivity(context, cls, null);
    }

    public static void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // A context that is not an Activity, such as a Service or the Application, has no task
            // to start into. Android requires NEW_TASK in that case, and the start fails without
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 带请求码跳转，结果回到调用的 Activity 的 onActivityResult
     */
    public static void toNextActivity(Context context, Class<?> cls, Bundle bundle, int requestCode) {
        // The context must be an Activity, because it is cast to one to call
        // startActivityForResult. The result then arrives in that Activity's onActivityResult.
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
