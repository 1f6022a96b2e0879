/*
 * Exposes the root FrameLayout and a content RecyclerView of
 * R.layout.activity_farm_example_user_search as final fields, with static factories for the
 * binding. Overloads missing a DataBindingComponent use DataBindingUtil.getDefaultComponent() and
 * forward to the ones that accept it. Those pass the layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind and cast the result to this type. A concrete subclass finds the two views
 * and hands them to the protected constructor.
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
import android.widget.FrameLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_farm_example_user_search that the code uses; the subclass sets each field once.
 */
public abstract class ActivityFarmExampleUserSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayoutRoot;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * localFieldCount is forwarded to ViewDataBinding as the number of observable fields; the
   * subclass passes 0 because nothing is observed.
   */
  protected ActivityFarmExampleUserSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout flayoutRoot, RecyclerView recyclerContent) {
    super(bindingComponent, root, localFieldCount);
    this.flayoutRoot = flayoutRoot;
    this.recyclerContent = recyclerContent;
  }

  @NonNull
  public static ActivityFarmExampleUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmExampleUserSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFarmExampleUserSearchBinding)DataBindingUtil.<ActivityFarmExampleUserSearchBinding>inflate(inflater, R.layout.activity_farm_example_user_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFarmExampleUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmExampleUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false leave the inflated root detached, so the caller must
    // add it to a hierarchy.
    return (ActivityFarmExampleUserSearchBinding)DataBindingUtil.<ActivityFarmExampleUserSearchBinding>inflate(inflater, R.layout.activity_farm_example_user_search, null, false, bindingComponent);
  }

  public static ActivityFarmExampleUserSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFarmExampleUserSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was inflated from this layout earlier, without inflating again.
    return (ActivityFarmExampleUserSearchBinding)bind(bindingComponent, view, R.layout.activity_farm_example_user_search);
  }
}
