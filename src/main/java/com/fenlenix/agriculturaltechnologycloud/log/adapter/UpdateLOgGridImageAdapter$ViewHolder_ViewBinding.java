/*
 * Binds the iv_single ImageView of a grid cell to UpdateLOgGridImageAdapter's holder and releases
 * it again. unbind nulls the field and target, so repeating it throws.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class UpdateLOgGridImageAdapter$ViewHolder_ViewBinding<T extends UpdateLOgGridImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateLOgGridImageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field is named image while the view id is iv_single; the lookup fails if that id is
    // missing or is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_single, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
