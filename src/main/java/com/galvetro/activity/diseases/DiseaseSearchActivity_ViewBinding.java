/*
 * ButterKnife binder for DiseaseSearchActivity. Its constructor looks up every view by id in a
 * source view, by default the window's decor view, and assigns each one to the activity's
 * package-visible field with a type check. unbind sets those fields back to null and can run only
 * once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.ClearEditText;
import com.galvetro.view.FlowLayout;

public class DiseaseSearchActivity_ViewBinding implements Unbinder {
  private DiseaseSearchActivity target;

  @UiThread
  public DiseaseSearchActivity_ViewBinding(DiseaseSearchActivity target) {
    // The decor view holds the content only after setContentView; onCreate calls ButterKnife.bind
    // after setting the layout, so the lookups find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseSearchActivity_ViewBinding(DiseaseSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.groupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", RelativeLayout.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.flowRecommendKeyword = Utils.findRequiredViewAsType(source, R.id.flow_recommend_keyword, "field 'flowRecommendKeyword'", FlowLayout.class);
    target.groupRecommendSearch = Utils.findRequiredViewAsType(source, R.id.group_recommend_search, "field 'groupRecommendSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgLoading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'imgLoading'", ImageView.class);
    target.groupLoading = Utils.findRequiredViewAsType(source, R.id.group_loading, "field 'groupLoading'", LinearLayout.class);
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", ClearEditText.class);
    target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiseaseSearchActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer holds a reference to the activity.
    this.target = null;

    // Nulling each field releases the activity's references to the views after unbinding.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.groupSearch = null;
    target.tvRecommendTitle = null;
    target.flowRecommendKeyword = null;
    target.groupRecommendSearch = null;
    target.recyclerView = null;
    target.imgLoading = null;
    target.groupLoading = null;
    target.groupEmpty = null;
    target.nestedScrollview = null;
    target.swipeRefreshLayout = null;
    target.etSearchInput = null;
    target.groupRecycler = null;
  }
}
