/*
 * Connects the views of the inflated layout to the fragment's @BindView fields and later releases
 * them. The constructor looks up each required id in the source view and casts it to the field's
 * type. ButterKnife's required lookups throw if an id is missing or the type does not match.
 * unbind sets every field back to null and may run only once.
 */
package com.galvetro.fragment.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class IndustryCareFragment_ViewBinding implements Unbinder {
  private IndustryCareFragment target;

  /**
   * Runs on the UI thread with the fragment's inflated root as source. lineView is bound as a
   * plain View, so it needs no cast.
   */
  @UiThread
  public IndustryCareFragment_ViewBinding(IndustryCareFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
  }

  /**
   * The target is cleared first, so a second call finds null and throws IllegalStateException. The
   * fragment's view fields are null from then on.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndustryCareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
    target.lineView = null;
    target.imgLoading = null;
    target.groupLoading = null;
    target.groupEmpty = null;
  }
}
