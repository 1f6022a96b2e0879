/*
 * Exposes the views of the course exam result layout as final fields that a subclass sets once,
 * such as the header image, toolbar, right and wrong counters, retry area and content list. The
 * static inflate overloads build the layout through DataBindingUtil and use the default
 * DataBindingComponent when none is passed. The bind overloads wrap a view that is already
 * inflated, and every result is cast to this type.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_course_exam_result that the code uses; the subclass sets each field once.
 */
public abstract class ActivityCourseExamResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RelativeLayout rlayoutResultMainInfo;

  @NonNull
  public final RelativeLayout rlayoutRetry;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRightCount;

  @NonNull
  public final TextView txtWrongCount;

  /**
   * Arguments come in field-name order; the two RelativeLayouts (result main info, then retry) and
   * the two count TextViews (right, then wrong) share types, so a swap would compile and fill the
   * wrong field.
   */
  protected ActivityCourseExamResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgHeader, RecyclerView recyclerContent, RelativeLayout rlayoutResultMainInfo, RelativeLayout rlayoutRetry, Toolbar toolbar, TextView txtRightCount, TextView txtWrongCount) {
    super(bindingComponent, root, localFieldCount);
    this.imgHeader = imgHeader;
    this.recyclerContent = recyclerContent;
    this.rlayoutResultMainInfo = rlayoutResultMainInfo;
    this.rlayoutRetry = rlayoutRetry;
    this.toolbar = toolbar;
    this.txtRightCount = txtRightCount;
    this.txtWrongCount = txtWrongCount;
  }

  @NonNull
  public static ActivityCourseExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root, when it is non-null, only for
   * layout parameters.
   */
  @NonNull
  public static ActivityCourseExamResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCourseExamResultBinding)DataBindingUtil.<ActivityCourseExamResultBinding>inflate(inflater, R.layout.activity_course_exam_result, root, attachToRoot, bindingComponent);
  }

  /**
   * Falls back to the default component.
   */
  @NonNull
  public static ActivityCourseExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view is returned unattached.
   */
  @NonNull
  public static ActivityCourseExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCourseExamResultBinding)DataBindingUtil.<ActivityCourseExamResultBinding>inflate(inflater, R.layout.activity_course_exam_result, null, false, bindingComponent);
  }

  public static ActivityCourseExamResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_course_exam_result for the cast to hold.
   */
  public static ActivityCourseExamResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCourseExamResultBinding)bind(bindingComponent, view, R.layout.activity_course_exam_result);
  }
}
