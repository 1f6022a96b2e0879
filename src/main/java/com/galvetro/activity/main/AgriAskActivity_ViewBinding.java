/*
 * Fills the four view fields of an AgriAskActivity, including the project's MyViewPager, from its
 * layout and clears them again. The constructor looks each view up by id and casts it. unbind
 * nulls the same fields once and throws if called again.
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

public class AgriAskActivity_ViewBinding implements Unbinder {
  private AgriAskActivity target;

  @UiThread
  public AgriAskActivity_ViewBinding(AgriAskActivity target) {
    // Uses the window's decor view, so the layout must already be set; onCreate ensures this by
    // calling setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriAskActivity_ViewBinding(AgriAskActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // Throws if the layout's vp_main view is not a MyViewPager.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call throws instead of repeating the clearing.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.vpMain = null;
    target.tvMoreRight = null;
  }
}
