/*
 * Builds an error dialog entirely in code: a centered column holding the message and a single
 * button, with 20 dp of padding.
 */
package com.galvetro.alive.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 直播出错提示框：显示错误信息，只能通过“确定”关闭（点击交给 okListener）
 */
public class ErrorCustomDialog extends Dialog {

    public ErrorCustomDialog(Context context, String errorMsg, final View.OnClickListener okListener) {
        super(context);
        // 20 dp converted to pixels; at density 3 this is 60.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView tvMsg = new TextView(context);
        tvMsg.setText(errorMsg);
        tvMsg.setTextSize(16);
        root.addView(tvMsg);

        Button btnOk = new Button(context);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then calls okListener, so the listener may finish the page
                // or open another dialog; a null listener only closes the dialog.
                dismiss();
                if (okListener != null) {
                    okListener.onClick(v);
                }
            }
        });
        root.addView(btnOk);

        setContentView(root);
        // The back key and outside touches do nothing, so the button is the only way to close the
        // dialog.
        setCancelable(false);
    }
}
