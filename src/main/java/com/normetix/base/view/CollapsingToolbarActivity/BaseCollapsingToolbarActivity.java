/*
 * Animates an avatar and a title between their expanded header positions and their positions in a
 * collapsed toolbar. The motion follows the app bar's collapse fraction, from 0 when fully
 * expanded to 1 when fully collapsed. resetPoints captures the on-screen coordinates of both
 * endpoints after first clearing any translation, so it measures the untranslated layout.
 * translationView then interpolates position and size linearly from those points. Measurement is
 * redone whenever the window gains focus and after updateToolbarInfo changes the header.
 */
package com.normetix.base.view.CollapsingToolbarActivity;

import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.Space;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetix.base.view.BaseActivity;
import com.normetix.common.utils.UIUtil;

import jp.wasabeef.blurry.Blurry;

public abstract class BaseCollapsingToolbarActivity<B extends ViewDataBinding> extends BaseActivity<B> {
    private static final float COLLAPSED_AVATAR_SIZE_DP = 32;
    private AppBarStateChangeListener appBarStateChangeListener;
    private float titleTextSize;

    /**
     * Screen coordinates as [x, y], filled by resetPoints and read by translationView. They stay
     * zero until the first measurement.
     */
    private int[] avatarPoint = new int[2];
    private int[] spacePoint = new int[2];
    private int[] toolbarTextPoint = new int[2];
    private int[] titleTextViewPoint = new int[2];

    @Override
    protected void onCreateSubView(Bundle savedInstanceState) {
        // Captured once as the expanded title size in pixels, and restored by clearAnim.
        titleTextSize = getTitleTextSize();
        setupToolbar();
        initAppBarStateChangeListener();
    }

    protected abstract Toolbar toolBar();

    protected abstract ImageView imgBlur();

    protected abstract View avatarView();

    protected abstract Space toolbarIconSpace();

    protected abstract TextView toolbarTextView();

    protected abstract TextView titleTextView();

    protected abstract AppBarLayout appBarLayout();

    protected abstract float getTitleTextSize();

    protected abstract float expandAvatarSizeDP();

    private void setupToolbar() {
        this.setSupportActionBar(toolBar());
        if (getSupportActionBar() != null) {
            //去掉标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            //添加返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initAppBarStateChangeListener() {
        // Only the offset callback drives the animation, so state changes are ignored.
        appBarStateChangeListener = new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }

            @Override
            public void onOffsetChanged(State state, float offsetPercent) {
                translationView(offsetPercent);
            }
        };
        appBarLayout().addOnOffsetChangedListener(appBarStateChangeListener);
    }

    private void translationView(float offsetPercent) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) avatarView().getLayoutParams();

        // For example, an avatar at x=200 with leftMargin 16 and the space at x=56 gives, at
        // offset 0.5, translationX = -(200-16-56)*0.5 = -64.
        float newTranslationX = -(avatarPoint[0] - params.leftMargin - spacePoint[0]) * offsetPercent;
        float newTranslationY = -(avatarPoint[1] - spacePoint[1]) * offsetPercent;

        float newTranslationTitleX = -(titleTextViewPoint[0] - toolbarTextPoint[0]) * offsetPercent;
        float newTranslationTitleY = -(titleTextViewPoint[1] - toolbarTextPoint[1]) * offsetPercent;

        // With a 64dp expanded size, offset 0.5 gives 64-(64-32)*0.5 = 48dp, converted to pixels.
        int newSize = UIUtil.dip2pixel(this, expandAvatarSizeDP() - (expandAvatarSizeDP() - COLLAPSED_AVATAR_SIZE_DP) * offsetPercent);

        // Interpolates in pixels from the expanded size toward the toolbar text view's current
        // size.
        float newSizeTitle = titleTextSize - (titleTextSize - toolbarTextView().getTextSize()) * offsetPercent;

        avatarView().getLayoutParams().width = newSize;
        avatarView().getLayoutParams().height = newSize;

        avatarView().setTranslationX(newTranslationX);
        avatarView().setTranslationY(newTranslationY);

        titleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, newSizeTitle);
        titleTextView().setTranslationX(newTranslationTitleX);
        titleTextView().setTranslationY(newTranslationTitleY);
    }

    protected void updateToolbarInfo(Bitmap bitmap, String title) {
        Blurry.with(BaseCollapsingToolbarActivity.this)
                .from(bitmap)
                .into(imgBlur());

        titleTextView().setText(title);

        // Deferring to the main looper re-measures after the new title and blurred image have been
        // applied.
        new Handler(Looper.getMainLooper()).post(() -> resetPoints());
    }

    private void clearAnim() {
        // Translations must be zero before measuring, or getLocationOnScreen would report animated
        // positions.
        avatarView().setTranslationX(0);
        avatarView().setTranslationY(0);

        titleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView().setTranslationX(0);
        titleTextView().setTranslationY(0);
    }

    private void resetPoints() {
        clearAnim();
        int expandedAvatarSize = UIUtil.dip2pixel(this, expandAvatarSizeDP());
        avatarView().getLocationOnScreen(avatarPoint);
        // Shifts x as if the avatar had its expanded width. For example, an expanded size of 128px
        // and a current width of 96px moves x left by 16.
        avatarPoint[0] -= (expandedAvatarSize - avatarView().getWidth()) / 2;
        toolbarIconSpace().getLocationOnScreen(spacePoint);
        toolbarTextView().getLocationOnScreen(toolbarTextPoint);
        // Offsets the title's collapsed target 16dp to the right of the toolbar text view's left
        // edge.
        toolbarTextPoint[0] += UIUtil.dip2pixel(this, 16);
        // The title is read in a post, then the current collapse offset is reapplied so the views
        // match the app bar's present state.
        titleTextView().post(() -> {
            titleTextView().getLocationOnScreen(titleTextViewPoint);
            translationView(appBarStateChangeListener.getCurrentOffset());
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gain is used as a point where layout is complete and screen positions are valid.
        if (hasFocus) {
            resetPoints();
        }
    }
}
