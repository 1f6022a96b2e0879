/*
 * Gives typed access to the views of R.layout.fragment_ng_course_main. One of them is itself a
 * binding: actionBar wraps an included layout rather than a plain view. The inflate and bind
 * overloads route to DataBindingUtil.inflate and ViewDataBinding's bind with this layout id. They
 * use DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_ng_course_main that the code uses; the subclass sets each field once.
 */
public abstract class FragmentNgCourseMainBinding extends ViewDataBinding {
  /**
   * Binding of the included view_ng_course_main_action_bar layout; its views are reached through
   * it. The subclass forwards invalidation and rebinds to it.
   */
  @NonNull
  public final ViewNgCourseMainActionBarBinding actionBar;

  @NonNull
  public final RecyclerView recyclerViewCourseMain;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The action bar binding must already exist when this runs; the subclass takes it from slot 1 of
   * the mapped array.
   */
  protected FragmentNgCourseMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewNgCourseMainActionBarBinding actionBar, RecyclerView recyclerViewCourseMain, SwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.actionBar = actionBar;
    this.recyclerViewCourseMain = recyclerViewCourseMain;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentNgCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the container only supplies layout parameters, and the caller
    // attaches getRoot() later.
    return (FragmentNgCourseMainBinding)DataBindingUtil.<FragmentNgCourseMainBinding>inflate(inflater, R.layout.fragment_ng_course_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNgCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's XML layout parameters are not applied.
    return (FragmentNgCourseMainBinding)DataBindingUtil.<FragmentNgCourseMainBinding>inflate(inflater, R.layout.fragment_ng_course_main, null, false, bindingComponent);
  }

  public static FragmentNgCourseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNgCourseMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated fragment_ng_course_main view, and this layout id selects the
    // binding class.
    return (FragmentNgCourseMainBinding)bind(bindingComponent, view, R.layout.fragment_ng_course_main);
  }
}
