/*
 * Declares typed access to the root LinearLayout, RecyclerView and SwipeRefreshLayout of
 * R.layout.fragment_community_answer_list, along with the static entry points that produce a
 * binding for that layout. Each inflate overload ends in DataBindingUtil.inflate with this layout
 * id. Each bind overload ends in ViewDataBinding.bind on a view that is already inflated.
 * Overloads that take no DataBindingComponent fill in DataBindingUtil.getDefaultComponent(). The
 * object handed back is a subclass that locates the views and passes them to the protected
 * constructor.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_community_answer_list that the code uses; the subclass sets each field once.
 */
public abstract class FragmentCommunityAnswerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already located, so every field is final and is never reassigned.
   */
  protected FragmentCommunityAnswerListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llayoutRoot, RecyclerView recyclerList, SwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.llayoutRoot = llayoutRoot;
    this.recyclerList = recyclerList;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentCommunityAnswerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunityAnswerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view and may be null.
    return (FragmentCommunityAnswerListBinding)DataBindingUtil.<FragmentCommunityAnswerListBinding>inflate(inflater, R.layout.fragment_community_answer_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCommunityAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommunityAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the layout attributes on the top view are not resolved against any
    // container, so a caller that later adds the view may need to set its size.
    return (FragmentCommunityAnswerListBinding)DataBindingUtil.<FragmentCommunityAnswerListBinding>inflate(inflater, R.layout.fragment_community_answer_list, null, false, bindingComponent);
  }

  public static FragmentCommunityAnswerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCommunityAnswerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the top of a fragment_community_answer_list tree. The layout id tells the
    // binding machinery which concrete class to build for it.
    return (FragmentCommunityAnswerListBinding)bind(bindingComponent, view, R.layout.fragment_community_answer_list);
  }
}
