/*
 * Gives typed access to the card, image, root layout, list and swipe-refresh views of
 * R.layout.fragment_ng_course_list. Every inflate overload reaches DataBindingUtil.inflate with
 * this layout id, and every bind overload reaches ViewDataBinding's bind. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.fragment_ng_course_list that the code uses; the subclass sets each field once.
 */
public abstract class FragmentNgCourseListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  /**
   * Filled from slot 0, the root of the mapped tree, so this is the same view as the binding's
   * root.
   */
  @NonNull
  public final LinearLayout llayoutRoot;

  /**
   * The list comes from slot 4 and swipeLayout from slot 3, in reverse of the field order, because
   * slots follow the layout rather than these fields.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The five views all have different types, so the compiler rejects an argument passed in the
   * wrong position.
   */
  protected FragmentNgCourseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardView, ImageView image, LinearLayout llayoutRoot, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.llayoutRoot = llayoutRoot;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentNgCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root. False uses root only to build layout
    // parameters.
    return (FragmentNgCourseListBinding)DataBindingUtil.<FragmentNgCourseListBinding>inflate(inflater, R.layout.fragment_ng_course_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNgCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNgCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until a
    // caller attaches it.
    return (FragmentNgCourseListBinding)DataBindingUtil.<FragmentNgCourseListBinding>inflate(inflater, R.layout.fragment_ng_course_list, null, false, bindingComponent);
  }

  public static FragmentNgCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNgCourseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to create for an already inflated view.
    return (FragmentNgCourseListBinding)bind(bindingComponent, view, R.layout.fragment_ng_course_list);
  }
}
