/*
 * Reads optional icon attributes from the app's own resources by name at inflation time, then
 * either places one icon or resizes the existing compound drawables. Attribute ids are looked up
 * at runtime and kept only when found. The kept ids are sorted and mapped back to their name
 * positions, so each value is read at the right index of the styled array.
 */
package com.galvetro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 带图标的TextView：图标取自属性 app:drawable_src（位置 app:drawable_location：1左 2上 3右 4下，默认右），
 * 大小取自 app:drawable_width / app:drawable_height；未给 drawable_src 时对 android:drawableXxx 的图标按该大小缩放。
 * 这些 app 属性按名称在运行时查找，应用中未声明时忽略。
 */
public class RichText extends AppCompatTextView {

    /**
     * Position matters: index[0] to index[3] below are read as source, width, height and location
     * in this order.
     */
    private static final String[] ATTR_NAMES = {"drawable_src", "drawable_width", "drawable_height", "drawable_location"};

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Only the inflation constructors reach here; the code-only constructor skips all icon
        // handling.
        if (attrs == null) {
            return;
        }
        int[] attrIds = new int[ATTR_NAMES.length];
        int found = 0;
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            // getIdentifier returns 0 when the name isn't declared as an attr in this package;
            // such entries are skipped below.
            attrIds[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
            if (attrIds[i] != 0) {
                found++;
            }
        }
        if (found == 0) {
            return;
        }
        // obtainStyledAttributes 要求属性id升序
        int[] sorted = new int[found];
        int n = 0;
        for (int id : attrIds) {
            if (id != 0) {
                sorted[n++] = id;
            }
        }
        Arrays.sort(sorted);
        int[] index = new int[ATTR_NAMES.length];
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            // Maps each name to its slot in the sorted array, or -1 when absent; e.g. if only
            // width and height exist, source and location get -1 and are left at their defaults.
            index[i] = attrIds[i] != 0 ? Arrays.binarySearch(sorted, attrIds[i]) : -1;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            Drawable src = null;
            if (index[0] >= 0) {
                int res = a.getResourceId(index[0], 0);
                if (res != 0) {
                    src = ContextCompat.getDrawable(context, res);
                }
            }
            int width = index[1] >= 0 ? a.getDimensionPixelSize(index[1], 0) : 0;
            int height = index[2] >= 0 ? a.getDimensionPixelSize(index[2], 0) : 0;
            int location = index[3] >= 0 ? a.getInt(index[3], 3) : 3;
            Drawable[] ds = getCompoundDrawables();
            if (src != null) {
                // A given source replaces all four compound drawables, so android:drawableXxx
                // icons are dropped; location is clamped to 1..4, so 0 lands on the left and 9 on
                // the bottom.
                ds = new Drawable[4];
                ds[Math.max(1, Math.min(4, location)) - 1] = src;
            }
            for (Drawable d : ds) {
                if (d != null) {
                    // Size falls back from the attribute to existing bounds to intrinsic size;
                    // intrinsic size is -1 for drawables without one, which the Math.max below
                    // turns into 0.
                    int w = width > 0 ? width : (d.getBounds().width() > 0 ? d.getBounds().width() : d.getIntrinsicWidth());
                    int h = height > 0 ? height : (d.getBounds().height() > 0 ? d.getBounds().height() : d.getIntrinsicHeight());
                    d.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
                }
            }
            // setCompoundDrawables uses the bounds just set rather than intrinsic sizes.
            setCompoundDrawables(ds[0], ds[1], ds[2], ds[3]);
        } finally {
            a.recycle();
        }
    }
}
