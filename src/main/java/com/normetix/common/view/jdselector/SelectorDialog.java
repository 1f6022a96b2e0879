/*
 * Shows a Selector's view in a title-less dialog that spans the screen width and sits at the
 * bottom. Construct it first, then call init, which detaches the view from any earlier parent,
 * sets it as content and sizes the window.
 */
package com.normetix.common.view.jdselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Bottom sheet dialog that shows a Selector.
 */
public class SelectorDialog extends Dialog {

    public SelectorDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is set, so this runs in the
        // constructor ahead of init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void init(Context context, Selector selector) {
        // A view may have only one parent; setContentView throws if the selector's view is still
        // attached elsewhere, such as in an earlier dialog.
        if (selector.getView().getParent() instanceof ViewGroup) {
            ((ViewGroup) selector.getView().getParent()).removeView(selector.getView());
        }
        setContentView(selector.getView());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
