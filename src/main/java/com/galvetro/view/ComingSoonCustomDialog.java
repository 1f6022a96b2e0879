/*
 * Shows a centred dialog with a title and one confirm button. It cannot be cancelled, so back
 * presses and outside touches do not close it. Its views are bound in onCreate, and tapping
 * confirm runs the optional listener before the dialog closes.
 */
package com.galvetro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galvetro.R;

/**
 * 敬请期待提示对话框，不可取消，点击确定后关闭
 */
public class ComingSoonCustomDialog extends Dialog implements View.OnClickListener {
    private String title = "";
    private Context ctx;
    private TextView tvtitle;
    private TextView btnsure;
    private View.OnClickListener okListener;

    public ComingSoonCustomDialog(Context ctx, String title) {
        super(ctx, R.style.CustomDialog);
        this.ctx = ctx;
        this.title = title;
    }

    public ComingSoonCustomDialog(Context ctx, String title, View.OnClickListener okListener) {
        super(ctx, R.style.CustomDialog);
        this.ctx = ctx;
        this.title = title;
        // A null listener leaves okListener null, so confirm only closes the dialog.
        if (okListener != null)
            this.okListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.coming_soon_dialog_view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_Anim);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvtitle = findViewById(R.id.tv_title_dialog);
        // An empty or null title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title))
            tvtitle.setText(title);
        btnsure = findViewById(R.id.btn_sure_dialog);
        btnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure_dialog) {
            // The listener runs before dismissal, so the dialog is still showing while it runs.
            if (okListener != null) {
                okListener.onClick(v);
            }
            dismiss();
        }

        dismiss();
    }
}
