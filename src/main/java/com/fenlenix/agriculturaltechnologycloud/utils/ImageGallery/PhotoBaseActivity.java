package com.fenlenix.agriculturaltechnologycloud.utils.ImageGallery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Base of the full-screen photo screens: reads the intent extras (closing the screen when they are
 * unusable), sets up the window, sets the layout and then calls initViews and initData.
 */
public abstract class PhotoBaseActivity extends AppCompatActivity {

    private RequestManager imageLoader;

    protected abstract int getLayoutResId();

    /** Returns false when the extras cannot be shown; the screen then closes. */
    protected boolean readIntentExtras(Bundle extras) {
        return true;
    }

    protected void setupWindow() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null || !readIntentExtras(extras)) {
            finish();
            return;
        }
        setupWindow();
        setContentView(getLayoutResId());
        initViews();
        initData();
    }

    /** Glide request manager bound to this activity's lifecycle. */
    public synchronized RequestManager getImageLoader() {
        if (imageLoader == null) {
            imageLoader = Glide.with(this);
        }
        return imageLoader;
    }
}
