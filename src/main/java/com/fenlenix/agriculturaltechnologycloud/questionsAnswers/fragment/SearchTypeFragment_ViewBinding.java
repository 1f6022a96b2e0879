/*
 * Butter Knife binding that assigns SearchTypeFragment's list and grid from the inflated layout
 * and clears them on unbind; each lookup is required, so both ids must exist with the expected
 * view types.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class SearchTypeFragment_ViewBinding<T extends SearchTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.type, "field 'list'", ListView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.type2, "field 'grid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target; after unbind, a level-1
    // selection in onTypeSelected returns early because list is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.grid = null;

    this.target = null;
  }
}
