/*
 * Shows one image in a zoomable PhotoView, with its source taken from the "image_path" and "flag"
 * extras. onCreate binds the views, reads the extras, and then initView chooses how Glide loads
 * the image: as an app resource, a full web address, a path on the upload server, or a local file.
 * The back arrow closes the activity.
 */
package com.galvetro.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galvetro.R;
import com.galvetro.activity.base.BaseActivity;
import com.galvetro.util.toast.ToastUtil;
import com.galvetro.view.photo.PhotoView;

import java.io.File;

public class PhotoScanActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private String image_path;
    private String flag = "";
    /**
     * BindView
     */
    @BindView(R.id.img_title_back)
    ImageView imgTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.banner_image_watching)
    PhotoView bannerImageWatching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_scan);
        ButterKnife.bind(this);
        mContext = this;
        getIntentValue();
        initView();
    }

    private void initView() {
        tvTitleContent.setText(R.string.photo_watch);
        imgTitleBack.setOnClickListener(this);
        // With a null or empty path, only a toast is shown and the view is left without an image.
        if (TextUtils.isEmpty(image_path)) {
            ToastUtil.showMessage(mContext, "暂无此图片");
        } else {
            // With flag "app_res", image_path must hold a resource id written as decimal digits,
            // which Integer.valueOf turns into the number Glide loads.
            if (TextUtils.equals("app_res", flag)) {
                Glide.with(mContext).load(Integer.valueOf(image_path)).into(bannerImageWatching);
            } else {
                // The "http" prefix also covers https addresses. A path starting with
                // "uploadFiles" is taken as relative to the fixed upload server base. Anything
                // else is treated as a local file, and a toast is shown if that file does not
                // exist.
                if (image_path.startsWith("http")) {
                    Glide.with(mContext).load(image_path).into(bannerImageWatching);
                } else if (image_path.startsWith("uploadFiles")) {
                    Glide.with(mContext).load("http://upload.example/NJ_Upload/" + image_path).into(bannerImageWatching);
                } else {
                    File file = new File(image_path);
                    if (file.exists()) {
                        Glide.with(mContext).load(file).into(bannerImageWatching);
                    } else {
                        ToastUtil.showMessage(mContext, "图片已丢失");
                    }
                }
            }
        }
    }


    private void getIntentValue() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                image_path = bundle.getString("image_path");
                // flag becomes null when the extra is absent, and TextUtils.equals in initView
                // handles that.
                flag = bundle.getString("flag");
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_back) {
            this.finish();
        }
    }
}
