/*
 * Abstract binding for R.layout.activity_profession_apply_new that holds no view fields. Its
 * static factories inflate the layout or bind an existing view through DataBindingUtil and
 * ViewDataBinding, then cast the result to this type. Each overload that takes no component
 * argument fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one.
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

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_profession_apply_new that the code uses; the subclass sets each field once.
 */
public abstract class ActivityProfessionApplyNewBinding extends ViewDataBinding {
  /**
   * The count is handed to ViewDataBinding to size its observed-field table; the subclass uses 0.
   */
  protected ActivityProfessionApplyNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * For example, inflate(inflater, parent, false) lays out against parent's params but leaves the
   * view unattached.
   */
  @NonNull
  public static ActivityProfessionApplyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root.
   */
  @NonNull
  public static ActivityProfessionApplyNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProfessionApplyNewBinding)DataBindingUtil.<ActivityProfessionApplyNewBinding>inflate(inflater, R.layout.activity_profession_apply_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfessionApplyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfessionApplyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false: the view comes back detached, and the root's layout_* attributes get
    // no parent to resolve against.
    return (ActivityProfessionApplyNewBinding)DataBindingUtil.<ActivityProfessionApplyNewBinding>inflate(inflater, R.layout.activity_profession_apply_new, null, false, bindingComponent);
  }

  public static ActivityProfessionApplyNewBinding bind(@NonNull View view) {
    // For a view inflated earlier from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfessionApplyNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the binding chosen matches this layout; the parameter order differs
    // from this method's.
    return (ActivityProfessionApplyNewBinding)bind(bindingComponent, view, R.layout.activity_profession_apply_new);
  }
}
