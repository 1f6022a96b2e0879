/*
 * Gives typed access to three views of the course action-bar layout, and builds these bindings
 * either by inflating that layout or by binding a view that is already inflated. Each inflate and
 * bind overload without a DataBindingComponent passes the default component to its sibling, so one
 * overload per path does the work through DataBindingUtil or ViewDataBinding.bind. The concrete
 * subclass hands the three views to the protected constructor, which assigns them once as final
 * fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.view_ng_course_main_action_bar that the code uses; the subclass sets each field once.
 */
public abstract class ViewNgCourseMainActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llayoutChooseCourse;

  @NonNull
  public final LinearLayout llayoutSearch;

  /**
   * localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because its layout
   * observes no fields.
   */
  protected ViewNgCourseMainActionBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgBack, LinearLayout llayoutChooseCourse, LinearLayout llayoutSearch) {
    super(bindingComponent, root, localFieldCount);
    this.imgBack = imgBack;
    this.llayoutChooseCourse = llayoutChooseCourse;
    this.llayoutSearch = llayoutSearch;
  }

  @NonNull
  public static ViewNgCourseMainActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNgCourseMainActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the inflated view comes back unattached and root only supplies its
    // layout parameters. DataBindingUtil picks the binding class for this layout, and the cast
    // throws ClassCastException if that class is not this type.
    return (ViewNgCourseMainActionBarBinding)DataBindingUtil.<ViewNgCourseMainActionBarBinding>inflate(inflater, R.layout.view_ng_course_main_action_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewNgCourseMainActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNgCourseMainActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view gets no parent layout parameters until the caller adds
    // it somewhere.
    return (ViewNgCourseMainActionBarBinding)DataBindingUtil.<ViewNgCourseMainActionBarBinding>inflate(inflater, R.layout.view_ng_course_main_action_bar, null, false, bindingComponent);
  }

  public static ViewNgCourseMainActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewNgCourseMainActionBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from this layout; the layout id selects which binding class
    // is created for it.
    return (ViewNgCourseMainActionBarBinding)bind(bindingComponent, view, R.layout.view_ng_course_main_action_bar);
  }
}
