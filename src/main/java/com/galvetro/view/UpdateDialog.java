/*
 * Wraps a Dialog that shows update text and one confirm area, set up through chained calls.
 * builder() inflates the layout, finds the views and creates the dialog. It has to run before
 * setUpdateContent, setButtonListener, show or getDialog, which all use what it creates.
 */
package com.galvetro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvetro.R;

public class UpdateDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg,lLayout_sure;
    private Display display;

    private TextView mTv_update;

    public UpdateDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public UpdateDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_dialog_update, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.ll_update_bg);
        lLayout_sure = view.findViewById(R.id.dialog_sure);
        mTv_update= view.findViewById(R.id.updataversion_msg);//  更新内容
        // 定义Dialog布局和参数
        dialog = new Dialog(context,R.style.CustomDialog);
        // The background layout is then set to 80% of the display width, e.g. 864 px on a 1080 px
        // display, with its height wrapping the content.
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg
                .setLayoutParams(new FrameLayout.LayoutParams(
                        (int) (display.getWidth() * 0.80), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public void setUpdateContent(String updatecontent){
        mTv_update.setText(updatecontent);
    }

    public void show() {
        dialog.show();
    }

    /**
     * A click on the sure area runs the caller's listener first and then dismisses the dialog;
     * calling this again replaces the earlier handler.
     */
    public UpdateDialog setButtonListener(final View.OnClickListener listener) {
        lLayout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Gives callers the underlying Dialog, which is null until builder() has run.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
