// Stand-in for PatternLock (com.itsxtt.patternlock.PatternLockView): a 3x3 grid of dots that the finger
// joins; the joined dot ids (0..8, row by row from the top left) go to the OnPatternListener as the
// pattern grows and when the finger lifts. A dot jumped over in a straight line is joined too. The
// answer of onComplete colours the pattern (true: selected colour, false: error colour) until the next
// touch or a short delay.
package com.itsxtt.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PatternLockView extends View {

    public interface OnPatternListener {
        void onStarted();

        void onProgress(ArrayList<Integer> ids);

        boolean onComplete(ArrayList<Integer> ids);
    }

    /**
     * Fixed colours in this stub, unlike the library, which lets them be set through XML
     * attributes.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#CCCCCC");
    private static final int SELECTED_COLOR = Color.parseColor("#2E9D4F");
    private static final int ERROR_COLOR = Color.parseColor("#E53935");
    private static final long RESULT_DISPLAY_MS = 1000;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<Integer> mSelected = new ArrayList<>();
    private OnPatternListener mListener;
    private boolean mTracking;
    private boolean mShowError;
    private float mTouchX;
    private float mTouchY;

    private final Runnable mClear = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is only passed to View here, unlike the library, which reads its XML
     * attributes such as row and column counts and colours; this stub is always 3x3.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mDotPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(w, h);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = w;
        }
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int id) {
        return getPaddingLeft() + cellWidth() * (id % 3 + 0.5f);
    }

    private float centerY(int id) {
        return getPaddingTop() + cellHeight() * (id / 3 + 0.5f);
    }

    private float dotRadius() {
        return Math.min(cellWidth(), cellHeight()) / 8f;
    }

    /** The dot whose touch area (a third of the cell around its centre) holds the point, or -1. */
    private int hitDot(float x, float y) {
        float hitRadius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int id = 0; id < 9; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                return id;
            }
        }
        return -1;
    }

    private void select(int id) {
        if (!mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            // Dot in the middle of a straight jump (e.g. 0 -> 2 passes 1).
            if ((last % 3 + id % 3) % 2 == 0 && (last / 3 + id / 3) % 2 == 0) {
                int middle = (last + id) / 2;
                if (!mSelected.contains(middle)) {
                    mSelected.add(middle);
                }
            }
        }
        mSelected.add(id);
        if (mListener != null) {
            mListener.onProgress(new ArrayList<>(mSelected));
        }
    }

    private void reset() {
        removeCallbacks(mClear);
        mSelected.clear();
        mShowError = false;
        mTracking = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                mTracking = true;
                mTouchX = x;
                mTouchY = y;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStarted();
                }
                int first = hitDot(x, y);
                if (first >= 0) {
                    select(first);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    int id = hitDot(event.getHistoricalX(i), event.getHistoricalY(i));
                    if (id >= 0 && !mSelected.contains(id)) {
                        select(id);
                    }
                }
                int id = hitDot(x, y);
                if (id >= 0 && !mSelected.contains(id)) {
                    select(id);
                }
                mTouchX = x;
                mTouchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mTracking) {
                    return false;
                }
                mTracking = false;
                boolean correct = mListener == null || mListener.onComplete(new ArrayList<>(mSelected));
                mShowError = !correct;
                invalidate();
                postDelayed(mClear, RESULT_DISPLAY_MS);
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mClear);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = mShowError ? ERROR_COLOR : SELECTED_COLOR;
        mLinePaint.setColor(activeColor);
        for (int i = 1; i < mSelected.size(); i++) {
            int a = mSelected.get(i - 1);
            int b = mSelected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), mLinePaint);
        }
        if (mTracking && !mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mTouchX, mTouchY, mLinePaint);
        }
        float r = dotRadius();
        for (int id = 0; id < 9; id++) {
            boolean selected = mSelected.contains(id);
            mDotPaint.setColor(selected ? activeColor : NORMAL_COLOR);
            canvas.drawCircle(centerX(id), centerY(id), selected ? r * 1.5f : r, mDotPaint);
        }
    }
}
