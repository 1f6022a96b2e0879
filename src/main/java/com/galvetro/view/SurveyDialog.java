/*
 * Asks the user to agree or cancel on a centred message dialog and forwards the choice to the
 * matching caller listener. The constructor stores the message and both listeners. onCreate fills
 * in the text, labels the two buttons and routes their clicks to onClick, which calls the listener
 * for the pressed button and then always dismisses.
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
 *
 */
public class SurveyDialog extends Dialog implements View.OnClickListener {

    private String left = "同意";
    private String right = "取消";
    private String msg;
    private TextView btnleft, btnright;
    private Context ctx;
    private TextView tvcontent;
    private View.OnClickListener cancelListener, okListener;

    public SurveyDialog(Context context, String msg, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context, R.style.CustomDialog);
        ctx = context;
        this.msg = msg;
        if (okListener != null) {
            this.okListener = okListener;
        }
        if (cancelListener != null) {
            this.cancelListener = cancelListener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_survey);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setWindowAnimations(R.style.style_dialog_advert);
        this.setCanceledOnTouchOutside(false);
        // The back key closes the dialog without calling either listener; outside touches do not
        // close it.
        this.setCancelable(true);
        tvcontent = findViewById(R.id.message);
        tvcontent.setText(msg);
        btnleft = findViewById(R.id.cancel);
        btnright = findViewById(R.id.confirm);
        // The cancel view gets the text held in right, and the confirm view the text held in left.
        btnleft.setText(right);
        btnright.setText(left);
        btnleft.setOnClickListener(this);
        btnright.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                if (okListener != null) {
                    okListener.onClick(v);
                }
                break;
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
            default:
                break;
        }
        // Reached on every click, so both buttons close the dialog even when their listener is
        // null.
        this.dismiss();
    }
}
