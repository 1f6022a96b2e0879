// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper): dragging an
// activity's content to the right (from the left edge only, if asked) slides it away; released past the
// threshold it leaves the screen and the Delegate is told to finish, otherwise it slides back.
// WeChat style (the previous activity moving along) and the navigation-bar overlap setting are accepted
// but not drawn: this layer only moves the activity's own content.
package cn.bingoogolapple.swipebacklayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity mActivity;
    private final Delegate mDelegate;
    private SwipeBackLayout mLayout;
    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    private float mSwipeBackThreshold = 0.3f;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        // The content view is set after this constructor (in onCreate); wrap it once onCreate has run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                install();
            }
        });
    }

    private void install() {
        if (mLayout != null || mActivity.isFinishing() || mActivity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mLayout = new SwipeBackLayout(mActivity, content);
        decor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    /** Fraction of the width (0..1) the content must be dragged past to leave on release. */
    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        if (threshold >= 0 && threshold <= 1) {
            mSwipeBackThreshold = threshold;
        }
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    public boolean isSliding() {
        return mLayout != null && mLayout.isSliding();
    }

    /** Leaves by the back key or a back button: closes the soft keyboard and finishes. */
    public void backward() {
        hideKeyboard();
        mActivity.finish();
        // The library plays its own backward enter and exit animations at this point; this stub
        // plays no enter animation and uses the platform's slide_out_right for the exit.
        mActivity.overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    /** Finishes after a completed swipe; the content has already slid off, so no exit animation. */
    public void swipeBackward() {
        hideKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private void hideKeyboard() {
        View focus = mActivity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private class SwipeBackLayout extends FrameLayout {
        private final View mContent;
        private final int mTouchSlop;
        private final int mEdgeSize;
        private final int mShadowWidth;
        private final int mMinFlingVelocity;
        private final Paint mShadowPaint = new Paint();
        private VelocityTracker mVelocityTracker;
        private float mDownX;
        private float mDownY;
        private boolean mDragging;
        private boolean mSettling;

        SwipeBackLayout(Context context, View content) {
            super(context);
            mContent = content;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ViewConfiguration vc = ViewConfiguration.get(context);
            mTouchSlop = vc.getScaledTouchSlop();
            mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 8;
            mEdgeSize = dp(24);
            mShadowWidth = dp(14);
            setWillNotDraw(false);
        }

        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
        }

        boolean isSliding() {
            return mDragging || mSettling;
        }

        private boolean canSwipe() {
            return mSwipeBackEnable && mDelegate.isSupportSwipeBack() && !mSettling;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!canSwipe()) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mIsOnlyTrackingLeftEdge && mDownX > mEdgeSize) {
                        return false;
                    }
                    float dx = ev.getX() - mDownX;
                    float dy = Math.abs(ev.getY() - mDownY);
                    if (dx > mTouchSlop && dx > dy * 2) {
                        mDragging = true;
                        obtainTracker().addMovement(ev);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        private VelocityTracker obtainTracker() {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            return mVelocityTracker;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!mDragging) {
                // Touches that reach this layer un-handled may start a drag from here too.
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    return canSwipe() && (!mIsOnlyTrackingLeftEdge || mDownX <= mEdgeSize);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canSwipe() && ev.getX() - mDownX > mTouchSlop) {
                    mDragging = true;
                } else {
                    return false;
                }
            }
            obtainTracker().addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    slideTo(Math.max(0, ev.getX() - mDownX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    mDragging = false;
                    boolean leave = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (mContent.getTranslationX() >= getWidth() * mSwipeBackThreshold || velocity > mMinFlingVelocity);
                    settle(leave);
                    return true;
                default:
                    return true;
            }
        }

        private void slideTo(float x) {
            mContent.setTranslationX(x);
            invalidate();
            if (getWidth() > 0) {
                mDelegate.onSwipeBackLayoutSlide(x / getWidth());
            }
        }

        private void settle(final boolean leave) {
            mSettling = true;
            ValueAnimator animator = ValueAnimator.ofFloat(mContent.getTranslationX(), leave ? getWidth() : 0);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    slideTo((Float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSettling = false;
                    if (leave) {
                        mDelegate.onSwipeBackLayoutExecuted();
                    } else {
                        mDelegate.onSwipeBackLayoutCancel();
                    }
                }
            });
            animator.start();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float x = mContent.getTranslationX();
            if (!mIsNeedShowShadow || x <= 0) {
                return;
            }
            float progress = getWidth() > 0 ? x / getWidth() : 0;
            int alpha = mIsShadowAlphaGradient ? (int) (0x66 * (1 - progress)) : 0x66;
            mShadowPaint.setShader(new LinearGradient(x - mShadowWidth, 0, x, 0, 0x00000000, alpha << 24, Shader.TileMode.CLAMP));
            canvas.drawRect(x - mShadowWidth, 0, x, getHeight(), mShadowPaint);
        }
    }
}
