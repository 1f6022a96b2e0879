/*
 * Holds typed references to 19 views of the list video player layout, plus static factories that
 * inflate R.layout.view_list_video_player or attach to a view already inflated from it. The
 * overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the
 * fuller ones. A concrete subclass fills every final field through the protected constructor, so a
 * binding stays tied to one view tree.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.NormetixVideoPlayer;

public abstract class ViewListVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCourse;

  @NonNull
  public final ImageView imageCourseTop;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final LinearLayout llayoutLocation;

  @NonNull
  public final LinearLayout llayoutMoment;

  @NonNull
  public final LinearLayout llayoutQq;

  @NonNull
  public final LinearLayout llayoutQzone;

  @NonNull
  public final LinearLayout llayoutReplay;

  @NonNull
  public final LinearLayout llayoutShareAfterVideo;

  @NonNull
  public final LinearLayout llayoutTop;

  @NonNull
  public final LinearLayout llayoutWechat;

  @NonNull
  public final RelativeLayout rlayoutBottom;

  @NonNull
  public final RelativeLayout rlayoutCourse;

  /**
   * Typed CardView: the subclass fills it from slot 0, the layout's root, so it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final CardView rlayoutRoot;

  @NonNull
  public final TextView txtPublishLocation;

  @NonNull
  public final TextView txtShareTo;

  @NonNull
  public final TextView txtVideoHit;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * The subclass casts the matching view to NormetixVideoPlayer, so the layout must declare that
   * class or a subclass of it.
   */
  @NonNull
  public final NormetixVideoPlayer videoPlayer;

  /**
   * Arguments follow the alphabetical field order. Seven LinearLayouts and four TextViews share
   * types, so swapped positions compile but bind the wrong views. localFieldCount is passed
   * through to ViewDataBinding; the subclass shown passes 0.
   */
  protected ViewListVideoPlayerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageCourse, ImageView imageCourseTop, ImageView imageLocation,
      LinearLayout llayoutLocation, LinearLayout llayoutMoment, LinearLayout llayoutQq,
      LinearLayout llayoutQzone, LinearLayout llayoutReplay, LinearLayout llayoutShareAfterVideo,
      LinearLayout llayoutTop, LinearLayout llayoutWechat, RelativeLayout rlayoutBottom,
      RelativeLayout rlayoutCourse, CardView rlayoutRoot, TextView txtPublishLocation,
      TextView txtShareTo, TextView txtVideoHit, TextView txtVideoTitle,
      NormetixVideoPlayer videoPlayer) {
    super(bindingComponent, root, localFieldCount);
    this.imageCourse = imageCourse;
    this.imageCourseTop = imageCourseTop;
    this.imageLocation = imageLocation;
    this.llayoutLocation = llayoutLocation;
    this.llayoutMoment = llayoutMoment;
    this.llayoutQq = llayoutQq;
    this.llayoutQzone = llayoutQzone;
    this.llayoutReplay = llayoutReplay;
    this.llayoutShareAfterVideo = llayoutShareAfterVideo;
    this.llayoutTop = llayoutTop;
    this.llayoutWechat = llayoutWechat;
    this.rlayoutBottom = rlayoutBottom;
    this.rlayoutCourse = rlayoutCourse;
    this.rlayoutRoot = rlayoutRoot;
    this.txtPublishLocation = txtPublishLocation;
    this.txtShareTo = txtShareTo;
    this.txtVideoHit = txtVideoHit;
    this.txtVideoTitle = txtVideoTitle;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ViewListVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root gives the top view its layout params; with attachToRoot true, the new tree
    // is also added to it. The cast relies on DataBindingUtil choosing the binding class by this
    // layout id.
    return (ViewListVideoPlayerBinding)DataBindingUtil.<ViewListVideoPlayerBinding>inflate(inflater, R.layout.view_list_video_player, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewListVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attaching: the caller adds getRoot() to a container and gets no
    // parent-derived layout params for the CardView.
    return (ViewListVideoPlayerBinding)DataBindingUtil.<ViewListVideoPlayerBinding>inflate(inflater, R.layout.view_list_video_player, null, false, bindingComponent);
  }

  public static ViewListVideoPlayerBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of a view_list_video_player inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewListVideoPlayerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding class is chosen by the layout id, so the cast holds only for a view inflated
    // from view_list_video_player.
    return (ViewListVideoPlayerBinding)bind(bindingComponent, view, R.layout.view_list_video_player);
  }
}
