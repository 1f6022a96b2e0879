// Stand-in for SuperDialog (com.mylhyl:superDialog): Builder.build() shows a list dialog of the
// items with a negative button under them.
package com.mylhyl.superdialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.List;

/**
 * Builds a platform AlertDialog where the library uses a DialogFragment. Items show as their
 * String.valueOf text, and the negative listener receives that dialog's negative button.
 */
public class SuperDialog {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    private SuperDialog() {
    }

    public static class Builder {
        private final FragmentActivity activity;
        private boolean canceledOnTouchOutside = true;
        private CharSequence[] items;
        private OnItemClickListener itemListener;
        private String negativeText;
        private OnClickNegativeListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setItems(List<?> items, OnItemClickListener listener) {
            this.items = new CharSequence[items.size()];
            for (int i = 0; i < items.size(); i++) {
                this.items[i] = String.valueOf(items.get(i));
            }
            this.itemListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** Creates and shows the dialog. */
        public AlertDialog build() {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            if (items != null) {
                b.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemListener != null) {
                            itemListener.onItemClick(which);
                        }
                    }
                });
            }
            if (negativeText != null) {
                b.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeListener != null) {
                            negativeListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                });
            }
            AlertDialog dialog = b.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }
    }
}
