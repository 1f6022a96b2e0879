/*
 * Links CommunityFragment's five bound views to views found by id under the root passed in, and
 * unbind sets those fields back to null. Each lookup throws if its id is missing or its view has
 * another type, so the layout must contain all five. unbind works only once; a second call throws
 * IllegalStateException because target has been cleared.
 */
package com.galvetro.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.gvClass = Utils.findRequiredViewAsType(source, R.id.gv_class, "field 'gvClass'", GridView.class);
    target.gvModule = Utils.findRequiredViewAsType(source, R.id.gv_module, "field 'gvModule'", GridView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above and does
    // not touch the fragment again.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.gvClass = null;
    target.gvModule = null;
    target.swipeRefreshLayout = null;
  }
}
