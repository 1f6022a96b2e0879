/*
 * Shows a full-screen previewer that pages through an array of image URLs passed by intent, with a
 * "current/total" counter and an optional save button. The overridden hooks read the extras, make
 * the window translucent and full size, and wire up the views, and initData relies on both the
 * extras and the views. Page changes keep the position field current, so saving always acts on the
 * visible image. Saving requests the original-size file from the image loader, passes the future
 * to SaveImageTask through BackgroundExecutor, and reports the outcome through onSaveResult.
 */
package com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.fenlenix.agriculturaltechnologycloud.R;

import java.io.File;

/**
 * 图片预览
 *
 */
public class ImageGalleryActivity extends PhotoBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    PreviewerViewPager viewPager;
    private TextView indexText;
    private boolean save;
    private Point screenSize;
    /**
     * Index of the visible page. initData clamps it, onPageSelected updates it, and the save click
     * reads it.
     */
    private int position;
    String[] images;
    /**
     * When true, saving wraps the URL in a GlideUrl through buildGlideUrl instead of passing the
     * plain string.
     */
    boolean cookie;

    /**
     * A null or empty array starts nothing. FLAG_ACTIVITY_NEW_TASK lets this be called from a
     * non-Activity context, and launches from here always enable saving and turn the cookie off.
     */
    public static void launch(Context context, String[] images, int position) {
        if (images == null || images.length == 0) {
            return;
        }
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("position", position);
        intent.putExtra("save", true);
        intent.putExtra("cookie", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_image_gallery;
    }

    @Override
    protected final boolean readIntentExtras(Bundle extras) {
        // 接收外传参数
        images = extras.getStringArray("images");
        position = extras.getInt("position", 0);
        save = extras.getBoolean("save", true);
        cookie = extras.getBoolean("cookie", false);
        // Returns false when the extras carry no image array.
        return images != null;
    }

    @Override
    protected final void setupWindow() {
        super.setupWindow();
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        setTitle("");
        viewPager = findViewById(R.id.vp_image);
        indexText = findViewById(R.id.tv_index);
        viewPager.addOnPageChangeListener(this);
        if (save) {
            findViewById(R.id.iv_save).setOnClickListener(this);
        } else {
            findViewById(R.id.iv_save).setVisibility(View.GONE);
        }
    }

    @Override
    protected final void initData() {
        super.initData();
        int imageCount = images.length;
        // An out-of-range start position falls back to the first page; for example, position 5
        // with 3 images becomes 0.
        if (position < 0 || position >= imageCount) {
            position = 0;
        }

        if (imageCount == 1) {
            indexText.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new ImagePagerAdapter(this, (byte) 0));
        viewPager.setCurrentItem(position);
        // Called directly so the counter and the position field are set for the start page without
        // depending on the pager to report it.
        onPageSelected(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_save) {// 点击了保存按钮
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "未找到SD卡", Toast.LENGTH_SHORT).show();
                return;
            }

            Object model = images[position];
            if (cookie) {
                model = buildGlideUrl(images[position]);
            }

            // SIZE_ORIGINAL for both dimensions asks for the full-size file rather than a scaled
            // image. The future and this activity are then handed to SaveImageTask, which
            // BackgroundExecutor runs.
            FutureTarget<File> future = getImageLoader().load(model).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            BackgroundExecutor.execute(new SaveImageTask(this, future));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // The counter is 1-based, so page 0 of 3 displays "1/3".
        indexText.setText(String.format("%s/%s", position + 1, images.length));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The size is computed once and cached for the activity's life, and synchronized keeps
     * concurrent first calls from racing. Below API 13, the deprecated width and height getters
     * are used instead of getSize.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    final synchronized Point getScreenSize() {
        if (screenSize != null) {
            return screenSize;
        }

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            display.getSize(point);
            screenSize = point;
        } else {
            screenSize = new Point(display.getWidth(), display.getHeight());
        }

        return screenSize;
    }

    public static GlideUrl buildGlideUrl(String url) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        return new GlideUrl(url, builder.build());
    }

    /**
     * 图片保存结果：成功时通知媒体库扫描并提示路径
     */
    static void onSaveResult(ImageGalleryActivity activity, boolean success, File file) {
        if (success) {
            // The media scanner broadcast makes the saved file visible to gallery apps, and the
            // toast appends the file path.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
            Toast.makeText(activity, "保存成功".concat(String.valueOf(file)), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
    }

}
