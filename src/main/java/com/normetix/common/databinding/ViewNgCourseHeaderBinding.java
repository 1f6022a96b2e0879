/*
 * Holds typed references to 11 views of the course header layout and supplies static factories
 * that inflate R.layout.view_ng_course_header, or bind to a view already inflated from it. Each
 * overload that takes no DataBindingComponent forwards DataBindingUtil.getDefaultComponent() to
 * its fuller counterpart. A subclass passes every view to the protected constructor, which assigns
 * the final fields once.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.RoundImageView;

public abstract class ViewNgCourseHeaderBinding extends ViewDataBinding {
  /**
   * Typed as RoundImageView, so the layout's matching view must be that class or a subclass of it.
   */
  @NonNull
  public final RoundImageView imageClass;

  @NonNull
  public final ImageView imageLiveStatus;

  @NonNull
  public final ImageView imageMore;

  /**
   * Declared as a RelativeLayout, so the layout's view with this id must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llayoutClass;

  @NonNull
  public final LinearLayout llayoutLiveCourse;

  @NonNull
  public final TextView txtClassTitle;

  @NonNull
  public final TextView txtLiveGuest;

  @NonNull
  public final TextView txtLiveTime;

  @NonNull
  public final TextView txtLiveTitle;

  @NonNull
  public final TextView txtUserProfarmerDuration;

  @NonNull
  public final TextView txtUserProfarmerType;

  /**
   * Views come in alphabetical field order; five TextViews and two ImageViews share types, so a
   * swapped pair compiles but shows data in the wrong views.
   */
  protected ViewNgCourseHeaderBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RoundImageView imageClass, ImageView imageLiveStatus, ImageView imageMore,
      RelativeLayout llayoutClass, LinearLayout llayoutLiveCourse, TextView txtClassTitle,
      TextView txtLiveGuest, TextView txtLiveTime, TextView txtLiveTitle,
      TextView txtUserProfarmerDuration, TextView txtUserProfarmerType) {
    super(bindingComponent, root, localFieldCount);
    this.imageClass = imageClass;
    this.imageLiveStatus = imageLiveStatus;
    this.imageMore = imageMore;
    this.llayoutClass = llayoutClass;
    this.llayoutLiveCourse = llayoutLiveCourse;
    this.txtClassTitle = txtClassTitle;
    this.txtLiveGuest = txtLiveGuest;
    this.txtLiveTime = txtLiveTime;
    this.txtLiveTitle = txtLiveTitle;
    this.txtUserProfarmerDuration = txtUserProfarmerDuration;
    this.txtUserProfarmerType = txtUserProfarmerType;
  }

  @NonNull
  public static ViewNgCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNgCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root supplies layout params for the top view; attachToRoot true also adds the
    // tree to root. The binding class is picked by this layout id.
    return (ViewNgCourseHeaderBinding)DataBindingUtil.<ViewNgCourseHeaderBinding>inflate(inflater, R.layout.view_ng_course_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewNgCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNgCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return (ViewNgCourseHeaderBinding)DataBindingUtil.<ViewNgCourseHeaderBinding>inflate(inflater, R.layout.view_ng_course_header, null, false, bindingComponent);
  }

  public static ViewNgCourseHeaderBinding bind(@NonNull View view) {
    // Default component; view must be the root of a view_ng_course_header inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewNgCourseHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Lookup is by layout id, so the cast succeeds only for a view inflated from
    // view_ng_course_header.
    return (ViewNgCourseHeaderBinding)bind(bindingComponent, view, R.layout.view_ng_course_header);
  }
}
