/*
 * Fills the view fields of VodListActivity from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * Each lookup uses ButterKnife's findRequiredViewAsType, which fails when an id is missing or the
 * view has a different type. unbind nulls the target and every bound field.
 */
package com.galvetro.alive.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.ClearEditText;

public class VodListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as released.
   */
  private VodListActivity target;

  @UiThread
  public VodListActivity_ViewBinding(VodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodListActivity_ViewBinding(VodListActivity target, View source) {
    this.target = target;

    // The field description is what the lookup reports when the view is missing or has the wrong
    // type.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer holds on to the layout.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.imgShare = null;
    target.tvMoreRight = null;
    target.recyclerView = null;
    target.groupEmpty = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
    target.etSearchInput = null;
    target.btnSearch = null;
    target.imgLoading = null;
    target.groupLoading = null;
  }
}
