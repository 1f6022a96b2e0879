/*
 * Connects MyCarefulActivity's ten view fields to the views in its layout, looking each one up by
 * resource id, and releases them again on unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any root it is given. unbind may
 * run once per binder, after construction.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.MyViewPager;

public class MyCarefulActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MyCarefulActivity target;

  @UiThread
  public MyCarefulActivity_ViewBinding(MyCarefulActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarefulActivity_ViewBinding(MyCarefulActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from source or the view has another type, and
    // names the field in the message. A layout mismatch therefore fails at bind time instead of
    // surfacing later as a null.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    target.rbIndustry = Utils.findRequiredViewAsType(source, R.id.rb_industry, "field 'rbIndustry'", RadioButton.class);
    target.rbExpert = Utils.findRequiredViewAsType(source, R.id.rb_expert, "field 'rbExpert'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineIndustry = Utils.findRequiredViewAsType(source, R.id.ll_line_industry, "field 'llLineIndustry'", LinearLayout.class);
    target.llLineExpert = Utils.findRequiredViewAsType(source, R.id.ll_line_expert, "field 'llLineExpert'", LinearLayout.class);
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarefulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.tvMoreRight = null;
    target.rbIndustry = null;
    target.rbExpert = null;
    target.rgSelect = null;
    target.llLineIndustry = null;
    target.llLineExpert = null;
    target.techViewpager = null;
  }
}
