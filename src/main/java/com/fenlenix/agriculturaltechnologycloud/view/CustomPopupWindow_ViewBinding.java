/*
 * ButterKnife binding for CustomPopupWindow. The constructor looks up four views by id in source
 * and stores them in the target's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the popup layout
 * must contain all four ids.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class CustomPopupWindow_ViewBinding<T extends CustomPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public CustomPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        target.isvisable = Utils.findRequiredViewAsType(source, R.id.isvisable, "field 'isvisable'", ImageView.class);
        target.answerEditText = Utils.findRequiredViewAsType(source, R.id.answer_editText, "field 'answerEditText'", EditText.class);
        target.btnPublishComment = Utils.findRequiredViewAsType(source, R.id.btn_publish_comment, "field 'btnPublishComment'", TextView.class);
        target.inputCommentContainer = Utils.findRequiredViewAsType(source, R.id.input_comment_container, "field 'inputCommentContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.isvisable = null;
        target.answerEditText = null;
        target.btnPublishComment = null;
        target.inputCommentContainer = null;

        // Clearing target makes this binding single-use.
        this.target = null;
    }
}
