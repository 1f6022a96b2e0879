/*
 * Shows a centred message dialog with a title, a text and one sure button that the user must press
 * to leave it. Both constructors take the title and message, which onCreate puts into the text
 * views. The second constructor also takes a listener, which onClick runs before closing the
 * dialog.
 */
package com.galvetro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galvetro.R;

/**
 * 自定义Dialog
 */
public class SuccessCustomDialog extends Dialog implements android.view.View.OnClickListener {

    private String title = "温馨提示";
    private String msg;
    private TextView btnsure;
    private Context ctx;
    private TextView tvtitle, tvcontent;

    private View.OnClickListener okListener;

    public SuccessCustomDialog(Context context, String title, String msg) {
        super(context, R.style.CustomDialog);
        ctx = context;
        this.title = title;
        this.msg = msg;
    }

    public SuccessCustomDialog(Context context, String title, String msg, View.OnClickListener okListener) {
        super(context, R.style.CustomDialog);
        ctx = context;
        this.title = title;
        this.msg = msg;
        if (okListener != null) {
            this.okListener = okListener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.success_dialog_view);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setWindowAnimations(R.style.dialog_Anim);
        // Neither the back key nor an outside touch closes it, so the sure button is the only way
        // out.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        tvtitle = findViewById(R.id.tv_title_dialog);
        tvcontent = findViewById(R.id.tv_message_dialog);
        tvtitle.setText(title);
        tvcontent.setText(msg);
        btnsure = findViewById(R.id.btn_sure_dialog);
        // Only this button is wired to onClick.
        btnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure_dialog) {
            if (okListener != null) {
                // The caller's listener runs while the dialog is still showing; dismissal follows.
                okListener.onClick(v);
            }
            this.dismiss();
        }
        this.dismiss();
    }

}
