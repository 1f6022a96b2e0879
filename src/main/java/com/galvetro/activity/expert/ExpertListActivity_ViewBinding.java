/*
 * Binds the views of the expert list screen to fields of an ExpertListActivity and clears them
 * again in unbind(). The views cover the area, kind and state filter rows, a search box, a care
 * toggle, the list inside a swipe-refresh and scroll container, and separate loading and empty
 * panels. The one-argument constructor searches the window's decor view, so the content view must
 * be set first. Each binding can be unbound only once.
 */
package com.galvetro.activity.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.view.ClearEditText;

public class ExpertListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and refuses to run when it is already null.
   */
  private ExpertListActivity target;

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    // Uses the decor view as the search root, which covers every view inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target, View source) {
    this.target = target;

    // If any id here is missing from the layout or has a different view class,
    // findRequiredViewAsType throws an IllegalStateException naming the field, so the screen fails
    // at bind time rather than at first use.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.imgKind = Utils.findRequiredViewAsType(source, R.id.img_kind, "field 'imgKind'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    // This image is bound as a RoundedImageView, so the layout must declare that library class,
    // not a plain ImageView.
    target.imgTitlePart = Utils.findRequiredViewAsType(source, R.id.img_title_part, "field 'imgTitlePart'", RoundedImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // Both the swipe-refresh layout and the nested scroll view are bound, letting the activity
    // work with refresh and scrolling through separate fields.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.selectGroup = Utils.findRequiredViewAsType(source, R.id.select_group, "field 'selectGroup'", LinearLayout.class);
    target.careGroup = Utils.findRequiredViewAsType(source, R.id.care_group, "field 'careGroup'", RelativeLayout.class);
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    // The search box is bound as the app's own ClearEditText, so the layout must use that class
    // for this id.
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.imgCare = Utils.findRequiredViewAsType(source, R.id.img_care, "field 'imgCare'", ImageView.class);
    target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
    target.groupArea = Utils.findRequiredViewAsType(source, R.id.group_area, "field 'groupArea'", RelativeLayout.class);
    target.groupKind = Utils.findRequiredViewAsType(source, R.id.group_kind, "field 'groupKind'", RelativeLayout.class);
    target.groupState = Utils.findRequiredViewAsType(source, R.id.group_state, "field 'groupState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListActivity target = this.target;
    // Guards against a second unbind(), which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps this binding from reaching the activity once unbinding
    // has begun.
    this.target = null;

    // After these assignments every bound field is null, so activity code must not read them after
    // unbind().
    target.tvArea = null;
    target.imgArea = null;
    target.tvKind = null;
    target.imgKind = null;
    target.tvState = null;
    target.imgState = null;
    target.imgTitlePart = null;
    target.recyclerView = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
    target.selectGroup = null;
    target.careGroup = null;
    target.imgTitleBack = null;
    target.etSearchInput = null;
    target.textCancel = null;
    target.imgCare = null;
    target.tvCare = null;
    target.imgLoading = null;
    target.groupLoading = null;
    target.groupEmpty = null;
    target.groupArea = null;
    target.groupKind = null;
    target.groupState = null;
  }
}
