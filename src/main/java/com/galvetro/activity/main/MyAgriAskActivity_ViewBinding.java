/*
 * Links MyAgriAskActivity's four view fields, including the MyViewPager and the right-hand title
 * text, to the views with matching ids. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType fails when an id is missing or the type differs. unbind clears the
 * target reference first and then nulls every field, so any later unbind throws
 * IllegalStateException.
 */
package com.galvetro.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.MyViewPager;

public class MyAgriAskActivity_ViewBinding implements Unbinder {
    private MyAgriAskActivity target;

    @UiThread
    public MyAgriAskActivity_ViewBinding(MyAgriAskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAgriAskActivity_ViewBinding(MyAgriAskActivity target, View source) {
        this.target = target;

        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
        target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAgriAskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTitleBack = null;
        target.tvTitleContent = null;
        target.vpMain = null;
        target.tvMoreRight = null;
    }
}
