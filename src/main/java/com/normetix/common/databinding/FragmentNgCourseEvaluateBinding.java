/*
 * Gives typed access to an inner LinearLayout, a RecyclerView and a SwipeRefreshLayout of
 * R.layout.fragment_ng_course_evaluate, together with the static factories for the binding. The
 * inflate overloads call DataBindingUtil.inflate with this layout id. The bind overloads wrap a
 * tree that is already inflated. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The root of the layout is not exposed here; the concrete
 * subclass keeps it.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_ng_course_evaluate that the code uses; the subclass sets each field once.
 */
public abstract class FragmentNgCourseEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llayoutEvaluate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * llayoutEvaluate is a view found by id, not the layout root. Each field is set once from views
   * the subclass has already located.
   */
  protected FragmentNgCourseEvaluateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llayoutEvaluate, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.llayoutEvaluate = llayoutEvaluate;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot chooses between adding the tree to root and only using root's layout
    // parameters.
    return (FragmentNgCourseEvaluateBinding)DataBindingUtil.<FragmentNgCourseEvaluateBinding>inflate(inflater, R.layout.fragment_ng_course_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null, so the top view's layout attributes stay unapplied until the view is
    // added somewhere.
    return (FragmentNgCourseEvaluateBinding)DataBindingUtil.<FragmentNgCourseEvaluateBinding>inflate(inflater, R.layout.fragment_ng_course_evaluate, null, false, bindingComponent);
  }

  public static FragmentNgCourseEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNgCourseEvaluateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the top of a fragment_ng_course_evaluate tree. The layout id decides which
    // binding class is built.
    return (FragmentNgCourseEvaluateBinding)bind(bindingComponent, view, R.layout.fragment_ng_course_evaluate);
  }
}
