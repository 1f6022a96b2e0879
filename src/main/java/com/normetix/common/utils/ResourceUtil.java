package com.normetix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.normetix.base.application.NormetixApp;

public class ResourceUtil {

    public static Drawable getDrawable(Context context, int resId) {
        // Callers may pass the current activity, which is null before the first screen.
        Context ctx = context != null ? context : NormetixApp.getAppComponent().getApplication();
        return ContextCompat.getDrawable(ctx, resId);
    }
}
