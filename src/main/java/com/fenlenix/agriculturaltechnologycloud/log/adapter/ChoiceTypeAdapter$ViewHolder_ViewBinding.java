/*
 * Binds the type1 TextView of a ChoiceTypeAdapter row to its holder and releases it again. unbind
 * nulls both the field and target, so a second unbind throws.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ChoiceTypeAdapter$ViewHolder_ViewBinding<T extends ChoiceTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChoiceTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if source lacks R.id.type1 or that view is not a TextView.
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type1 = null;

    this.target = null;
  }
}
