/*
 * Abstract binding for R.layout.activity_train_experience that exposes an EditText and a TextView
 * as final fields, both set once by the constructor the subclass calls. Its static factories
 * inflate the layout or bind an existing view through DataBindingUtil and ViewDataBinding, then
 * cast the result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on.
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
import android.widget.EditText;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_train_experience that the code uses; the subclass sets each field once.
 */
public abstract class ActivityTrainExperienceBinding extends ViewDataBinding {
  /**
   * Taken from bindings[1], which the subclass fills through the R.id.edit_info_content entry of
   * its id map.
   */
  @NonNull
  public final EditText editInfoContent;

  /**
   * Taken from bindings[2], filled through the R.id.txt_info_count entry.
   */
  @NonNull
  public final TextView txtInfoCount;

  /**
   * Both views arrive already cast by the subclass; localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityTrainExperienceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText editInfoContent, TextView txtInfoCount) {
    super(bindingComponent, root, localFieldCount);
    this.editInfoContent = editInfoContent;
    this.txtInfoCount = txtInfoCount;
  }

  /**
   * For example, inflate(inflater, parent, false) uses parent's layout params but does not add the
   * view to parent.
   */
  @NonNull
  public static ActivityTrainExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityTrainExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTrainExperienceBinding)DataBindingUtil.<ActivityTrainExperienceBinding>inflate(inflater, R.layout.activity_train_experience, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTrainExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the view is detached and its root layout_* attributes are not
    // resolved against a parent.
    return (ActivityTrainExperienceBinding)DataBindingUtil.<ActivityTrainExperienceBinding>inflate(inflater, R.layout.activity_train_experience, null, false, bindingComponent);
  }

  public static ActivityTrainExperienceBinding bind(@NonNull View view) {
    // For a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTrainExperienceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the matching binding; note the reversed argument order.
    return (ActivityTrainExperienceBinding)bind(bindingComponent, view, R.layout.activity_train_experience);
  }
}
