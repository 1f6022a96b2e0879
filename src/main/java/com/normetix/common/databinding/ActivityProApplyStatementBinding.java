/*
 * Provides static factories that return a binding for activity_pro_apply_statement, either by
 * inflating the layout or by attaching to a view already inflated from it. No views are exposed,
 * so callers get only what ViewDataBinding offers, such as its root. Every overload without a
 * DataBindingComponent uses DataBindingUtil.getDefaultComponent() and forwards to its fuller form.
 * Inflating uses DataBindingUtil.inflate and attaching uses ViewDataBinding's bind, both keyed by
 * the layout id.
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
 * Holds the views of R.layout.activity_pro_apply_statement that the code uses; the subclass sets each field once.
 */
public abstract class ActivityProApplyStatementBinding extends ViewDataBinding {
  /**
   * Passes its arguments straight to ViewDataBinding; there are no view fields to assign.
   */
  protected ActivityProApplyStatementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ActivityProApplyStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityProApplyStatementBinding)DataBindingUtil.<ActivityProApplyStatementBinding>inflate(inflater, R.layout.activity_pro_apply_statement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProApplyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parent is null and attachToRoot is false, so the caller attaches the returned root itself.
    return (ActivityProApplyStatementBinding)DataBindingUtil.<ActivityProApplyStatementBinding>inflate(inflater, R.layout.activity_pro_apply_statement, null, false, bindingComponent);
  }

  public static ActivityProApplyStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProApplyStatementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks which binding is built for the root view passed in, and the general
    // return type is cast to this class.
    return (ActivityProApplyStatementBinding)bind(bindingComponent, view, R.layout.activity_pro_apply_statement);
  }
}
