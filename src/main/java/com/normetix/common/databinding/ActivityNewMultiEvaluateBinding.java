/*
 * Exposes a Button, a MagicIndicator from the net.lucode.hackware library and a ViewPager of
 * R.layout.activity_new_multi_evaluate as final fields, with static factories for the binding.
 * Overloads lacking a DataBindingComponent use DataBindingUtil.getDefaultComponent() and forward
 * to the ones taking one. Those pass the layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.normetix.common.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_new_multi_evaluate that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNewMultiEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are matched to fields by parameter position, so a subclass must pass the button,
   * indicator and pager in exactly this order.
   */
  protected ActivityNewMultiEvaluateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnSubmit, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.btnSubmit = btnSubmit;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back on the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewMultiEvaluateBinding)DataBindingUtil.<ActivityNewMultiEvaluateBinding>inflate(inflater, R.layout.activity_new_multi_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMultiEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false mean the returned root is detached until the caller
    // adds it somewhere.
    return (ActivityNewMultiEvaluateBinding)DataBindingUtil.<ActivityNewMultiEvaluateBinding>inflate(inflater, R.layout.activity_new_multi_evaluate, null, false, bindingComponent);
  }

  public static ActivityNewMultiEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMultiEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return (ActivityNewMultiEvaluateBinding)bind(bindingComponent, view, R.layout.activity_new_multi_evaluate);
  }
}
