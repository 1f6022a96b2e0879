// Stand-in for HappyBubble (com.xujiaji.happybubble.BubbleLayout): a frame drawn as a rounded bubble with
// a small arrow ("look") on one side pointing at a spot along that side.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Pads its content away from the arrow's side and draws a white rounded rectangle joined to a
 * triangular arrow, with the arrow's centre kept clear of the rounded corners. XML attributes are
 * not read, so colour, shadow and arrow sizes keep the constructor's fixed values, while the
 * library reads them from its styleable attributes.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private Look mLook = Look.BOTTOM;
    private int mLookPosition = -1;
    private final int mLookLength;
    private final int mLookWidth;
    private int mBubbleRadius;
    private final int mBubblePadding;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mLookLength = dp(10);
        mLookWidth = dp(14);
        mBubbleRadius = dp(8);
        mBubblePadding = dp(8);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(dp(2), 0, 0, 0x44000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        applyPadding();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setBubbleRadius(int bubbleRadius) {
        mBubbleRadius = bubbleRadius;
        invalidate();
    }

    void setLook(Look look) {
        mLook = look;
        applyPadding();
    }

    Look getLook() {
        return mLook;
    }

    int getLookLength() {
        return mLookLength;
    }

    /** Centre of the arrow along its side, in this view's pixels; -1 centres it. */
    void setLookPosition(int lookPosition) {
        mLookPosition = lookPosition;
        invalidate();
    }

    private void applyPadding() {
        int p = mBubblePadding;
        setPadding(p + (mLook == Look.LEFT ? mLookLength : 0), p + (mLook == Look.TOP ? mLookLength : 0),
                p + (mLook == Look.RIGHT ? mLookLength : 0), p + (mLook == Look.BOTTOM ? mLookLength : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float shadow = dp(2);
        float left = shadow + (mLook == Look.LEFT ? mLookLength : 0);
        float top = shadow + (mLook == Look.TOP ? mLookLength : 0);
        float right = getWidth() - shadow - (mLook == Look.RIGHT ? mLookLength : 0);
        float bottom = getHeight() - shadow - (mLook == Look.BOTTOM ? mLookLength : 0);
        mRect.set(left, top, right, bottom);
        mPath.reset();
        mPath.addRoundRect(mRect, mBubbleRadius, mBubbleRadius, Path.Direction.CW);

        boolean horizontal = mLook == Look.TOP || mLook == Look.BOTTOM;
        float min = (horizontal ? left : top) + mBubbleRadius + mLookWidth / 2f;
        float max = (horizontal ? right : bottom) - mBubbleRadius - mLookWidth / 2f;
        float center = mLookPosition < 0 ? (horizontal ? getWidth() : getHeight()) / 2f : mLookPosition;
        center = Math.max(min, Math.min(max, center));
        Path look = new Path();
        float half = mLookWidth / 2f;
        switch (mLook) {
            case TOP:
                look.moveTo(center - half, top);
                look.lineTo(center, top - mLookLength);
                look.lineTo(center + half, top);
                break;
            case BOTTOM:
                look.moveTo(center - half, bottom);
                look.lineTo(center, bottom + mLookLength);
                look.lineTo(center + half, bottom);
                break;
            case LEFT:
                look.moveTo(left, center - half);
                look.lineTo(left - mLookLength, center);
                look.lineTo(left, center + half);
                break;
            default:
                look.moveTo(right, center - half);
                look.lineTo(right + mLookLength, center);
                look.lineTo(right, center + half);
                break;
        }
        look.close();
        mPath.op(look, Path.Op.UNION);
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
