/*
 * Holds typed references to 26 views of the course multimedia layout and offers static factories
 * that either inflate R.layout.view_course_multimedia or attach to a view that is already
 * inflated. The shorter inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to
 * their fuller overloads, so callers only name a DataBindingComponent when they need a custom one.
 * A concrete subclass supplies every view through the protected constructor. The fields are final,
 * so each binding points at one fixed view tree for its whole life.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.NormetixVideoPlayer;

/**
 * Abstract because the subclass that finds the views in the inflated tree and manages rebinding
 * state is the one DataBindingUtil actually creates for this layout.
 */
public abstract class ViewCourseMultimediaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlayLastTime;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout flayoutLastPlayTime;

  @NonNull
  public final FrameLayout flayoutSlide;

  @NonNull
  public final FrameLayout flayoutVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout llayoutLiveStatus;

  @NonNull
  public final LinearLayout llayoutMoment;

  @NonNull
  public final LinearLayout llayoutQq;

  @NonNull
  public final LinearLayout llayoutQzone;

  @NonNull
  public final LinearLayout llayoutReplay;

  @NonNull
  public final LinearLayout llayoutShare;

  @NonNull
  public final LinearLayout llayoutShareAfterVideo;

  @NonNull
  public final LinearLayout llayoutWechat;

  @NonNull
  public final RelativeLayout rlayoutPriceInfo;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtCoursePriceInfo;

  @NonNull
  public final TextView txtLastPlayTime;

  @NonNull
  public final TextView txtLeftTime;

  @NonNull
  public final TextView txtLiveStatus;

  @NonNull
  public final TextView txtLiveTime;

  @NonNull
  public final TextView txtShareTo;

  /**
   * The subclass casts the matching view to NormetixVideoPlayer, so the layout must use that class
   * or a subclass of it, or building the binding fails with a ClassCastException.
   */
  @NonNull
  public final NormetixVideoPlayer videoPlayer;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTop;

  /**
   * Views arrive in the same alphabetical order as the fields, and many share a type (nine
   * LinearLayouts, eight TextViews), so two swapped arguments still compile but wire the wrong
   * views. localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * shown passes 0.
   */
  protected ViewCourseMultimediaBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnPlayLastTime, FrameLayout contentFrame,
      FrameLayout flayoutLastPlayTime, FrameLayout flayoutSlide, FrameLayout flayoutVideo,
      ImageView imgBack, ImageView imgBackground, LinearLayout llayoutLiveStatus,
      LinearLayout llayoutMoment, LinearLayout llayoutQq, LinearLayout llayoutQzone,
      LinearLayout llayoutReplay, LinearLayout llayoutShare, LinearLayout llayoutShareAfterVideo,
      LinearLayout llayoutWechat, RelativeLayout rlayoutPriceInfo, TextView txtClassName,
      TextView txtCoursePriceInfo, TextView txtLastPlayTime, TextView txtLeftTime,
      TextView txtLiveStatus, TextView txtLiveTime, TextView txtShareTo,
      NormetixVideoPlayer videoPlayer, View viewShadow, View viewTop) {
    super(bindingComponent, root, localFieldCount);
    this.btnPlayLastTime = btnPlayLastTime;
    this.contentFrame = contentFrame;
    this.flayoutLastPlayTime = flayoutLastPlayTime;
    this.flayoutSlide = flayoutSlide;
    this.flayoutVideo = flayoutVideo;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.llayoutLiveStatus = llayoutLiveStatus;
    this.llayoutMoment = llayoutMoment;
    this.llayoutQq = llayoutQq;
    this.llayoutQzone = llayoutQzone;
    this.llayoutReplay = llayoutReplay;
    this.llayoutShare = llayoutShare;
    this.llayoutShareAfterVideo = llayoutShareAfterVideo;
    this.llayoutWechat = llayoutWechat;
    this.rlayoutPriceInfo = rlayoutPriceInfo;
    this.txtClassName = txtClassName;
    this.txtCoursePriceInfo = txtCoursePriceInfo;
    this.txtLastPlayTime = txtLastPlayTime;
    this.txtLeftTime = txtLeftTime;
    this.txtLiveStatus = txtLiveStatus;
    this.txtLiveTime = txtLiveTime;
    this.txtShareTo = txtShareTo;
    this.videoPlayer = videoPlayer;
    this.viewShadow = viewShadow;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ViewCourseMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCourseMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the new tree to root; a
    // non-null root also supplies the layout params for the top view, which a null root leaves
    // unresolved. The cast relies on DataBindingUtil returning the binding class registered for
    // this layout id.
    return (ViewCourseMultimediaBinding)DataBindingUtil.<ViewCourseMultimediaBinding>inflate(inflater, R.layout.view_course_multimedia, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewCourseMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCourseMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a
    // container itself, and the top view's XML layout params are not resolved against a parent.
    return (ViewCourseMultimediaBinding)DataBindingUtil.<ViewCourseMultimediaBinding>inflate(inflater, R.layout.view_course_multimedia, null, false, bindingComponent);
  }

  public static ViewCourseMultimediaBinding bind(@NonNull View view) {
    // Binds with the default component; view must be the root of a tree inflated from
    // view_course_multimedia.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCourseMultimediaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding by this layout id. The cast holds only when the view really came from
    // view_course_multimedia, since the id decides which binding class is built.
    return (ViewCourseMultimediaBinding)bind(bindingComponent, view, R.layout.view_course_multimedia);
  }
}
