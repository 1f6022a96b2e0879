/*
 * Connects ModuleSettingActivity's four view fields to views in its layout and clears them again
 * on unbind.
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
import com.galvetro.view.MyGridView;

public class ModuleSettingActivity_ViewBinding implements Unbinder {
  private ModuleSettingActivity target;

  @UiThread
  public ModuleSettingActivity_ViewBinding(ModuleSettingActivity target) {
    // With only the activity given, views are searched from its window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleSettingActivity_ViewBinding(ModuleSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.gvClass = Utils.findRequiredViewAsType(source, R.id.gv_class, "field 'gvClass'", MyGridView.class);
    target.gvClassOther = Utils.findRequiredViewAsType(source, R.id.gv_class_other, "field 'gvClassOther'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleSettingActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.gvClass = null;
    target.gvClassOther = null;
  }
}
