/*
 * Fills CommunitySettingActivity's title views and its two grids by id under a root view, with the
 * activity's decor view as the default root, and nulls them on unbind. An instance can be unbound
 * only once.
 */
package com.galvetro.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class CommunitySettingActivity_ViewBinding implements Unbinder {
  private CommunitySettingActivity target;

  @UiThread
  public CommunitySettingActivity_ViewBinding(CommunitySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySettingActivity_ViewBinding(CommunitySettingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, naming the field in the
    // message.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.gvClass = Utils.findRequiredViewAsType(source, R.id.gv_class, "field 'gvClass'", GridView.class);
    target.gvClassOther = Utils.findRequiredViewAsType(source, R.id.gv_class_other, "field 'gvClassOther'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySettingActivity target = this.target;
    // Calling unbind again after the target was dropped lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.gvClass = null;
    target.gvClassOther = null;
  }
}
