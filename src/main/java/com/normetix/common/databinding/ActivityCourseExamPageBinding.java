/*
 * Exposes the views of the course exam page layout as final fields that a subclass sets once:
 * previous and next buttons, page counters, a progress bar and an options list. Static inflate
 * overloads create the layout through DataBindingUtil, using the default DataBindingComponent when
 * none is passed. Bind overloads wrap a view inflated elsewhere, and each result is cast to this
 * type.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_course_exam_page that the code uses; the subclass sets each field once.
 */
public abstract class ActivityCourseExamPageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final LinearLayout llayoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final TextView txtCurrentPage;

  @NonNull
  public final TextView txtOptionTitle;

  @NonNull
  public final TextView txtTotalPage;

  /**
   * Arguments follow field-name order: btnNext comes before btnPrevious, and the three TextViews
   * come as current page, option title, total page, so a subclass that mixed up views of the same
   * type would still compile.
   */
  protected ActivityCourseExamPageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnNext, Button btnPrevious, LinearLayout llayoutRoot, ProgressBar progressBar, RecyclerView recyclerOptions, TextView txtCurrentPage, TextView txtOptionTitle, TextView txtTotalPage) {
    super(bindingComponent, root, localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.llayoutRoot = llayoutRoot;
    this.progressBar = progressBar;
    this.recyclerOptions = recyclerOptions;
    this.txtCurrentPage = txtCurrentPage;
    this.txtOptionTitle = txtOptionTitle;
    this.txtTotalPage = txtTotalPage;
  }

  @NonNull
  public static ActivityCourseExamPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityCourseExamPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCourseExamPageBinding)DataBindingUtil.<ActivityCourseExamPageBinding>inflate(inflater, R.layout.activity_course_exam_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCourseExamPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to place the view.
   */
  @NonNull
  public static ActivityCourseExamPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCourseExamPageBinding)DataBindingUtil.<ActivityCourseExamPageBinding>inflate(inflater, R.layout.activity_course_exam_page, null, false, bindingComponent);
  }

  /**
   * Uses the process-wide default component.
   */
  public static ActivityCourseExamPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.activity_course_exam_page, since the binding returned for it
   * is cast to this type.
   */
  public static ActivityCourseExamPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCourseExamPageBinding)bind(bindingComponent, view, R.layout.activity_course_exam_page);
  }
}
