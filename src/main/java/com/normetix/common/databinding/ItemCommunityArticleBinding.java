/*
 * Gives typed access to the 34 id'd views of R.layout.item_community_article. These cover a
 * header, an author row, article text, picture and video player, and a second set of the same
 * kinds of views whose names contain Relevant. They also include a bottom tool view and three
 * plain View fields. The fields are public and final, so callers read them directly after inflate
 * or bind. Inflation goes through DataBindingUtil.inflate with this layout id, and binding an
 * existing view goes through ViewDataBinding's bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.business.community.view.CommunityBottomToolView;
import com.normetix.common.R;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.NormetixVideoPlayer;

/**
 * Holds the views of R.layout.item_community_article that the code uses; the subclass sets each field once.
 */
public abstract class ItemCommunityArticleBinding extends ViewDataBinding {
  /**
   * Filled from slot 32 although it comes first here: fields run alphabetically while slots follow
   * the layout.
   */
  @NonNull
  public final CommunityBottomToolView bottomToolBar;

  @NonNull
  public final RelativeLayout btnDownDeleteMenu;

  @NonNull
  public final FrameLayout flayoutRelevantVideoTitle;

  @NonNull
  public final FrameLayout flayoutVideoTitle;

  @NonNull
  public final ImageView imgArticlePicture;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlayRelevant;

  @NonNull
  public final ImageView imgRelevantArticlePicture;

  /**
   * The two CircleImageView fields come from slots 20 and 5. The subclass casts to that type, so
   * the matching views in the layout must be of it.
   */
  @NonNull
  public final CircleImageView imgRelevantUserAvatar;

  @NonNull
  public final ImageView imgRelevantVip;

  @NonNull
  public final CircleImageView imgUserAvatar;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llayoutArticleHeader;

  @NonNull
  public final LinearLayout llayoutContent;

  /**
   * Every field with Relevant in its name takes a slot from 18 to 30. That range starts with
   * llayout_relevant and llayout_relevant_content.
   */
  @NonNull
  public final LinearLayout llayoutRelevant;

  @NonNull
  public final LinearLayout llayoutRelevantContent;

  @NonNull
  public final RelativeLayout rlayoutInvisibleInfo;

  @NonNull
  public final RelativeLayout rlayoutRelevantVideo;

  @NonNull
  public final RelativeLayout rlayoutUserInfo;

  @NonNull
  public final RelativeLayout rlayoutVideo;

  @NonNull
  public final TextView txtArticleHeader;

  @NonNull
  public final TextView txtArticleSummary;

  @NonNull
  public final TextView txtRelevantArticleSummary;

  @NonNull
  public final TextView txtRelevantArticleTitle;

  @NonNull
  public final TextView txtRelevantUserName;

  @NonNull
  public final TextView txtRelevantVideoTitle;

  @NonNull
  public final TextView txtTypeLongTag;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * The two video players are slots 14 and 27. In slot order each is followed by a play image (15,
   * 28) and by a title frame and text (16 and 17, 29 and 30).
   */
  @NonNull
  public final NormetixVideoPlayer videoPlayer;

  @NonNull
  public final NormetixVideoPlayer videoPlayerRelevant;

  /**
   * The three plain View fields are slots 34, 3 and 33, and only View members can be used on them.
   */
  @NonNull
  public final View viewDivForNewsMainPage;

  @NonNull
  public final View viewLineForFirst;

  @NonNull
  public final View viewLineForSociety;

