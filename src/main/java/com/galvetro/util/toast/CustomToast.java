package com.galvetro.util.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvetro.R;

/**
 * 自定义Toast，以下情况使用
 * 1、自定义Toast显示的View、样式
 * 2、防止Toast频繁创建
 */
public enum CustomToast {

    INSTANCE;

    private Toast mToast;
    private TextView mTvToast;

    public void showToast(Context context, String text) {
        // Built once and reused, so quick repeated calls change the text of one toast instead of
        // creating new ones. Only the first call's application context is used to build it.
        if (mToast == null) {
            mToast = new Toast(context.getApplicationContext());
            mToast.setDuration(Toast.LENGTH_SHORT);

            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.toast_custom_common, null);
            mTvToast = view.findViewById(R.id.tvCustomToast);
            mToast.setView(view);
        }

        mTvToast.setText(text);
        mToast.show();
    }

    public void showToast(Context context, int stringId) {
        String text = context.getString(stringId);
        showToast(context, text);
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            // Cleared so the next showToast builds a fresh toast and view.
            mToast = null;
            mTvToast = null;
        }
    }
}
