/*
 * Gives typed access to the course-info RecyclerView and contact TextView of
 * R.layout.fragment_ng_course_info. Every inflate overload ends in DataBindingUtil.inflate with
 * that layout id, and both bind overloads end in ViewDataBinding's static bind. Each path returns
 * the concrete subclass cast to this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), which is null until the app sets one.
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
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_ng_course_info that the code uses; the subclass sets each field once.
 */
public abstract class FragmentNgCourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewCourseInfo;

  @NonNull
  public final TextView txtContactUs;

  /**
   * The subclass passes views it has already found and cast. localFieldCount is the number of
   * observable fields the base class tracks, and this layout's subclass passes zero.
   */
  protected FragmentNgCourseInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerViewCourseInfo, TextView txtContactUs) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerViewCourseInfo = recyclerViewCourseInfo;
    this.txtContactUs = txtContactUs;
  }

  @NonNull
  public static FragmentNgCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned getRoot() itself. When it is true, the inflated view is added to root.
    return (FragmentNgCourseInfoBinding)DataBindingUtil.<FragmentNgCourseInfoBinding>inflate(inflater, R.layout.fragment_ng_course_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNgCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the root view gets no layout parameters from a container, so the layout_
    // attributes on the XML root are not applied until it is attached.
    return (FragmentNgCourseInfoBinding)DataBindingUtil.<FragmentNgCourseInfoBinding>inflate(inflater, R.layout.fragment_ng_course_info, null, false, bindingComponent);
  }

  public static FragmentNgCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNgCourseInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_ng_course_info; the layout id selects which
    // binding class the library creates for it.
    return (FragmentNgCourseInfoBinding)bind(bindingComponent, view, R.layout.fragment_ng_course_info);
  }
}
