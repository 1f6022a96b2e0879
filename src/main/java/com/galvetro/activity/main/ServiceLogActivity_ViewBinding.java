/*
 * Looks up the four views of ServiceLogActivity by id and stores them in the activity's fields.
 * Lookups use the window's decor view by default, or a given source view. unbind nulls those
 * fields and the stored target, and throws if it is called a second time.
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

public class ServiceLogActivity_ViewBinding implements Unbinder {
  private ServiceLogActivity target;

  @UiThread
  public ServiceLogActivity_ViewBinding(ServiceLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLogActivity_ViewBinding(ServiceLogActivity target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the field if the id is missing or the view has
    // another type.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.vpMain = null;
    target.tvMoreRight = null;
  }
}
