/*
 * Gives typed access to the views of the community user-info layout and creates that layout
 * through Android data binding. Each static inflate or bind overload fills in the default
 * DataBindingComponent when none is given. It then hands the layout resource to DataBindingUtil or
 * ViewDataBinding, which builds the concrete binding, and casts the result to this type. The
 * concrete subclass finds every view and passes it to the protected constructor, after which the
 * public final fields never change.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.SlidingTabLayout;

/**
 * Holds the views of R.layout.activity_community_user_info that the code uses; the subclass sets each field once.
 */
public abstract class ActivityCommunityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnFollowUser;

  @NonNull
  public final FloatingActionButton fabQuestion;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final LinearLayout llayoutButton;

  @NonNull
  public final ViewPager pagerHotInfo;

  @NonNull
  public final SlidingTabLayout tabHotInfoSection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserProName;

  @NonNull
  public final View viewStatus;

  /**
   * Parameters after localFieldCount come in field-name order, so a subclass must pass each view
   * in exactly that slot; txtUserName and txtUserProName are both TextViews, so swapping them
   * would still compile but fill the wrong fields.
   */
  protected ActivityCommunityUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Button btnFollowUser, FloatingActionButton fabQuestion, ImageView imageVip, CircleImageView imgAvatar, ImageView imgBlur, LinearLayout llayoutButton, ViewPager pagerHotInfo, SlidingTabLayout tabHotInfoSection, Toolbar toolbar, TextView txtUserName, TextView txtUserProName, View viewStatus) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.btnFollowUser = btnFollowUser;
    this.fabQuestion = fabQuestion;
    this.imageVip = imageVip;
    this.imgAvatar = imgAvatar;
    this.imgBlur = imgBlur;
    this.llayoutButton = llayoutButton;
    this.pagerHotInfo = pagerHotInfo;
    this.tabHotInfoSection = tabHotInfoSection;
    this.toolbar = toolbar;
    this.txtUserName = txtUserName;
    this.txtUserProName = txtUserProName;
    this.viewStatus = viewStatus;
  }

  /**
   * Delegates to the four-argument overload with the process-wide default component; with
   * attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ActivityCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCommunityUserInfoBinding)DataBindingUtil.<ActivityCommunityUserInfoBinding>inflate(inflater, R.layout.activity_community_user_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static ActivityCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCommunityUserInfoBinding)DataBindingUtil.<ActivityCommunityUserInfoBinding>inflate(inflater, R.layout.activity_community_user_info, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree, using the
   * default component.
   */
  public static ActivityCommunityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, so the view must come from
   * R.layout.activity_community_user_info.
   */
  public static ActivityCommunityUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCommunityUserInfoBinding)bind(bindingComponent, view, R.layout.activity_community_user_info);
  }
}
