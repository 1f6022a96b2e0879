// Stand-in for SVProgressHUD (com.bigkoo:svprogresshud): a Dialog with a ProgressBar or a status
// mark and a label. The error/info/success forms close themselves after a short while.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * This stub shows the HUD in a Dialog and draws its status marks as text characters. The library
 * adds its HUD view to the activity's content view and draws the marks from its own image
 * resources.
 */
public class SVProgressHUD {
    private static final long AUTO_DISMISS_MS = 1500;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private Dialog dialog;
    private ProgressBar progress;
    private TextView mark;
    private TextView label;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String status) {
        show(null, status, false);
    }

    public void showErrorWithStatus(String status) {
        show("\u2715", status, true);
    }

    public void showInfoWithStatus(String status) {
        show("i", status, true);
    }

    public void showSuccessWithStatus(String status) {
        show("\u2713", status, true);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void show(String markText, String status, boolean autoDismiss) {
        if (dialog == null) {
            build();
        }
        progress.setVisibility(markText == null ? View.VISIBLE : View.GONE);
        mark.setVisibility(markText == null ? View.GONE : View.VISIBLE);
        mark.setText(markText);
        label.setText(status);
        handler.removeCallbacks(dismissTask);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        if (autoDismiss) {
            handler.postDelayed(dismissTask, AUTO_DISMISS_MS);
        }
    }

    private void build() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int pad = (int) (20 * d);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E0FFFFFF"));
        bg.setCornerRadius(10 * d);
        panel.setBackground(bg);
        progress = new ProgressBar(context);
        panel.addView(progress);
        mark = new TextView(context);
        mark.setTextSize(32);
        mark.setTextColor(Color.DKGRAY);
        mark.setGravity(Gravity.CENTER);
        panel.addView(mark);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setPadding(0, (int) (8 * d), 0, 0);
        panel.addView(label);
        dialog.setContentView(panel);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setDimAmount(0f);
        }
    }
}
