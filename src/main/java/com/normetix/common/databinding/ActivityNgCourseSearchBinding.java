/*
 * Gives callers typed access to the recycler_view_search RecyclerView of
 * activity_ng_course_search. Static factories return a binding either by inflating the layout or
 * by attaching to a view already inflated from it. Overloads lacking a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() and delegate. Inflation runs through
 * DataBindingUtil.inflate and attaching through ViewDataBinding's bind, both keyed by the layout
 * id, and the general return value is cast to this type.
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
 * Holds the views of R.layout.activity_ng_course_search that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseSearchBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the view found by id, so callers can attach an adapter or
   * layout manager here without a lookup.
   */
  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * The count passed up is the number of observed fields, which the subclass gives as 0.
   */
  protected ActivityNgCourseSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerViewSearch) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @NonNull
  public static ActivityNgCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root contributes only layout parameters and the tree is returned
    // unattached.
    return (ActivityNgCourseSearchBinding)DataBindingUtil.<ActivityNgCourseSearchBinding>inflate(inflater, R.layout.activity_ng_course_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parent is null and attachToRoot is false, so the caller owns attaching the returned root.
    return (ActivityNgCourseSearchBinding)DataBindingUtil.<ActivityNgCourseSearchBinding>inflate(inflater, R.layout.activity_ng_course_search, null, false, bindingComponent);
  }

  public static ActivityNgCourseSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from activity_ng_course_search, since the layout id decides
    // which binding is built for it.
    return (ActivityNgCourseSearchBinding)bind(bindingComponent, view, R.layout.activity_ng_course_search);
  }
}
