/*
 * Shows a modal message dialog with an optional title and a confirm button; the button runs the
 * caller's listener, if one was given, and then closes the dialog.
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

public class PointGetCustomDialog extends Dialog implements View.OnClickListener{

    private String title = "";
    private TextView btnsure,tvtitle;
    private Context ctx;
    private View.OnClickListener okListener;

    /**
     * Without a listener, the confirm button only closes the dialog.
     */
    public PointGetCustomDialog(Context context, String title) {
        super(context, R.style.CustomDialog);
        ctx = context;
        this.title = title;
    }
    public PointGetCustomDialog(Context context, String title,View.OnClickListener okListener) {
        super(context, R.style.CustomDialog);
        ctx= context;
        this.title = title;
        if(okListener != null){
            this.okListener = okListener;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request comes before setContentView, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.point_get_dialog_view);

        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialog_Anim);

        // Neither the back key nor an outside touch can close it, so the confirm button is the
        // only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvtitle = findViewById(R.id.tv_title_dialog);
        // An empty or null title leaves the layout's default title text in place.
        if(!TextUtils.isEmpty(title)){
            tvtitle.setText(title);
        }
        btnsure = findViewById(R.id.btn_sure_dialog);
        btnsure.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sure_dialog:
                if(okListener!=null)
                {
                    // The listener runs before dismiss, while the dialog is still showing.
                    okListener.onClick(view);
                }
                dismiss();
                break;
        }
        dismiss();
    }
}
