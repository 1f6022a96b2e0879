/*
 * Builds a bottom sheet with fingerprint, gesture and cancel rows in code. It shows the sheet
 * anchored to the bottom of the host Activity's window, dims that window to half opacity, and
 * restores full opacity once the sheet is dismissed. Every row goes to one shared click handler.
 * That handler dismisses first and then forwards only a fingerprint or gesture tap to the listener
 * passed in, while cancel just dismisses.
 */
package com.galvetro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 快捷登录方式选择：底部弹出“指纹登录”“手势登录”“取消”，显示时宿主Activity变暗。
 * 选中一项时先关闭弹窗再回调对应的监听。
 */
public class LoginTypeSelectPopWindows extends PopupWindow implements View.OnClickListener {

    /**
     * Kept for show(), which needs an Activity to reach its window, and for dp(), which reads
     * display metrics from it.
     */
    private final Context mContext;
    private final View.OnClickListener fingerprintListener;
    private final View.OnClickListener gestureListener;
    private final TextView tvFingerprint;
    private final TextView tvGesture;

    public LoginTypeSelectPopWindows(Context context, View.OnClickListener fingerprintListener, View.OnClickListener gestureListener) {
        super(context);
        // Assigned before the item() calls below because they call dp(), which reads this field.
        mContext = context;
        this.fingerprintListener = fingerprintListener;
        this.gestureListener = gestureListener;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F0F0F0"));
        tvFingerprint = item(context, "指纹登录");
        tvGesture = item(context, "手势登录");
        TextView tvCancel = item(context, "取消");
        root.addView(tvFingerprint);
        // One-pixel divider between the two login rows; the cancel row is set apart instead by an
        // 8dp top margin.
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(line, lineLp);
        root.addView(tvGesture);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.topMargin = dp(8);
        root.addView(tvCancel, cancelLp);

        tvFingerprint.setOnClickListener(this);
        tvGesture.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With focusable and outside-touchable set, a non-null background lets the back key or a
        // tap outside dismiss the popup, which also runs the dismiss listener that undims the
        // window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** 在宿主Activity底部弹出 */
    public void show() {
        // A non-Activity context has no window to dim or anchor to, so the popup is silently not
        // shown.
        if (!(mContext instanceof Activity)) {
            return;
        }
        final Window window = ((Activity) mContext).getWindow();
        showAtLocation(window.getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(window, 0.5f);
        // Registered on every show, replacing the previous listener; it captures this window so
        // the alpha goes back to 1 on any dismissal path.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(window, 1f);
            }
        });
    }

    /**
     * Dismisses before forwarding so the dimming is undone before the listener runs; taps on
     * cancel, or on a row whose listener is null, only dismiss.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v == tvFingerprint) {
            if (fingerprintListener != null) {
                fingerprintListener.onClick(v);
            }
        } else if (v == tvGesture) {
            if (gestureListener != null) {
                gestureListener.onClick(v);
            }
        }
    }

    /**
     * Alpha applies to the whole Activity window, so 0.5 dims everything behind the popup.
     */
    private static void setWindowAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private TextView item(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setPadding(0, dp(14), 0, dp(14));
        return tv;
    }

    /**
     * Converts dp to pixels and truncates, e.g. 14dp at density 2.75 is 38.5, giving 38.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }
}
