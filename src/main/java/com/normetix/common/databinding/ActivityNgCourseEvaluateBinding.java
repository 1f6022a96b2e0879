/*
 * Exposes five views of the course evaluate layout as public final fields: a text input, a rating
 * bar and three text views. It also offers static inflate and bind entry points for that layout.
 * Each entry point reaches DataBindingUtil or ViewDataBinding with
 * R.layout.activity_ng_course_evaluate, which builds the subclass that fills the fields through
 * the protected constructor.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_ng_course_evaluate that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCommontContent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Stores each view as given. The subclass supplies the views cast from its mapped slots, with
   * localFieldCount 0.
   */
  protected ActivityNgCourseEvaluateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText edtCommontContent, RatingBar ratingBar, TextView txtCancel, TextView txtCount, TextView txtSubmit) {
    super(bindingComponent, root, localFieldCount);
    this.edtCommontContent = edtCommontContent;
    this.ratingBar = ratingBar;
    this.txtCancel = txtCancel;
    this.txtCount = txtCount;
    this.txtSubmit = txtSubmit;
  }

  @NonNull
  public static ActivityNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component is null unless one was set as DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true with a non-null root adds the inflated tree to root; either way, the
    // binding's views are the layout's own.
    return (ActivityNgCourseEvaluateBinding)DataBindingUtil.<ActivityNgCourseEvaluateBinding>inflate(inflater, R.layout.activity_ng_course_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself.
    return (ActivityNgCourseEvaluateBinding)DataBindingUtil.<ActivityNgCourseEvaluateBinding>inflate(inflater, R.layout.activity_ng_course_evaluate, null, false, bindingComponent);
  }

  public static ActivityNgCourseEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an inflated activity_ng_course_evaluate layout; the id picks the
    // binding class.
    return (ActivityNgCourseEvaluateBinding)bind(bindingComponent, view, R.layout.activity_ng_course_evaluate);
  }
}
