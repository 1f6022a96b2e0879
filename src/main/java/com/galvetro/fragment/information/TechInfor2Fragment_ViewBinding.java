/*
 * Fills the fragment's four view fields from the given root view by ID when constructed, and sets
 * them back to null in unbind.
 */
package com.galvetro.fragment.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;

public class TechInfor2Fragment_ViewBinding implements Unbinder {
  private TechInfor2Fragment target;

  @UiThread
  public TechInfor2Fragment_ViewBinding(TechInfor2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type; the quoted string
    // names the field in that message.
    target.imgTitlePart = Utils.findRequiredViewAsType(source, R.id.img_title_part, "field 'imgTitlePart'", RoundedImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechInfor2Fragment target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so fragment code that still runs, such as delayed
    // callbacks, must not touch the views.
    target.imgTitlePart = null;
    target.recyclerView = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
  }
}
