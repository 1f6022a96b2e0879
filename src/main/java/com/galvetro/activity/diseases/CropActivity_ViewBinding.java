/*
 * Connects CropActivity's view fields to views in a layout hierarchy and releases them later. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup resolves an id, checks the view's type and assigns the
 * matching field. unbind clears the back-reference first and then nulls every field, so a second
 * call fails instead of running again. These are the fields CropActivity reads in initView and the
 * tab handlers, so binding has to finish before those run.
 */
package com.galvetro.activity.diseases;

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

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // The decor view is the window's root, so lookups cover everything set by setContentView.
    // Binding before the layout is set would make the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    // The quoted text only labels the field in the exception raised when the id is absent or the
    // found view is not of the requested class.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.rbDisease = Utils.findRequiredViewAsType(source, R.id.rb_disease, "field 'rbDisease'", RadioButton.class);
    target.rbInsectPest = Utils.findRequiredViewAsType(source, R.id.rb_insect_pest, "field 'rbInsectPest'", RadioButton.class);
    target.rbGrassDamage = Utils.findRequiredViewAsType(source, R.id.rb_grass_damage, "field 'rbGrassDamage'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.llLineDisease = Utils.findRequiredViewAsType(source, R.id.ll_line_disease, "field 'llLineDisease'", LinearLayout.class);
    target.llLineInsectPest = Utils.findRequiredViewAsType(source, R.id.ll_line_insect_pest, "field 'llLineInsectPest'", LinearLayout.class);
    target.llLineGrassDamage = Utils.findRequiredViewAsType(source, R.id.ll_line_grass_damage, "field 'llLineGrassDamage'", LinearLayout.class);
    target.techViewpager = Utils.findRequiredViewAsType(source, R.id.tech_viewpager, "field 'techViewpager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // A null target means unbind already ran, and throwing here stops the clearing from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views from this binding.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.rbDisease = null;
    target.rbInsectPest = null;
    target.rbGrassDamage = null;
    target.rgSelect = null;
    target.llLineDisease = null;
    target.llLineInsectPest = null;
    target.llLineGrassDamage = null;
    target.techViewpager = null;
  }
}
