/*
 * Binds CropGroupActivity's eight view fields to views found under a root and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup throws when its id is missing or the view has the wrong type, and the message names the
 * quoted field. unbind detaches the activity reference first and then nulls each field, so a
 * repeated call throws IllegalStateException.
 */
package com.galvetro.activity.diseases;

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

public class CropGroupActivity_ViewBinding implements Unbinder {
  private CropGroupActivity target;

  @UiThread
  public CropGroupActivity_ViewBinding(CropGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropGroupActivity_ViewBinding(CropGroupActivity target, View source) {
    this.target = target;

    // All eight fields must be assigned before CropGroupActivity's initView and setListener use
    // them. That is why ButterKnife.bind runs right after setContentView in onCreate.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
    // nestedScrollview and swipeRefreshLayout are the views that receive the scroll and refresh
    // listeners in setListener.
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields makes any later unbind hit the null check
    // above.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.recyclerView = null;
    target.imgLoading = null;
    target.groupLoading = null;
    target.groupEmpty = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
  }
}
