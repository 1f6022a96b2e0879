/*
 * Declares typed, public handles for 24 views of the article detail layout and the static entry
 * points that produce a binding for it. Every inflate overload ends in DataBindingUtil.inflate
 * with R.layout.activity_ng_article_detail, and both bind overloads pass that layout id on to
 * ViewDataBinding.bind. The concrete subclass chosen for the layout supplies the views through the
 * protected constructor. Overloads without a DataBindingComponent take DataBindingUtil's default
 * component.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.business.community.view.CompanyVideoDetailBottomView;
import com.normetix.common.R;
import com.normetix.common.view.CircleImageView;

/**
 * Holds the views of R.layout.activity_ng_article_detail that the code uses; the subclass sets each field once.
 */
public abstract class ActivityNgArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CompanyVideoDetailBottomView bottomToolBar;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imagePlus;

  /**
   * Distinct from imgVip and toolbarVip; the subclass fills each of them from its own id in the
   * layout.
   */
  @NonNull
  public final ImageView imageTopVip;

  /**
   * Distinct from imgUserAvatar below: the subclass fills this field from the image_user_avatar id
   * and that one from img_user_avatar.
   */
  @NonNull
  public final CircleImageView imageUserAvatar;

  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llayoutShare;

  @NonNull
  public final LinearLayout llayoutSubcribe;

  @NonNull
  public final LinearLayout llayoutToolbarName;

  @NonNull
  public final RecyclerView recyclerTest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView toolbarAvatar;

  @NonNull
  public final TextView toolbarName;

  @NonNull
  public final ImageView toolbarVip;

  @NonNull
  public final TextView txtArticleTitle;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final TextView txtSubscribe;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtToastTips;

  @NonNull
  public final TextView txtTopUserName;

  @NonNull
  public final TextView txtUserName;

  /**
   * The arguments are views the subclass has already cast, and each is stored as-is in the final
   * field of the same name. The subclass passes localFieldCount as 0 because the layout observes
   * nothing, and that value goes on to ViewDataBinding.
   */
  protected ActivityNgArticleDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CompanyVideoDetailBottomView bottomToolBar, CardView cardview, ImageView imagePlus, ImageView imageTopVip, CircleImageView imageUserAvatar, CircleImageView imgUserAvatar, ImageView imgVip, LinearLayout llayoutShare, LinearLayout llayoutSubcribe, LinearLayout llayoutToolbarName, RecyclerView recyclerTest, Toolbar toolbar, CircleImageView toolbarAvatar, TextView toolbarName, ImageView toolbarVip, TextView txtArticleTitle, TextView txtBack, TextView txtPageTitle, TextView txtSubscribe, TextView txtTime, TextView txtToastTips, TextView txtTopUserName, TextView txtUserName) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomToolBar = bottomToolBar;
    this.cardview = cardview;
    this.imagePlus = imagePlus;
    this.imageTopVip = imageTopVip;
    this.imageUserAvatar = imageUserAvatar;
    this.imgUserAvatar = imgUserAvatar;
    this.imgVip = imgVip;
    this.llayoutShare = llayoutShare;
    this.llayoutSubcribe = llayoutSubcribe;
    this.llayoutToolbarName = llayoutToolbarName;
    this.recyclerTest = recyclerTest;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.toolbarName = toolbarName;
    this.toolbarVip = toolbarVip;
    this.txtArticleTitle = txtArticleTitle;
    this.txtBack = txtBack;
    this.txtPageTitle = txtPageTitle;
    this.txtSubscribe = txtSubscribe;
    this.txtTime = txtTime;
    this.txtToastTips = txtToastTips;
    this.txtTopUserName = txtTopUserName;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ActivityNgArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set as DataBindingUtil's default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot follows LayoutInflater's rule: when it is true and root is non-null, the
    // inflated views are added to root. The binding still refers to the layout's own views.
    return (ActivityNgArticleDetailBinding)DataBindingUtil.<ActivityNgArticleDetailBinding>inflate(inflater, R.layout.activity_ng_article_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNgArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNgArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root's layout params are not resolved against a parent, and the
    // tree is left unattached for the caller to add.
    return (ActivityNgArticleDetailBinding)DataBindingUtil.<ActivityNgArticleDetailBinding>inflate(inflater, R.layout.activity_ng_article_detail, null, false, bindingComponent);
  }

  public static ActivityNgArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNgArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an already inflated activity_ng_article_detail layout; the layout
    // id picks which binding class is created for it.
    return (ActivityNgArticleDetailBinding)bind(bindingComponent, view, R.layout.activity_ng_article_detail);
  }
}
