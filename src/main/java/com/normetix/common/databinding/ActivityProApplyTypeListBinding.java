/*
 * Abstract binding for R.layout.activity_pro_apply_type_list with no view fields of its own. Its
 * static factories either inflate the layout or attach to an existing view through DataBindingUtil
 * and ViewDataBinding. They return the binding found for that layout id, cast to this type. Each
 * overload that takes no component argument passes DataBindingUtil.getDefaultComponent() to its
 * sibling.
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
 * Holds the views of R.layout.activity_pro_apply_type_list that the code uses; the subclass sets each field once.
 */
public abstract class ActivityProApplyTypeListBinding extends ViewDataBinding {
  /**
   * localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 0.
   */
  protected ActivityProApplyTypeListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Delegates with the default component; inflate(inflater, parent, false) uses parent's layout
   * params without adding the view to parent.
   */
  @NonNull
  public static ActivityProApplyTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root as a
   * child.
   */
  @NonNull
  public static ActivityProApplyTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityProApplyTypeListBinding)DataBindingUtil.<ActivityProApplyTypeListBinding>inflate(inflater, R.layout.activity_pro_apply_type_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProApplyTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned view is detached and its root layout_*
    // attributes have no parent to resolve against.
    return (ActivityProApplyTypeListBinding)DataBindingUtil.<ActivityProApplyTypeListBinding>inflate(inflater, R.layout.activity_pro_apply_type_list, null, false, bindingComponent);
  }

  public static ActivityProApplyTypeListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProApplyTypeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets ViewDataBinding.bind pick the binding for this layout; note that its
    // argument order differs from this method's.
    return (ActivityProApplyTypeListBinding)bind(bindingComponent, view, R.layout.activity_pro_apply_type_list);
  }
}
