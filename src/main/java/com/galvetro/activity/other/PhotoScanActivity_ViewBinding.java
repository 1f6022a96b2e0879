/*
 * Connects PhotoScanActivity's back arrow, title text and PhotoView fields to the views in a
 * layout, and disconnects them again. The one-argument constructor searches the activity window's
 * decor view. Every lookup is required and typed, so a missing id or a view of the wrong class
 * fails while binding. unbind nulls each field and works only once.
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
import com.galvetro.view.photo.PhotoView;

public class PhotoScanActivity_ViewBinding implements Unbinder {
  private PhotoScanActivity target;

  @UiThread
  public PhotoScanActivity_ViewBinding(PhotoScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoScanActivity_ViewBinding(PhotoScanActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.bannerImageWatching = Utils.findRequiredViewAsType(source, R.id.banner_image_watching, "field 'bannerImageWatching'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoScanActivity target = this.target;
    // The first unbind clears target, so calling it again throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.bannerImageWatching = null;
  }
}
