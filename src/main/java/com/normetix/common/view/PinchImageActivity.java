package com.normetix.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen picture: pinch or double-tap to zoom, drag to pan, tap to close. The picture grows
 * out of the bounds of the thumbnail that was tapped.
 */
public class PinchImageActivity extends Activity {
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_RECT = "extra_rect";
    private static final String EXTRA_SCALE_TYPE = "extra_scale_type";

    public static void startActivity(Context context, String url, Rect fromRect, ImageView.ScaleType scaleType) {
        Intent intent = new Intent(context, PinchImageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_RECT, fromRect);
        intent.putExtra(EXTRA_SCALE_TYPE, scaleType == null ? ImageView.ScaleType.FIT_CENTER.name() : scaleType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        PinchImageView imageView = new PinchImageView(this);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        Intent intent = getIntent();
        Rect fromRect = intent.getParcelableExtra(EXTRA_RECT);
        imageView.setOnSingleTap(this::finish);
        Glide.with(this).load(intent.getStringExtra(EXTRA_URL)).into(imageView);
        if (fromRect != null && !fromRect.isEmpty()) {
            // Start scaled down over the thumbnail, then grow to full screen.
            root.post(() -> {
                if (root.getWidth() == 0 || root.getHeight() == 0) {
                    return;
                }
                imageView.setPivotX(0);
                imageView.setPivotY(0);
                imageView.setScaleX(fromRect.width() / (float) root.getWidth());
                imageView.setScaleY(fromRect.height() / (float) root.getHeight());
                imageView.setTranslationX(fromRect.left);
                imageView.setTranslationY(fromRect.top);
                imageView.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(250).start();
            });
        }
    }

    /**
     * ImageView whose picture is fitted to the view and can be zoomed (1x to 4x) and panned.
     */
    static class PinchImageView extends ImageView {
        private static final float MAX_SCALE = 4f;
        private final Matrix baseMatrix = new Matrix();
        private final Matrix userMatrix = new Matrix();
        private final Matrix drawMatrix = new Matrix();
        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private Runnable onSingleTap;

        PinchImageView(Context context) {
            super(context);
            setScaleType(ScaleType.MATRIX);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (onSingleTap != null) {
                        onSingleTap.run();
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (currentScale() > 1.01f) {
                        userMatrix.reset();
                        applyMatrix();
                    } else {
                        zoomBy(2f, e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
            });
        }

        void setOnSingleTap(Runnable onSingleTap) {
            this.onSingleTap = onSingleTap;
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            userMatrix.reset();
            fitToView();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            fitToView();
        }

        private void fitToView() {
            Drawable drawable = getDrawable();
            if (drawable == null || getWidth() == 0 || getHeight() == 0
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                return;
            }
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            applyMatrix();
        }

        private float currentScale() {
            float[] values = new float[9];
            userMatrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        private void zoomBy(float factor, float focusX, float focusY) {
            float target = Math.max(1f, Math.min(MAX_SCALE, currentScale() * factor));
            float applied = target / currentScale();
            userMatrix.postScale(applied, applied, focusX, focusY);
            applyMatrix();
        }

        private void applyMatrix() {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            Drawable drawable = getDrawable();
            if (drawable != null) {
                // Keep the picture on screen: centred when smaller than the view, edge to edge
                // otherwise.
                RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawMatrix.mapRect(rect);
                float dx = 0;
                float dy = 0;
                if (rect.width() <= getWidth()) {
                    dx = (getWidth() - rect.width()) / 2 - rect.left;
                } else if (rect.left > 0) {
                    dx = -rect.left;
                } else if (rect.right < getWidth()) {
                    dx = getWidth() - rect.right;
                }
                if (rect.height() <= getHeight()) {
                    dy = (getHeight() - rect.height()) / 2 - rect.top;
                } else if (rect.top > 0) {
                    dy = -rect.top;
                } else if (rect.bottom < getHeight()) {
                    dy = getHeight() - rect.bottom;
                }
                userMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
            setImageMatrix(drawMatrix);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                gestureDetector.onTouchEvent(event);
            }
            return true;
        }
    }
}
