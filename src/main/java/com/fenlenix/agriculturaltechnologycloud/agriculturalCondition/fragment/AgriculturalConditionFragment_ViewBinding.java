/*
 * Attaches the refresh layout view to the fragment's field from a given root view, and clears it
 * again on unbind. The constructor looks the view up by id and type, and unbind nulls both the
 * field and the stored target.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.VpSwipeRefreshLayout;

public class AgriculturalConditionFragment_ViewBinding<T extends AgriculturalConditionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgriculturalConditionFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or the view is not a VpSwipeRefreshLayout.
    target.refreshFragmentCoursePrimary = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_course_primary, "field 'refreshFragmentCoursePrimary'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshFragmentCoursePrimary = null;

    this.target = null;
  }
}
