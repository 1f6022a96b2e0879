/*
 * Exposes four views of the course detail layout as public final fields, including its root
 * LinearLayout as llayoutRoot, and offers static inflate and bind entry points for that layout.
 * All of them reach DataBindingUtil or ViewDataBinding with R.layout.activity_ng_course_detail.
 * That yields the concrete subclass, which fills the fields through the protected constructor.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.normetix.common.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_ng_course_detail that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator courseTabLayout;

  @NonNull
  public final FrameLayout flayoutHeaderView;

  /**
   * Holds the layout's root view; the subclass fills it from slot 0, which mapBindings gives to
   * the root.
   */
  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes localFieldCount as 0 because the layout observes no fields.
   */
  protected ActivityNgCourseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MagicIndicator courseTabLayout, FrameLayout flayoutHeaderView, LinearLayout llayoutRoot, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.courseTabLayout = courseTabLayout;
    this.flayoutHeaderView = flayoutHeaderView;
    this.llayoutRoot = llayoutRoot;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNgCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root, if given, only supplies layout params.
    return (ActivityNgCourseDetailBinding)DataBindingUtil.<ActivityNgCourseDetailBinding>inflate(inflater, R.layout.activity_ng_course_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the tree detached.
    return (ActivityNgCourseDetailBinding)DataBindingUtil.<ActivityNgCourseDetailBinding>inflate(inflater, R.layout.activity_ng_course_detail, null, false, bindingComponent);
  }

  public static ActivityNgCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an inflated activity_ng_course_detail layout; the layout id
    // chooses the binding class.
    return (ActivityNgCourseDetailBinding)bind(bindingComponent, view, R.layout.activity_ng_course_detail);
  }
}
