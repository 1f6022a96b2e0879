/*
 * Exposes five views of the course category select layout as public final fields and offers static
 * inflate and bind entry points for that layout. Each entry point ends in DataBindingUtil or
 * ViewDataBinding with R.layout.activity_ng_course_category_select. The subclass created for that
 * layout calls the protected constructor to fill the fields. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_ng_course_category_select that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseCategorySelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChoose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlayoutSkip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSkip;

  /**
   * Stores each view as given. The subclass casts the views from its mapped slots and passes 0 for
   * localFieldCount.
   */
  protected ActivityNgCourseCategorySelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnChoose, RecyclerView recyclerView, RelativeLayout rlayoutSkip, Toolbar toolbar, TextView txtSkip) {
    super(bindingComponent, root, localFieldCount);
    this.btnChoose = btnChoose;
    this.recyclerView = recyclerView;
    this.rlayoutSkip = rlayoutSkip;
    this.toolbar = toolbar;
    this.txtSkip = txtSkip;
  }

  @NonNull
  public static ActivityNgCourseCategorySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseCategorySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated views are added to root. Otherwise
    // root only supplies layout params, or nothing when it is null.
    return (ActivityNgCourseCategorySelectBinding)DataBindingUtil.<ActivityNgCourseCategorySelectBinding>inflate(inflater, R.layout.activity_ng_course_category_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The same as passing a null parent and false, so the result is detached.
    return (ActivityNgCourseCategorySelectBinding)DataBindingUtil.<ActivityNgCourseCategorySelectBinding>inflate(inflater, R.layout.activity_ng_course_category_select, null, false, bindingComponent);
  }

  public static ActivityNgCourseCategorySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseCategorySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view should be the root of an inflated activity_ng_course_category_select layout; the
    // layout id selects which binding class is built.
    return (ActivityNgCourseCategorySelectBinding)bind(bindingComponent, view, R.layout.activity_ng_course_category_select);
  }
}
