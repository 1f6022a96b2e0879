/*
 * Gives callers typed access to the content_frame FrameLayout of activity_ng_course_list. It also
 * provides static factories that return a binding either by inflating that layout or by attaching
 * to a view already inflated from it. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its fuller twin. Inflation goes through
 * DataBindingUtil.inflate and attaching goes through ViewDataBinding's bind; both are keyed by the
 * layout id, and their general result is cast back to this type.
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

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_ng_course_list that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseListBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor, from the views the subclass collects, so callers read it
   * here instead of searching the tree by id.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because the layout
   * observes no fields.
   */
  protected ActivityNgCourseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentFrame) {
    super(bindingComponent, root, localFieldCount);
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static ActivityNgCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the inflated root.
    return (ActivityNgCourseListBinding)DataBindingUtil.<ActivityNgCourseListBinding>inflate(inflater, R.layout.activity_ng_course_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the returned tree stays detached, and the caller must add its
    // root to a window or parent itself.
    return (ActivityNgCourseListBinding)DataBindingUtil.<ActivityNgCourseListBinding>inflate(inflater, R.layout.activity_ng_course_list, null, false, bindingComponent);
  }

  public static ActivityNgCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view should be the root of an activity_ng_course_list tree, since the layout id is what
    // selects this binding type.
    return (ActivityNgCourseListBinding)bind(bindingComponent, view, R.layout.activity_ng_course_list);
  }
}
