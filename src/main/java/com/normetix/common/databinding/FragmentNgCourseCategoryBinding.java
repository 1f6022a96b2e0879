/*
 * Offers typed access to the root LinearLayout and the RecyclerView of
 * R.layout.fragment_ng_course_category, plus static factories for the binding. The inflate
 * overloads go through DataBindingUtil.inflate with this layout id. The bind overloads wrap a tree
 * that was inflated earlier. A missing DataBindingComponent is replaced with
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds both views and passes them to
 * the protected constructor.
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
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_ng_course_category that the code uses; the subclass sets each field once.
 */
public abstract class FragmentNgCourseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each field is set once from a view already found by the subclass. localFieldCount is the
   * number of observable fields to watch.
   */
  protected FragmentNgCourseCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llayoutRoot, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.llayoutRoot = llayoutRoot;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentNgCourseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters. With true, the tree is added to
    // it.
    return (FragmentNgCourseCategoryBinding)DataBindingUtil.<FragmentNgCourseCategoryBinding>inflate(inflater, R.layout.fragment_ng_course_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNgCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the top view's layout attributes wait until it is placed in a
    // container.
    return (FragmentNgCourseCategoryBinding)DataBindingUtil.<FragmentNgCourseCategoryBinding>inflate(inflater, R.layout.fragment_ng_course_category, null, false, bindingComponent);
  }

  public static FragmentNgCourseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNgCourseCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Requires the top view of a fragment_ng_course_category tree. The layout id tells the
    // machinery which binding class to make.
    return (FragmentNgCourseCategoryBinding)bind(bindingComponent, view, R.layout.fragment_ng_course_category);
  }
}
