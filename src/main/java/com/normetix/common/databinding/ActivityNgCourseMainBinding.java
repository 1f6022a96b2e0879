/*
 * Gives callers typed access to two views of activity_ng_course_main: the flayout_course_content
 * FrameLayout and the view_status View. Static factories return a binding either by inflating that
 * layout or by attaching to a view already inflated from it. Overloads without a
 * DataBindingComponent substitute DataBindingUtil.getDefaultComponent() and forward to the fuller
 * overload. Inflation uses DataBindingUtil.inflate and attaching uses ViewDataBinding's bind, both
 * keyed by the layout id, and the general result is cast to this type.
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
 * Holds the views of R.layout.activity_ng_course_main that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flayoutCourseContent;

  /**
   * Typed only as View, so callers get just the View methods here and must cast for anything more
   * specific.
   */
  @NonNull
  public final View viewStatus;

  /**
   * The subclass must supply the views in this parameter order, FrameLayout before View, whatever
   * slots they occupy in its own binding array.
   */
  protected ActivityNgCourseMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout flayoutCourseContent, View viewStatus) {
    super(bindingComponent, root, localFieldCount);
    this.flayoutCourseContent = flayoutCourseContent;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ActivityNgCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityNgCourseMainBinding)DataBindingUtil.<ActivityNgCourseMainBinding>inflate(inflater, R.layout.activity_ng_course_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root gets no parent layout parameters until the caller
    // attaches it.
    return (ActivityNgCourseMainBinding)DataBindingUtil.<ActivityNgCourseMainBinding>inflate(inflater, R.layout.activity_ng_course_main, null, false, bindingComponent);
  }

  public static ActivityNgCourseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to build for the given root view.
    return (ActivityNgCourseMainBinding)bind(bindingComponent, view, R.layout.activity_ng_course_main);
  }
}
