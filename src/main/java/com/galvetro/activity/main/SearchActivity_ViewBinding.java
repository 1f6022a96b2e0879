/*
 * Connects each view field of SearchActivity to the view with the matching id, and clears those
 * fields again on unbind. The two-argument constructor does every lookup against the given source
 * view. The one-argument form passes the activity window's decor view, so setContentView has to
 * run first. unbind nulls every field it set and can run only once.
 */
package com.galvetro.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null once unbind has run.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. The quoted field name is used in the
    // error raised when the view is missing or has another type.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.textCancel = Utils.findRequiredViewAsType(source, R.id.text_cancel, "field 'textCancel'", TextView.class);
    target.flowHotKeyword = Utils.findRequiredViewAsType(source, R.id.flow_hot_keyword, "field 'flowHotKeyword'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.groupHotKey = Utils.findRequiredViewAsType(source, R.id.group_hot_key, "field 'groupHotKey'", LinearLayout.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    // Every field set in the constructor is nulled, so the views can no longer be reached through
    // the activity's fields.
    target.imgTitleBack = null;
    target.ivSearch = null;
    target.etSearchInput = null;
    target.rlSearch = null;
    target.textCancel = null;
    target.flowHotKeyword = null;
    target.recyclerView = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
    target.groupHotKey = null;
    target.imgLoading = null;
    target.groupLoading = null;
    target.groupEmpty = null;
  }
}
