/*
 * Binds the six @BindView fields of MarketDetailActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup throws an exception naming the field when the id is missing or the view has another type.
 */
package com.galvetro.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  private MarketDetailActivity target;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvMarketDescribe = Utils.findRequiredViewAsType(source, R.id.tv_market_describe, "field 'tvMarketDescribe'", TextView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; the activity must not use them
    // afterwards.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.recyclerView = null;
    target.tvMarketDescribe = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
  }
}
