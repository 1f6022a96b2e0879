/*
 * Butter Knife binding that looks up the four views of MyQuestionFragment in the inflated layout
 * and assigns them to its fields, then clears them on unbind. Each lookup is required and typed,
 * so the layout must contain all four ids with matching view classes or binding fails.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;

public class MyQuestionFragment_ViewBinding<T extends MyQuestionFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyQuestionFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.nlv_fragment_course_primary, "field 'listView'", PullToRefreshListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_course_primary, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.ll_empty_fragment_course_primary, "field 'nodata'", LinearLayout.class);
    target.nu = Utils.findRequiredViewAsType(source, R.id.nu, "field 'nu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than being ignored, because target is set to null at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null, the fragment's stopRefreshing and the callback's nodata check
    // skip the views instead of dereferencing them.
    target.listView = null;
    target.refreshLayout = null;
    target.nodata = null;
    target.nu = null;

    this.target = null;
  }
}
