/*
 * Exposes six named views of the item_community_user layout and the one CommunityUserViewModel
 * bound to it, for code that inflates or attaches that layout. Every static inflate and bind
 * method ends in DataBindingUtil, which builds the concrete subclass for this layout id and
 * returns it through the cast. That subclass's constructor passes the located views to the
 * constructor here, so each public field stays fixed for the binding's life. Callers then hand a
 * model to setUserItem, which stores it in mUserItem for the subclass to write into the row's text
 * views on its next binding pass.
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
import android.widget.TextView;

import com.normetix.business.community.model.CommunityUserViewModel;
import com.normetix.common.R;
import com.normetix.common.view.CircleImageView;

/**
 * Holds the views of R.layout.item_community_user that the code uses; the subclass sets each field once.
 */
public abstract class ItemCommunityUserBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llayoutAnswerLayout;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserTitle;

  /**
   * Last model given to setUserItem; null until the first call or after null is passed, and read
   * afresh by the subclass on each binding pass.
   */
  @Nullable
  protected CommunityUserViewModel mUserItem;

  protected ItemCommunityUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View divider, CircleImageView imgUserAvatar, ImageView imgVip, LinearLayout llayoutAnswerLayout, TextView txtUserName, TextView txtUserTitle) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.imgUserAvatar = imgUserAvatar;
    this.imgVip = imgVip;
    this.llayoutAnswerLayout = llayoutAnswerLayout;
    this.txtUserName = txtUserName;
    this.txtUserTitle = txtUserTitle;
  }

  /**
   * ItemCommunityUserBindingImpl stores the model and schedules a rebind rather than touching
   * views here, so the row changes only on the next binding pass.
   */
  public abstract void setUserItem(@Nullable CommunityUserViewModel userItem);

  @Nullable
  public CommunityUserViewModel getUserItem() {
    return mUserItem;
  }

  @NonNull
  public static ItemCommunityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingComponent registered as the default, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters and the caller adds getRoot() itself.
    return (ItemCommunityUserBinding)DataBindingUtil.<ItemCommunityUserBinding>inflate(inflater, R.layout.item_community_user, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCommunityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the row is left detached and gets no container
    // layout parameters until it is added somewhere.
    return (ItemCommunityUserBinding)DataBindingUtil.<ItemCommunityUserBinding>inflate(inflater, R.layout.item_community_user, null, false, bindingComponent);
  }

  public static ItemCommunityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_community_user layout, since the layout id
    // passed here selects the binding class.
    return (ItemCommunityUserBinding)bind(bindingComponent, view, R.layout.item_community_user);
  }
}
