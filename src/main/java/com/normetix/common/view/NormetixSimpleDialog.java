/*
 * Builds and shows a confirm dialog from a shared layout, with an optional cancel button and two
 * looks selected by a style constant. getDefault lazily creates one shared instance. That instance
 * keeps no state, so each show call inflates a fresh view and creates a new Dialog. A button tap
 * dismisses the dialog and then reports to the given listener.
 */
package com.normetix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.normetix.common.R;

public class NormetixSimpleDialog {
    public static final int STYLE_WECHAT = 0;
    public static final int STYLE_NORMETIX = 1;
    private static NormetixSimpleDialog tool;

    public static NormetixSimpleDialog getDefault() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check stops two threads that both passed the first check from each creating an
        // instance.
        if (tool == null) {
            synchronized (NormetixSimpleDialog.class) {
                if (tool == null) {
                    tool = new NormetixSimpleDialog();
                }
            }
        }
        return tool;
    }

    public void show(Context context, CharSequence content,
                     Boolean showCancel,
                     OnDiaglogActionListener listener) {
        // The short form always uses STYLE_WECHAT.
        this.show(context, content, showCancel, STYLE_WECHAT, listener);
    }

    public void show(Context context,
                     CharSequence content,
                     Boolean showCancel,
                     int style,
                     OnDiaglogActionListener listener) {
        // Inflated with no parent because the view is placed on the dialog's window afterwards.
        View dialogView = LayoutInflater
                .from(context)
                .inflate(R.layout.view_simple_text_dialog, null);
        TextView txtCancel = dialogView.findViewById(R.id.txt_cancel);
        TextView txtConfirm = dialogView.findViewById(R.id.txt_confirm);
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        View divider = dialogView.findViewById(R.id.view_divider);
        txtContent.setText(content);
        // showCancel is unboxed and must not be null; hiding the cancel button hides the divider
        // along with it.
        txtCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        divider.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Any style value other than STYLE_NORMETIX keeps the layout's own colors and text sizes.
        if (style == STYLE_NORMETIX) {
            txtCancel.setBackgroundColor(context.getResources().getColor(R.color.normetix_dialog_cancel_button_bg_color));
            txtCancel.setTextColor(context.getResources().getColor(R.color.normetix_dialog_text_color_cancel));
            txtConfirm.setBackgroundColor(context.getResources().getColor(R.color.normetix_colorPrimary));
            txtConfirm.setTextColor(context.getResources().getColor(R.color.normetix_text_color_button_light));
            // setTextSize with one argument uses scaled pixels, so 18 follows the user's font
            // scale setting.
            txtContent.setTextSize(18);
            txtConfirm.setTextSize(18);
            txtCancel.setTextSize(18);
        }
        Dialog dialog = new Dialog(context, R.style.NormetixCommonDialog);
        dialog.show();
        dialog.getWindow().setContentView(dialogView);

        // With a null listener no click handlers are attached, so neither button closes the
        // dialog; it can then close only through the Dialog's own cancel handling, such as the
        // back key.
        if (listener != null) {
            txtConfirm.setOnClickListener(view -> {
                dialog.dismiss();
                listener.onConfirm();
            });
            txtCancel.setOnClickListener(view -> {
                dialog.dismiss();
                listener.onCancel();
            });
        }
    }

    /**
     * Each callback runs once per button tap, after the dialog has been dismissed.
     */
    public interface OnDiaglogActionListener {
        void onConfirm();

        void onCancel();
    }
}
