/*
 * Gives callers typed access to four views of activity_ng_live_course: a header FrameLayout, an
 * evaluate LinearLayout, and two TextViews for the course and teacher names. Static factories
 * return a binding either by inflating the layout or by attaching to a view already inflated from
 * it. Overloads with no DataBindingComponent use DataBindingUtil.getDefaultComponent() and forward
 * to the fuller overload. Inflation goes through DataBindingUtil.inflate and attaching through
 * ViewDataBinding's bind, both keyed by the layout id, and both results are cast to this type.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_ng_live_course that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayoutHeaderView;

  @NonNull
  public final LinearLayout llayoutEvaluate;

  /**
   * The text views carry no bound expressions, so callers set their text directly through these
   * fields.
   */
  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtTeacherName;

  /**
   * The subclass must pass the views in this parameter order, not in the order of their slots, or
   * fields get the wrong views.
   */
  protected ActivityNgLiveCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout flayoutHeaderView, LinearLayout llayoutEvaluate, TextView txtCourseName, TextView txtTeacherName) {
    super(bindingComponent, root, localFieldCount);
    this.flayoutHeaderView = flayoutHeaderView;
    this.llayoutEvaluate = llayoutEvaluate;
    this.txtCourseName = txtCourseName;
    this.txtTeacherName = txtTeacherName;
  }

  @NonNull
  public static ActivityNgLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return (ActivityNgLiveCourseBinding)DataBindingUtil.<ActivityNgLiveCourseBinding>inflate(inflater, R.layout.activity_ng_live_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parent is null and attachToRoot is false, so the returned tree is detached.
    return (ActivityNgLiveCourseBinding)DataBindingUtil.<ActivityNgLiveCourseBinding>inflate(inflater, R.layout.activity_ng_live_course, null, false, bindingComponent);
  }

  public static ActivityNgLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgLiveCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is built for the root view passed in.
    return (ActivityNgLiveCourseBinding)bind(bindingComponent, view, R.layout.activity_ng_live_course);
  }
}
