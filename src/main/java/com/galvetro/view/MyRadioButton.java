/*
 * Radio button that, when inflated from XML, reads a drawable from its custom attributes and shows
 * it above the label at 20dp square.
 */
package com.galvetro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.galvetro.R;
import com.galvetro.util.DensityUtil;

@SuppressLint("AppCompatCustomView")
public class MyRadioButton extends RadioButton {
    private Drawable drawable;

    /**
     * Instances created in code get no top drawable.
     */
    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is the first attribute declared in the MyRadioButton styleable; the array is
        // recycled right after reading because TypedArray objects are pooled.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        drawable=t.getDrawable(0);
        t.recycle();
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set
            // first; 20dp is converted to pixels for the screen density.
            drawable.setBounds(0,0, DensityUtil.dip2px(context,20.0F),DensityUtil.dip2px(context,20.0F));
            this.setCompoundDrawables(null, drawable,null,null);
        }

    }
}
