/*
 * Exposes seventeen views of R.layout.activity_farm_example_topic_detail as final fields and
 * offers static factories for the binding. The views include text views, image views, buttons, a
 * Toolbar, a SlidingTabLayout with a ViewPager and a FloatingActionButton. They reach callers
 * through this type, while a concrete subclass looks them up and passes them to the protected
 * constructor. Factory overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() and forward to the ones taking a component. Those pass the
 * layout id to DataBindingUtil.inflate or ViewDataBinding.bind and cast the result.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.SlidingTabLayout;

/**
 * Holds the views of R.layout.activity_farm_example_topic_detail that the code uses; the subclass sets each field once.
 */
public abstract class ActivityFarmExampleTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton btnPost;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final FrameLayout flayoutTopicDetail;

  @NonNull
  public final ImageView imgTopicIcon;

  @NonNull
  public final LinearLayout llayoutToolbarName;

  @NonNull
  public final ViewPager pagerInfo;

  @NonNull
  public final RelativeLayout rlayoutHeader;

  /**
   * SlidingTabLayout is this project's own view class from com.normetix.common.view, so its
   * behaviour is defined there rather than by the support library.
   */
  @NonNull
  public final SlidingTabLayout tabSection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarAvatar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final TextView txtHeat;

  @NonNull
  public final TextView txtSubscribeCount;

  @NonNull
  public final TextView txtTopicDetail;

  @NonNull
  public final TextView txtTopicName;

  /**
   * Typed as a plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Arguments are matched by position in this alphabetical field order, not by the subclass's slot
   * numbers. Any new view must go in at the same place in the parameter list, the assignments and
   * the subclass call.
   */
  protected ActivityFarmExampleTopicDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, FloatingActionButton btnPost, Button btnSubscribe, FrameLayout flayoutTopicDetail, ImageView imgTopicIcon, LinearLayout llayoutToolbarName, ViewPager pagerInfo, RelativeLayout rlayoutHeader, SlidingTabLayout tabSection, Toolbar toolbar, ImageView toolbarAvatar, TextView toolbarName, TextView txtHeat, TextView txtSubscribeCount, TextView txtTopicDetail, TextView txtTopicName, View viewStatus) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnPost = btnPost;
    this.btnSubscribe = btnSubscribe;
    this.flayoutTopicDetail = flayoutTopicDetail;
    this.imgTopicIcon = imgTopicIcon;
    this.llayoutToolbarName = llayoutToolbarName;
    this.pagerInfo = pagerInfo;
    this.rlayoutHeader = rlayoutHeader;
    this.tabSection = tabSection;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.toolbarName = toolbarName;
    this.txtHeat = txtHeat;
    this.txtSubscribeCount = txtSubscribeCount;
    this.txtTopicDetail = txtTopicDetail;
    this.txtTopicName = txtTopicName;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ActivityFarmExampleTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmExampleTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityFarmExampleTopicDetailBinding)DataBindingUtil.<ActivityFarmExampleTopicDetailBinding>inflate(inflater, R.layout.activity_farm_example_topic_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFarmExampleTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFarmExampleTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated root stays detached until the
    // caller adds it.
    return (ActivityFarmExampleTopicDetailBinding)DataBindingUtil.<ActivityFarmExampleTopicDetailBinding>inflate(inflater, R.layout.activity_farm_example_topic_detail, null, false, bindingComponent);
  }

  public static ActivityFarmExampleTopicDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFarmExampleTopicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityFarmExampleTopicDetailBinding)bind(bindingComponent, view, R.layout.activity_farm_example_topic_detail);
  }
}
