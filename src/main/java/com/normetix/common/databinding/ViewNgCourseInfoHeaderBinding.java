/*
 * Exposes fifteen views of R.layout.view_ng_course_info_header as final, typed fields, along with
 * static ways to create or attach the binding. inflate builds a fresh tree through
 * DataBindingUtil.inflate and returns the concrete binding chosen by the layout id. bind wraps a
 * tree inflated elsewhere. The shorter overloads insert DataBindingUtil.getDefaultComponent(). The
 * concrete subclass locates every view and passes it to the protected constructor, which stores
 * each field once.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.view_ng_course_info_header that the code uses; the subclass sets each field once.
 */
public abstract class ViewNgCourseInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final LinearLayout llayoutAbout;

  @NonNull
  public final LinearLayout llayoutClassTeacher;

  @NonNull
  public final LinearLayout llayoutCourseDescription;

  @NonNull
  public final LinearLayout llayoutCourseDetail;

  @NonNull
  public final LinearLayout llayoutCourseSchedule;

  @NonNull
  public final LinearLayout llayoutEvaluate;

  /**
   * This class sets nothing on the RecyclerView; any adapter has to be attached by the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerViewTeacher;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtClassTeacherCount;

  @NonNull
  public final TextView txtCourseDescription;

  @NonNull
  public final TextView txtCourseMajor;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtHit;

  @NonNull
  public final TextView txtToEvaluate;

  /**
   * Parameters follow field order: one ImageView, six LinearLayouts, one RecyclerView and seven
   * TextViews. Because the six LinearLayouts and seven TextViews share types, a swap between them
   * still compiles but silently misassigns fields. localFieldCount is the number of observables
   * the base class tracks.
   */
  protected ViewNgCourseInfoHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageMore, LinearLayout llayoutAbout, LinearLayout llayoutClassTeacher, LinearLayout llayoutCourseDescription, LinearLayout llayoutCourseDetail, LinearLayout llayoutCourseSchedule, LinearLayout llayoutEvaluate, RecyclerView recyclerViewTeacher, TextView txtAbout, TextView txtClassTeacherCount, TextView txtCourseDescription, TextView txtCourseMajor, TextView txtCourseTitle, TextView txtHit, TextView txtToEvaluate) {
    super(bindingComponent, root, localFieldCount);
    this.imageMore = imageMore;
    this.llayoutAbout = llayoutAbout;
    this.llayoutClassTeacher = llayoutClassTeacher;
    this.llayoutCourseDescription = llayoutCourseDescription;
    this.llayoutCourseDetail = llayoutCourseDetail;
    this.llayoutCourseSchedule = llayoutCourseSchedule;
    this.llayoutEvaluate = llayoutEvaluate;
    this.recyclerViewTeacher = recyclerViewTeacher;
    this.txtAbout = txtAbout;
    this.txtClassTeacherCount = txtClassTeacherCount;
    this.txtCourseDescription = txtCourseDescription;
    this.txtCourseMajor = txtCourseMajor;
    this.txtCourseTitle = txtCourseTitle;
    this.txtHit = txtHit;
    this.txtToEvaluate = txtToEvaluate;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   * The default component is applied.
   */
  @NonNull
  public static ViewNgCourseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNgCourseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding to create; the cast narrows its generic
    // result.
    return (ViewNgCourseInfoHeaderBinding)DataBindingUtil.<ViewNgCourseInfoHeaderBinding>inflate(inflater, R.layout.view_ng_course_info_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Delegates with the default component, leaving the tree detached.
   */
  @NonNull
  public static ViewNgCourseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNgCourseInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the root's XML layout parameters are resolved only once the
    // caller adds it to a container.
    return (ViewNgCourseInfoHeaderBinding)DataBindingUtil.<ViewNgCourseInfoHeaderBinding>inflate(inflater, R.layout.view_ng_course_info_header, null, false, bindingComponent);
  }

  /**
   * For a tree already inflated from this layout, with view as its root; uses the default
   * component.
   */
  public static ViewNgCourseInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewNgCourseInfoHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class built around view.
    return (ViewNgCourseInfoHeaderBinding)bind(bindingComponent, view, R.layout.view_ng_course_info_header);
  }
}
