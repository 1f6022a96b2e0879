/*
 * Gives a binding type for R.layout.fragment_new_multi_evaluate that exposes no views at all, only
 * the ways to create one. The inflate overloads forward to DataBindingUtil.inflate with this
 * layout id, and the bind overloads wrap an existing tree. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). The concrete subclass keeps the
 * root privately.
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
 * Holds the views of R.layout.fragment_new_multi_evaluate that the code uses; the subclass sets each field once.
 */
public abstract class FragmentNewMultiEvaluateBinding extends ViewDataBinding {
  /**
   * Takes no views because the layout has nothing with an id to expose. Only the root is held, and
   * that is done in the subclass.
   */
  protected FragmentNewMultiEvaluateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static FragmentNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new tree to root. False only borrows root's layout parameters.
    return (FragmentNewMultiEvaluateBinding)DataBindingUtil.<FragmentNewMultiEvaluateBinding>inflate(inflater, R.layout.fragment_new_multi_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the top view's layout attributes are not applied until a container
    // takes it.
    return (FragmentNewMultiEvaluateBinding)DataBindingUtil.<FragmentNewMultiEvaluateBinding>inflate(inflater, R.layout.fragment_new_multi_evaluate, null, false, bindingComponent);
  }

  public static FragmentNewMultiEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewMultiEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the top of a fragment_new_multi_evaluate tree. Its layout id selects the
    // class to build.
    return (FragmentNewMultiEvaluateBinding)bind(bindingComponent, view, R.layout.fragment_new_multi_evaluate);
  }
}
