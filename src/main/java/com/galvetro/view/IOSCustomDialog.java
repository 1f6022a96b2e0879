/*
 * Builds a bottom-anchored, full-width dialog in code: a white rounded card with the message, a
 * divider and a confirm button, and below it a separate rounded card with a cancel button. Views
 * are created in onCreate, and both buttons route to this dialog's onClick. A touch outside the
 * cards dismisses it without calling either listener.
 */
package com.galvetro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetro.R;

/**
 * iOS风格的底部提示框：上面一块是提示文字和“确定”，下面单独一块“取消”。
 * 点击任一按钮先回调对应的监听（可为null），再关闭对话框。
 */
public class IOSCustomDialog extends Dialog implements View.OnClickListener {

    private final String msg;
    private final View.OnClickListener okListener;
    private final View.OnClickListener cancelListener;
    private TextView btnConfirm;
    private TextView btnCancel;

    public IOSCustomDialog(Context context, String msg, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // The listeners are stored as given and may be null; onClick checks each before calling
        // it.
        super(context, R.style.CustomDialog);
        this.msg = msg;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, which is why this is the
        // first step after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context ctx = getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        // The side and bottom padding keep the cards off the screen edges, since the window itself
        // is made full width below.
        root.setPadding(dp(10), 0, dp(10), dp(10));

        LinearLayout top = new LinearLayout(ctx);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setBackground(roundBg());
        TextView tvMsg = new TextView(ctx);
        tvMsg.setText(msg);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvMsg.setTextColor(Color.parseColor("#8F8F8F"));
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(dp(16), dp(14), dp(16), dp(14));
        top.addView(tvMsg);
        View line = new View(ctx);
        line.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // The divider is 1 pixel high rather than 1 dp, so it stays a hairline at any density.
        top.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        btnConfirm = button(ctx, "确定", Color.parseColor("#FD4A2E"));
        top.addView(btnConfirm);
        root.addView(top);

        btnCancel = button(ctx, "取消", Color.parseColor("#037BFF"));
        btnCancel.setBackground(roundBg());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        root.addView(btnCancel, lp);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the rounded corners and the gap between the
            // cards show the screen behind them.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A full-width window with the root padding acting as margin gives the edge-to-edge
            // bottom sheet look.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        setCanceledOnTouchOutside(true);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the stored fields, and the dialog closes
        // after the listener returns, whichever button was pressed.
        if (v == btnConfirm) {
            if (okListener != null) {
                okListener.onClick(v);
            }
        } else if (v == btnCancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
        dismiss();
    }

    /**
     * Shared styling for both buttons; only the text and the color differ.
     */
    private TextView button(Context ctx, String text, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(13), 0, dp(13));
        return tv;
    }

    /**
     * Each call builds a new drawable, so the two cards don't share one background instance and
     * its state.
     */
    private GradientDrawable roundBg() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        return bg;
    }

    /**
     * Converts dp to pixels with the dialog context's density; for example, 10 dp at density 2 is
     * 20 px.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
    }
}
