/*
 * Binds TechTreasureActivity's annotated view fields. The constructor looks up three views by id
 * inside a source view and assigns them to the activity. unbind clears those fields and drops the
 * reference to the activity, so it can run once per binding.
 */
package com.galvetro.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.MyViewPager;

public class TechTreasureActivity_ViewBinding implements Unbinder {
    private TechTreasureActivity target;

    @UiThread
    public TechTreasureActivity_ViewBinding(TechTreasureActivity target) {
        // The window's decor view is the root of the whole activity view tree, so every id set in
        // the content view can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TechTreasureActivity_ViewBinding(TechTreasureActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw, and the description
        // string names the field in that error.
        target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechTreasureActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTitleBack = null;
        target.tvTitleContent = null;
        target.vpMain = null;
    }
}
