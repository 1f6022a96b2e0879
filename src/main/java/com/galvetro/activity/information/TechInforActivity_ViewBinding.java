/*
 * Connects TechInforActivity's @BindView fields to views in a view tree and later clears them. The
 * constructor looks up each id once and assigns the view to the matching field. unbind nulls the
 * same fields and the stored target, so each instance can unbind only once. ButterKnife.bind(this)
 * in the activity's onCreate is what uses the one-argument constructor.
 */
package com.galvetro.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class TechInforActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private TechInforActivity target;

  @UiThread
  public TechInforActivity_ViewBinding(TechInforActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechInforActivity_ViewBinding(TechInforActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source tree or the view is not
    // of the given class; the quoted field name is used in that error message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rbInformation = Utils.findRequiredViewAsType(source, R.id.rb_information, "field 'rbInformation'", RadioButton.class);
    target.rbInnovation = Utils.findRequiredViewAsType(source, R.id.rb_innovation, "field 'rbInnovation'", RadioButton.class);
    target.rbExtension = Utils.findRequiredViewAsType(source, R.id.rb_extension, "field 'rbExtension'", RadioButton.class);
    target.rbTraining = Utils.findRequiredViewAsType(source, R.id.rb_training, "field 'rbTraining'", RadioButton.class);
    target.rbPropaganda = Utils.findRequiredViewAsType(source, R.id.rb_propaganda, "field 'rbPropaganda'", RadioButton.class);
    target.rbAchievements = Utils.findRequiredViewAsType(source, R.id.rb_achievements, "field 'rbAchievements'", RadioButton.class);
    target.rbExperts = Utils.findRequiredViewAsType(source, R.id.rb_experts, "field 'rbExperts'", RadioButton.class);
    target.rbTeam = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineInformation = Utils.findRequiredViewAsType(source, R.id.ll_line_information, "field 'llLineInformation'", LinearLayout.class);
    target.llLineInnovation = Utils.findRequiredViewAsType(source, R.id.ll_line_innovation, "field 'llLineInnovation'", LinearLayout.class);
    target.llLineExtension = Utils.findRequiredViewAsType(source, R.id.ll_line_extension, "field 'llLineExtension'", LinearLayout.class);
    target.llLineTraining = Utils.findRequiredViewAsType(source, R.id.ll_line_training, "field 'llLineTraining'", LinearLayout.class);
    target.llLinePropaganda = Utils.findRequiredViewAsType(source, R.id.ll_line_propaganda, "field 'llLinePropaganda'", LinearLayout.class);
    target.llLineAchievements = Utils.findRequiredViewAsType(source, R.id.ll_line_achievements, "field 'llLineAchievements'", LinearLayout.class);
    target.llLineExperts = Utils.findRequiredViewAsType(source, R.id.ll_line_experts, "field 'llLineExperts'", LinearLayout.class);
    target.llLineTeam = Utils.findRequiredViewAsType(source, R.id.ll_line_team, "field 'llLineTeam'", LinearLayout.class);
    target.horizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll, "field 'horizontalScroll'", HorizontalScrollView.class);
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechInforActivity target = this.target;
    // A second call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even though the
    // activity still holds its own fields until the lines below.
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them in the
    // activity would throw NullPointerException.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.rbInformation = null;
    target.rbInnovation = null;
    target.rbExtension = null;
    target.rbTraining = null;
    target.rbPropaganda = null;
    target.rbAchievements = null;
    target.rbExperts = null;
    target.rbTeam = null;
    target.rgSelect = null;
    target.llLineInformation = null;
    target.llLineInnovation = null;
    target.llLineExtension = null;
    target.llLineTraining = null;
    target.llLinePropaganda = null;
    target.llLineAchievements = null;
    target.llLineExperts = null;
    target.llLineTeam = null;
    target.horizontalScroll = null;
    target.techViewpager = null;
  }
}
