/*
 * Links CommunFragment's four view fields to views found by id under the given root, and unbind
 * sets them back to null. The constructor has to run before the fragment reads those fields.
 * unbind works once only, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.galvetro.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.MyViewPager;

public class CommunFragment_ViewBinding implements Unbinder {
  private CommunFragment target;

  @UiThread
  public CommunFragment_ViewBinding(CommunFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class; the
    // quoted field name appears only in the exception raised when the view is missing or has
    // another type.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.vpCommun = Utils.findRequiredViewAsType(source, R.id.vp_commun, "field 'vpCommun'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.vpCommun = null;
  }
}
