/*
 * Gives callers typed ways to inflate or attach the item_multi_evaluate_header layout, which
 * exposes no named views or variables through this class. Every factory method ends in
 * DataBindingUtil, which picks the concrete binding for this layout id and returns it through the
 * cast.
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
 * Holds the views of R.layout.item_multi_evaluate_header that the code uses; the subclass sets each field once.
 */
public abstract class ItemMultiEvaluateHeaderBinding extends ViewDataBinding {
  /**
   * Takes no views, as the layout has none that callers reach by field.
   */
  protected ItemMultiEvaluateHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static ItemMultiEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the header to root; false uses root only for layout parameters and
    // leaves adding the view to the caller.
    return (ItemMultiEvaluateHeaderBinding)DataBindingUtil.<ItemMultiEvaluateHeaderBinding>inflate(inflater, R.layout.item_multi_evaluate_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMultiEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the returned root view has no container layout parameters until
    // it is added to one.
    return (ItemMultiEvaluateHeaderBinding)DataBindingUtil.<ItemMultiEvaluateHeaderBinding>inflate(inflater, R.layout.item_multi_evaluate_header, null, false, bindingComponent);
  }

  public static ItemMultiEvaluateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMultiEvaluateHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of this header layout, since the layout id here selects the binding
    // class.
    return (ItemMultiEvaluateHeaderBinding)bind(bindingComponent, view, R.layout.item_multi_evaluate_header);
  }
}