  /**
   * Arguments follow the field names alphabetically, not slot order. Several share a type: nine
   * TextViews, six ImageViews and five RelativeLayouts. Swapping two of the same type still
   * compiles but points a field at the wrong view.
   */
  protected ItemCommunityArticleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommunityBottomToolView bottomToolBar, RelativeLayout btnDownDeleteMenu, FrameLayout flayoutRelevantVideoTitle, FrameLayout flayoutVideoTitle, ImageView imgArticlePicture, ImageView imgPlay, ImageView imgPlayRelevant, ImageView imgRelevantArticlePicture, CircleImageView imgRelevantUserAvatar, ImageView imgRelevantVip, CircleImageView imgUserAvatar, ImageView imgVip, LinearLayout llayoutArticleHeader, LinearLayout llayoutContent, LinearLayout llayoutRelevant, LinearLayout llayoutRelevantContent, RelativeLayout rlayoutInvisibleInfo, RelativeLayout rlayoutRelevantVideo, RelativeLayout rlayoutUserInfo, RelativeLayout rlayoutVideo, TextView txtArticleHeader, TextView txtArticleSummary, TextView txtRelevantArticleSummary, TextView txtRelevantArticleTitle, TextView txtRelevantUserName, TextView txtRelevantVideoTitle, TextView txtTypeLongTag, TextView txtUserName, TextView txtVideoTitle, NormetixVideoPlayer videoPlayer, NormetixVideoPlayer videoPlayerRelevant, View viewDivForNewsMainPage, View viewLineForFirst, View viewLineForSociety) {
    super(bindingComponent, root, localFieldCount);
    this.bottomToolBar = bottomToolBar;
    this.btnDownDeleteMenu = btnDownDeleteMenu;
    this.flayoutRelevantVideoTitle = flayoutRelevantVideoTitle;
    this.flayoutVideoTitle = flayoutVideoTitle;
    this.imgArticlePicture = imgArticlePicture;
    this.imgPlay = imgPlay;
    this.imgPlayRelevant = imgPlayRelevant;
    this.imgRelevantArticlePicture = imgRelevantArticlePicture;
    this.imgRelevantUserAvatar = imgRelevantUserAvatar;
    this.imgRelevantVip = imgRelevantVip;
    this.imgUserAvatar = imgUserAvatar;
    this.imgVip = imgVip;
    this.llayoutArticleHeader = llayoutArticleHeader;
    this.llayoutContent = llayoutContent;
    this.llayoutRelevant = llayoutRelevant;
    this.llayoutRelevantContent = llayoutRelevantContent;
    this.rlayoutInvisibleInfo = rlayoutInvisibleInfo;
    this.rlayoutRelevantVideo = rlayoutRelevantVideo;
    this.rlayoutUserInfo = rlayoutUserInfo;
    this.rlayoutVideo = rlayoutVideo;
    this.txtArticleHeader = txtArticleHeader;
    this.txtArticleSummary = txtArticleSummary;
    this.txtRelevantArticleSummary = txtRelevantArticleSummary;
    this.txtRelevantArticleTitle = txtRelevantArticleTitle;
    this.txtRelevantUserName = txtRelevantUserName;
    this.txtRelevantVideoTitle = txtRelevantVideoTitle;
    this.txtTypeLongTag = txtTypeLongTag;
    this.txtUserName = txtUserName;
    this.txtVideoTitle = txtVideoTitle;
    this.videoPlayer = videoPlayer;
    this.videoPlayerRelevant = videoPlayerRelevant;
    this.viewDivForNewsMainPage = viewDivForNewsMainPage;
    this.viewLineForFirst = viewLineForFirst;
    this.viewLineForSociety = viewLineForSociety;
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the item view to root. False uses root only to build layout
    // parameters, and the caller attaches getRoot() later.
    return (ItemCommunityArticleBinding)DataBindingUtil.<ItemCommunityArticleBinding>inflate(inflater, R.layout.item_community_article, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommunityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the root LinearLayout's XML layout parameters are not applied until it is
    // attached.
    return (ItemCommunityArticleBinding)DataBindingUtil.<ItemCommunityArticleBinding>inflate(inflater, R.layout.item_community_article, null, false, bindingComponent);
  }

  public static ItemCommunityArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCommunityArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_community_article; the id selects the binding class
    // the library creates.
    return (ItemCommunityArticleBinding)bind(bindingComponent, view, R.layout.item_community_article);
  }
}
