/*
 * Exposes the six views of R.layout.fragment_farm_example that the code reaches by id or as the
 * root. These are a FloatingActionButton, an ImageView, the root LinearLayout, a RecyclerView, a
 * search-bar LinearLayout and a SwipeRefreshLayout. Static inflate overloads create the tree
 * through DataBindingUtil.inflate, and bind overloads wrap a tree that already exists. Missing
 * DataBindingComponent arguments are filled with DataBindingUtil.getDefaultComponent(). The
 * concrete subclass locates the views and supplies them in the constructor's parameter order.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_farm_example that the code uses; the subclass sets each field once.
 */
public abstract class FragmentFarmExampleBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final RecyclerView recyclerViewThread;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The parameter order is alphabetical by field and not by position in the tree, so the subclass
   * must cast each slot to the matching parameter.
   */
  protected FragmentFarmExampleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FloatingActionButton fab, ImageView imageAdd, LinearLayout llayoutRoot, RecyclerView recyclerViewThread, LinearLayout searchBar, SwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.fab = fab;
    this.imageAdd = imageAdd;
    this.llayoutRoot = llayoutRoot;
    this.recyclerViewThread = recyclerViewThread;
    this.searchBar = searchBar;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentFarmExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFarmExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree joins root. Otherwise root only provides layout
    // parameters and may be null.
    return (FragmentFarmExampleBinding)DataBindingUtil.<FragmentFarmExampleBinding>inflate(inflater, R.layout.fragment_farm_example, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentFarmExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFarmExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the top view's layout attributes stay unresolved until the view is added
    // somewhere.
    return (FragmentFarmExampleBinding)DataBindingUtil.<FragmentFarmExampleBinding>inflate(inflater, R.layout.fragment_farm_example, null, false, bindingComponent);
  }

  public static FragmentFarmExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFarmExampleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The given view must be the top of a fragment_farm_example tree. The layout id tells the
    // binding machinery which class to create.
    return (FragmentFarmExampleBinding)bind(bindingComponent, view, R.layout.fragment_farm_example);
  }
}
