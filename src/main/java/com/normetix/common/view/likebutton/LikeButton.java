/*
 * Draws a liked or not-liked icon that fills the frame, and hands taps to an OnLikeListener
 * without changing any state itself. The owner reports the outcome through setLiked, which swaps
 * the icon and calls liked or unLiked only when the value actually changes. performAnimation is a
 * separate visual pop that the owner starts when it wants one.
 */
package com.normetix.common.view.likebutton;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.normetix.common.R;

/**
 * Like icon. A tap is reported through onItemClick; the liked state changes only through
 * setLiked, so it always follows the server's answer.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView icon;
    private boolean liked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // liked starts false, so the not-liked icon shows until setLiked(true) is called.
        updateIcon();
        setOnClickListener(this);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(Boolean liked) {
        // A null counts as not liked.
        boolean value = liked != null && liked;
        // An unchanged value returns early, so listeners never hear the same state twice;
        // setLiked(true) on a liked button does nothing.
        if (this.liked == value) {
            return;
        }
        this.liked = value;
        updateIcon();
        if (likeListener != null) {
            if (value) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * A short pop of the icon.
     */
    public void performAnimation() {
        // Scale is reset to 1 first. Both axes then run from 0.6 to 1 over 300 ms under an
        // overshoot tension of 3, so the icon briefly swells past full size before it settles.
        icon.animate().cancel();
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(icon, View.SCALE_X, 0.6f, 1f),
                ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0.6f, 1f));
        set.setDuration(300);
        set.setInterpolator(new OvershootInterpolator(3f));
        set.start();
    }

    private void updateIcon() {
        icon.setImageResource(liked ? R.drawable.dianzan_ok_icon : R.drawable.dianzan_icon);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing.
        if (likeListener != null) {
            likeListener.onItemClick();
        }
    }
}
