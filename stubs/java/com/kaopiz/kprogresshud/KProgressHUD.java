// Stand-in for KProgressHUD (com.kaopiz:kprogresshud): a Dialog with a spinning ProgressBar and a
// label on a rounded dark panel.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its dialog on the first show() and re-applies the stored details text, cancel flag and
 * dim amount on every show(), so setters work whether called before or after it. The details text
 * fills the single label under the spinner, whereas the library shows it as a second line beneath
 * a separate main label.
 */
public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private TextView label;
    private String detailsLabel;
    private boolean cancellable;
    private float dimAmount = 0f;
    private int animationSpeed = 1;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public KProgressHUD setStyle(Style style) {
        return this; // only the indeterminate spinner exists
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        if (label != null) {
            label.setText(detailsLabel);
            label.setVisibility(TextUtils.isEmpty(detailsLabel) ? TextView.GONE : TextView.VISIBLE);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) dialog.setCancelable(cancellable);
        return this;
    }

    /** Kept for the spinner's speed; the platform spinner runs at its own pace. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animationSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        if (dialog != null && dialog.getWindow() != null) dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float d = context.getResources().getDisplayMetrics().density;
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            int pad = (int) (20 * d);
            panel.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#B0000000"));
            bg.setCornerRadius(10 * d);
            panel.setBackground(bg);
            panel.addView(new ProgressBar(context));
            label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setPadding(0, (int) (8 * d), 0, 0);
            panel.addView(label);
            dialog.setContentView(panel);
            Window w = dialog.getWindow();
            if (w != null) {
                w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        setDetailsLabel(detailsLabel);
        setCancellable(cancellable);
        setDimAmount(dimAmount);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
