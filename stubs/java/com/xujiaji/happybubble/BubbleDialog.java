// Stand-in for HappyBubble (com.xujiaji.happybubble.BubbleDialog): a dialog whose content sits in a
// BubbleLayout placed next to the clicked view (on the requested side, or on the roomiest allowed
// side when auto positioning), with the bubble's arrow pointing at that view.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

/**
 * Recomputes the side, arrow position and window coordinates on each show(), and on setClickedView
 * while showing; with no clicked view the window keeps its default placement. The window is
 * clamped to the screen only along the side the bubble follows, not across it.
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public enum Auto {
        AROUND, UP_AND_DOWN, LEFT_AND_RIGHT
    }

    private BubbleLayout mBubbleLayout;
    private View mAddView;
    private View mClickedView;
    private Position mPosition = Position.TOP;
    private Auto mAuto;
    private boolean mCalBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dim is cleared for good here, where the library dims by default and clears it
            // only through its transparent-background option.
            window.setDimAmount(0f);
        }
        setCanceledOnTouchOutside(true);
        mBubbleLayout = new BubbleLayout(context);
    }

    /** true: the window's y origin is below the status bar, so screen positions are shifted up by its height. */
    public BubbleDialog calBar(boolean cal) {
        mCalBar = cal;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        detach(view);
        mAddView = view;
        mBubbleLayout.removeAllViews();
        mBubbleLayout.addView(view);
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        mClickedView = view;
        if (isShowing()) {
            place();
        }
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        mPosition = position;
        return this;
    }

    public BubbleDialog autoPosition(Auto auto) {
        mAuto = auto;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout bubbleLayout) {
        if (mAddView != null) {
            detach(mAddView);
            bubbleLayout.addView(mAddView);
        }
        mBubbleLayout = bubbleLayout;
        return this;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Override
    public void show() {
        detach(mBubbleLayout);
        setContentView(mBubbleLayout);
        super.show();
        place();
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
    }

    private Position choosePosition(Rect anchor, int screenW, int screenH) {
        if (mAuto == null) {
            return mPosition;
        }
        int left = anchor.left;
        int top = anchor.top;
        int right = screenW - anchor.right;
        int bottom = screenH - anchor.bottom;
        Position best;
        if (mAuto == Auto.UP_AND_DOWN) {
            best = top > bottom ? Position.TOP : Position.BOTTOM;
        } else if (mAuto == Auto.LEFT_AND_RIGHT) {
            best = left > right ? Position.LEFT : Position.RIGHT;
        } else {
            int max = Math.max(Math.max(left, right), Math.max(top, bottom));
            best = max == bottom ? Position.BOTTOM : max == top ? Position.TOP : max == right ? Position.RIGHT : Position.LEFT;
        }
        return best;
    }

    /** Places the window beside the clicked view and aims the arrow at it. */
    private void place() {
        Window window = getWindow();
        if (window == null || mClickedView == null) {
            return;
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int[] loc = new int[2];
        mClickedView.getLocationOnScreen(loc);
        int offsetY = mCalBar ? statusBarHeight() : 0;
        Rect anchor = new Rect(loc[0], loc[1] - offsetY, loc[0] + mClickedView.getWidth(), loc[1] - offsetY + mClickedView.getHeight());

        Position position = choosePosition(anchor, dm.widthPixels, dm.heightPixels);
        BubbleLayout.Look look = position == Position.BOTTOM ? BubbleLayout.Look.TOP
                : position == Position.TOP ? BubbleLayout.Look.BOTTOM
                : position == Position.LEFT ? BubbleLayout.Look.RIGHT : BubbleLayout.Look.LEFT;
        mBubbleLayout.setLook(look);
        mBubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int w = mBubbleLayout.getMeasuredWidth();
        int h = mBubbleLayout.getMeasuredHeight();

        int x;
        int y;
        if (position == Position.BOTTOM || position == Position.TOP) {
            x = clamp(anchor.centerX() - w / 2, 0, dm.widthPixels - w);
            y = position == Position.BOTTOM ? anchor.bottom : anchor.top - h;
            mBubbleLayout.setLookPosition(anchor.centerX() - x);
        } else {
            y = clamp(anchor.centerY() - h / 2, 0, dm.heightPixels - h);
            x = position == Position.RIGHT ? anchor.right : anchor.left - w;
            mBubbleLayout.setLookPosition(anchor.centerY() - y);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, Math.max(min, max)));
    }
}
