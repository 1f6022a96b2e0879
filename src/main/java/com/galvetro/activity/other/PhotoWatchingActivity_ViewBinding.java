/*
 * Connects PhotoWatchingActivity's back arrow, title text and MZBannerView fields to the views in
 * a layout, and disconnects them again. The one-argument constructor searches the activity
 * window's decor view. Every lookup is required and typed, so a missing or mistyped view fails at
 * bind time. unbind nulls the fields and may be called only once.
 */
package com.galvetro.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.mzbanner.MZBannerView;

public class PhotoWatchingActivity_ViewBinding implements Unbinder {
  private PhotoWatchingActivity target;

  @UiThread
  public PhotoWatchingActivity_ViewBinding(PhotoWatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoWatchingActivity_ViewBinding(PhotoWatchingActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_watching, "field 'viewPager'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoWatchingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.viewPager = null;
  }
}
