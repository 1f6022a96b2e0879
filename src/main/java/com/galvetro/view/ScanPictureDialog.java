/*
 * Shows an image resource in a centered dialog sized to 70% of the display in each direction; back
 * and outside touches are disabled, so only its close button ends it.
 */
package com.galvetro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvetro.R;
import com.galvetro.view.photo.PhotoView;

public class ScanPictureDialog extends Dialog implements View.OnClickListener{
    private Context ctx;
    private ImageView btnClose;
    private PhotoView imageView;
    private int imageRes;

    /**
     * onCreate runs on first show, after the constructor has set ctx and imageRes, which it
     * depends on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.picture_dialog_view);
        android.view.WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: a 1080 by 1920 display gives a 756 by 1344 window, with both values truncated.
        lp.width = (int) (display.getWidth() * 0.7);
        lp.height = (int) (display.getHeight() * 0.7);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialog_Anim);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        imageView = findViewById(R.id.banner_image_watching);
        // Glide loads the resource id into the PhotoView; imageRes is fixed at construction and is
        // not changed afterwards.
        Glide.with(ctx).load(imageRes).into(imageView);
    }

    public ScanPictureDialog(Context context, int ImageRes) {
        super(context, R.style.CustomDialog);
        ctx = context;
        this.imageRes = ImageRes;
    }

    /**
     * Any click that reaches this listener dismisses the dialog; only the close button is
     * registered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_close:
                dismiss();
                break;
        }
        dismiss();
    }
}
