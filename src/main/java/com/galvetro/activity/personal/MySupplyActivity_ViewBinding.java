/*
 * Binds MySupplyActivity's title, radio, underline and pager views into its fields and clears them
 * on unbind. The constructors assign each field from a required lookup under a root view. unbind
 * nulls the target first, so a second call throws.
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

public class MySupplyActivity_ViewBinding implements Unbinder {
  private MySupplyActivity target;

  /**
   * Searches the whole window through its decor view, so the layout must be set before this runs.
   */
  @UiThread
  public MySupplyActivity_ViewBinding(MySupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySupplyActivity_ViewBinding(MySupplyActivity target, View source) {
    // Stored so unbind can reach the same activity.
    this.target = target;

    // A missing id or a view of the wrong type raises an exception naming the quoted field.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rbDemand = Utils.findRequiredViewAsType(source, R.id.rb_demand, "field 'rbDemand'", RadioButton.class);
    target.rbSupply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rbSupply'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineDemand = Utils.findRequiredViewAsType(source, R.id.ll_line_demand, "field 'llLineDemand'", LinearLayout.class);
    target.llLineSupply = Utils.findRequiredViewAsType(source, R.id.ll_line_supply, "field 'llLineSupply'", LinearLayout.class);
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and nulling it before clearing the fields makes a repeated unbind fail
    // fast rather than run twice.
    MySupplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.rbDemand = null;
    target.rbSupply = null;
    target.rgSelect = null;
    target.llLineDemand = null;
    target.llLineSupply = null;
    target.techViewpager = null;
  }
}
