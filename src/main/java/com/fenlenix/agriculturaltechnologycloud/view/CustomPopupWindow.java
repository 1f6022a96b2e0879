/*
 * Shows a bottom comment-input popup built from an inflated layout. ButterKnife binds that
 * layout's views into the annotated fields. Clicking the publish button hands the EditText to the
 * registered EditTextCallback, which reads the input; publishing does not clear the text or
 * dismiss the popup. Dismissing always hides the soft keyboard for the EditText first.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.utils.InputMethodHelper;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.answer_editText)
    public EditText answerEditText;
    @BindView(R.id.btn_publish_comment)
    TextView btnPublishComment;

    private Context context;
    @BindView(R.id.input_comment_container)
    LinearLayout inputCommentContainer;
    View contentView;
    private EditTextCallback callback;
    @BindView(R.id.isvisable)
    ImageView isvisable;

    public CustomPopupWindow(Context context) {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.bottom_edittext,null,false);
        // Fills the @BindView fields, which stay null until this runs, so it must come before
        // btnPublishComment is used. The fields are not private so the binding class can assign
        // them.
        ButterKnife.bind(this,contentView);
        btnPublishComment.setOnClickListener(this);
        setContentView(contentView);
        // Full width, height of the content.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside the popup can receive keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setOnTouchListener(new TouchDismissListener(this, context));

    }


    public final void setCallback(EditTextCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, a click on the publish button does nothing.
        if (callback!=null){
            callback.onEditTextReady(answerEditText);

        }

    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the EditText is still attached, and only then is the window
        // removed.
        InputMethodHelper.getInstance(context).hideKeyboard(answerEditText);
        super.dismiss();
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

    }
}
