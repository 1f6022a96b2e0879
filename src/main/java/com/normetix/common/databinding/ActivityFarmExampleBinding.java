/*
 * Exposes the content FrameLayout and a plain status View of R.layout.activity_farm_example as
 * final fields, along with static factories. Overloads without a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it. Those pass the
 * layout id to DataBindingUtil.inflate or ViewDataBinding.bind and cast the result to this type.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_farm_example that the code uses; the subclass sets each field once.
 */
public abstract class ActivityFarmExampleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayoutCourseContent;

  @NonNull
  public final View viewStatus;

  /**
   * Arguments are matched by position, not by view-id slot: the subclass passes slot 2 as
   * flayoutCourseContent and slot 1 as viewStatus, so swapping them there would assign the wrong
   * view to each field.
   */
  protected ActivityFarmExampleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout flayoutCourseContent, View viewStatus) {
    super(bindingComponent, root, localFieldCount);
    this.flayoutCourseContent = flayoutCourseContent;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ActivityFarmExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFarmExampleBinding)DataBindingUtil.<ActivityFarmExampleBinding>inflate(inflater, R.layout.activity_farm_example, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFarmExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is not attached anywhere; the
    // caller places it.
    return (ActivityFarmExampleBinding)DataBindingUtil.<ActivityFarmExampleBinding>inflate(inflater, R.layout.activity_farm_example, null, false, bindingComponent);
  }

  public static ActivityFarmExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFarmExampleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a fresh one.
    return (ActivityFarmExampleBinding)bind(bindingComponent, view, R.layout.activity_farm_example);
  }
}
