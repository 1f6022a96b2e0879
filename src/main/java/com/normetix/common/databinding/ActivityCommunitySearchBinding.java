/*
 * Gives typed access to the root LinearLayout and the result RecyclerView of the community search
 * layout. The static inflate overloads inflate that layout through DataBindingUtil, with or
 * without a parent and with the default or a given binding component. bind attaches to a view
 * already inflated from the same layout.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_community_search that the code uses; the subclass sets each field once.
 */
public abstract class ActivityCommunitySearchBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, which the subclass fills from slot 0.
   */
  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final RecyclerView recyclerContentList;

  /**
   * localFieldCount is the number of observable fields the subclass watches, and both views arrive
   * already found in the inflated tree.
   */
  protected ActivityCommunitySearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llayoutRoot, RecyclerView recyclerContentList) {
    super(bindingComponent, root, localFieldCount);
    this.llayoutRoot = llayoutRoot;
    this.recyclerContentList = recyclerContentList;
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete binding class for this layout id, and the cast narrows
    // its result to this type.
    return (ActivityCommunitySearchBinding)DataBindingUtil.<ActivityCommunitySearchBinding>inflate(inflater, R.layout.activity_community_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating without a parent means the root's XML layout params take effect only once the view
    // is added to a container.
    return (ActivityCommunitySearchBinding)DataBindingUtil.<ActivityCommunitySearchBinding>inflate(inflater, R.layout.activity_community_search, null, false, bindingComponent);
  }

  public static ActivityCommunitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommunitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from this layout instead of inflating a new one.
    return (ActivityCommunitySearchBinding)bind(bindingComponent, view, R.layout.activity_community_search);
  }
}
