/*
 * Binds AgriPolicyActivity's view fields by id from a source view and clears them again in unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field
 * description if a view is missing or of the wrong type. A binding can be unbound only once.
 */
package com.galvetro.activity.agri_policy;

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

public class AgriPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which marks the bindings cleared.
   */
  private AgriPolicyActivity target;

  @UiThread
  public AgriPolicyActivity_ViewBinding(AgriPolicyActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgriPolicyActivity_ViewBinding(AgriPolicyActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the lookup fails.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.rbAnnouncement = Utils.findRequiredViewAsType(source, R.id.rb_announcement, "field 'rbAnnouncement'", RadioButton.class);
    target.rbDisclosure = Utils.findRequiredViewAsType(source, R.id.rb_disclosure, "field 'rbDisclosure'", RadioButton.class);
    target.rbApproach = Utils.findRequiredViewAsType(source, R.id.rb_approach, "field 'rbApproach'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineAnnouncement = Utils.findRequiredViewAsType(source, R.id.ll_line_announcement, "field 'llLineAnnouncement'", LinearLayout.class);
    target.llLineDisclosure = Utils.findRequiredViewAsType(source, R.id.ll_line_disclosure, "field 'llLineDisclosure'", LinearLayout.class);
    target.llLineApproach = Utils.findRequiredViewAsType(source, R.id.ll_line_approach, "field 'llLineApproach'", LinearLayout.class);
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgriPolicyActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.rbAnnouncement = null;
    target.rbDisclosure = null;
    target.rbApproach = null;
    target.rgSelect = null;
    target.llLineAnnouncement = null;
    target.llLineDisclosure = null;
    target.llLineApproach = null;
    target.techViewpager = null;
  }
}
