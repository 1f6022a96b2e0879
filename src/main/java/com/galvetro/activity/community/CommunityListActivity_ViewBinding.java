/*
 * Fills CommunityListActivity's annotated view fields by looking up each id under a root view and
 * casting it to the field's type, and sets them back to null on unbind. The one-argument
 * constructor uses the activity's window decor view as that root, so the layout must already be
 * set. An instance can be unbound only once: unbind drops the target and throws if it is called
 * again.
 */
package com.galvetro.activity.community;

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

public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    // The decor view covers the whole window, so every id inflated by setContentView can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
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
    CommunityListActivity target = this.target;
    // A second unbind on the same instance reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.rbIndustry = null;
    target.rbExpert = null;
    target.rgSelect = null;
    target.llLineIndustry = null;
    target.llLineExpert = null;
    target.techViewpager = null;
  }
}
