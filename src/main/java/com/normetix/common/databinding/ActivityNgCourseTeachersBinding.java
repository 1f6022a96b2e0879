/*
 * Gives callers typed access to the recycler_view RecyclerView of activity_ng_course_teachers.
 * Static factories return a binding either by inflating the layout or by attaching to an already
 * inflated view. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() along to its fuller form. Inflating uses
 * DataBindingUtil.inflate and attaching uses ViewDataBinding's bind, both keyed by the layout id,
 * with the result cast back to this type.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_ng_course_teachers that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseTeachersBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor, so callers read the list view here instead of searching the
   * tree by id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * localFieldCount is forwarded unchanged; 0 from the subclass means no observed fields.
   */
  protected ActivityNgCourseTeachersBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityNgCourseTeachersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseTeachersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only shapes the layout parameters of the returned, unattached
    // tree.
    return (ActivityNgCourseTeachersBinding)DataBindingUtil.<ActivityNgCourseTeachersBinding>inflate(inflater, R.layout.activity_ng_course_teachers, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return (ActivityNgCourseTeachersBinding)DataBindingUtil.<ActivityNgCourseTeachersBinding>inflate(inflater, R.layout.activity_ng_course_teachers, null, false, bindingComponent);
  }

  public static ActivityNgCourseTeachersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseTeachersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here selects which binding class is built for the given root view.
    return (ActivityNgCourseTeachersBinding)bind(bindingComponent, view, R.layout.activity_ng_course_teachers);
  }
}
