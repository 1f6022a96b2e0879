/*
 * Exposes thirty-three named views of the ng_header_article_detail layout as public final fields,
 * so screen code can fill and wire them directly. The layout declares no variables, so this class
 * only collects views. Its static inflate and bind methods go through DataBindingUtil, which
 * creates the concrete subclass, and that subclass's constructor hands each located view to the
 * constructor here. Nothing in the binding pass writes to these views, leaving every text, image,
 * click handler and visibility change to the code that holds the binding.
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

import com.lzy.ninegrid.NineGridView;
import com.normetix.common.R;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.NormetixVideoPlayer;

/**
 * Holds the views of R.layout.ng_header_article_detail that the code uses; the subclass sets each field once.
 */
public abstract class NgHeaderArticleDetailBinding extends ViewDataBinding {
  /**
   * Each field's type is fixed by a cast in the subclass constructor, so it must match the element
   * type in the layout or construction fails with ClassCastException.
   */
  @NonNull
  public final Button btnColumnSubscribe;

  /**
   * imageAvatar and imgRelevantUserAvatar are CircleImageView, the project's own view type, rather
   * than plain ImageView.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imageColumn;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final ImageView imgRelevantArticlePicture;

  @NonNull
  public final CircleImageView imgRelevantUserAvatar;

  @NonNull
  public final ImageView imgRelevantVip;

  @NonNull
  public final LinearLayout llayoutColoumn;

  @NonNull
  public final RelativeLayout llayoutEmptyView;

  @NonNull
  public final LinearLayout llayoutQq;

  @NonNull
  public final LinearLayout llayoutRelevant;

  @NonNull
  public final LinearLayout llayoutSubcribe;

  @NonNull
  public final LinearLayout llayoutWechat;

  @NonNull
  public final LinearLayout llayoutWechatMoment;

  /**
   * NineGridView comes from the com.lzy.ninegrid library, not from the Android framework.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout rlayoutInvisibleInfo;

  @NonNull
  public final TextView txtArticleContent;

  @NonNull
  public final TextView txtArticleTitle;

  @NonNull
  public final TextView txtColumnName;

  @NonNull
  public final TextView txtRelevantArticleSummary;

  @NonNull
  public final TextView txtRelevantArticleTitle;

  @NonNull
  public final TextView txtRelevantUserName;

  @NonNull
  public final TextView txtSubscribe;

  @NonNull
  public final TextView txtSubscribeCount;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotalCommentCount;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVideoTitle;

  @NonNull
  public final TextView txtVideoTitleRelevant;

  /**
   * video and videoRelevant are FrameLayouts, separate fields from the NormetixVideoPlayer views
   * videoPlayer and videoPlayerRelevant.
   */
  @NonNull
  public final FrameLayout video;

  /**
   * NormetixVideoPlayer is the project's own player view; the binding only holds it and neither
   * starts nor stops playback.
   */
  @NonNull
  public final NormetixVideoPlayer videoPlayer;

  @NonNull
  public final NormetixVideoPlayer videoPlayerRelevant;

  @NonNull
  public final FrameLayout videoRelevant;

  /**
   * Parameters follow alphabetical field-name order, not the layout's slot order, so the subclass
   * must pass views in this sequence. Many neighbours share the TextView or LinearLayout type, so
   * swapping two of them would compile and bind the wrong view to a field.
   */
  protected NgHeaderArticleDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnColumnSubscribe, CircleImageView imageAvatar, ImageView imageColumn, ImageView imagePlus, ImageView imgRelevantArticlePicture, CircleImageView imgRelevantUserAvatar, ImageView imgRelevantVip, LinearLayout llayoutColoumn, RelativeLayout llayoutEmptyView, LinearLayout llayoutQq, LinearLayout llayoutRelevant, LinearLayout llayoutSubcribe, LinearLayout llayoutWechat, LinearLayout llayoutWechatMoment, NineGridView nineGridView, RelativeLayout rlayoutInvisibleInfo, TextView txtArticleContent, TextView txtArticleTitle, TextView txtColumnName, TextView txtRelevantArticleSummary, TextView txtRelevantArticleTitle, TextView txtRelevantUserName, TextView txtSubscribe, TextView txtSubscribeCount, TextView txtTime, TextView txtTotalCommentCount, TextView txtUserName, TextView txtVideoTitle, TextView txtVideoTitleRelevant, FrameLayout video, NormetixVideoPlayer videoPlayer, NormetixVideoPlayer videoPlayerRelevant, FrameLayout videoRelevant) {
    // The subclass passes 0 for localFieldCount, so no observable objects are tracked.
    super(bindingComponent, root, localFieldCount);
    this.btnColumnSubscribe = btnColumnSubscribe;
    this.imageAvatar = imageAvatar;
    this.imageColumn = imageColumn;
    this.imagePlus = imagePlus;
    this.imgRelevantArticlePicture = imgRelevantArticlePicture;
    this.imgRelevantUserAvatar = imgRelevantUserAvatar;
    this.imgRelevantVip = imgRelevantVip;
    this.llayoutColoumn = llayoutColoumn;
    this.llayoutEmptyView = llayoutEmptyView;
    this.llayoutQq = llayoutQq;
    this.llayoutRelevant = llayoutRelevant;
    this.llayoutSubcribe = llayoutSubcribe;
    this.llayoutWechat = llayoutWechat;
    this.llayoutWechatMoment = llayoutWechatMoment;
    this.nineGridView = nineGridView;
    this.rlayoutInvisibleInfo = rlayoutInvisibleInfo;
    this.txtArticleContent = txtArticleContent;
    this.txtArticleTitle = txtArticleTitle;
    this.txtColumnName = txtColumnName;
    this.txtRelevantArticleSummary = txtRelevantArticleSummary;
    this.txtRelevantArticleTitle = txtRelevantArticleTitle;
    this.txtRelevantUserName = txtRelevantUserName;
    this.txtSubscribe = txtSubscribe;
    this.txtSubscribeCount = txtSubscribeCount;
    this.txtTime = txtTime;
    this.txtTotalCommentCount = txtTotalCommentCount;
    this.txtUserName = txtUserName;
    this.txtVideoTitle = txtVideoTitle;
    this.txtVideoTitleRelevant = txtVideoTitleRelevant;
    this.video = video;
    this.videoPlayer = videoPlayer;
    this.videoPlayerRelevant = videoPlayerRelevant;
    this.videoRelevant = videoRelevant;
  }

  @NonNull
  public static NgHeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the registered default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NgHeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends its layout parameters and the caller must add
    // getRoot() itself.
    return (NgHeaderArticleDetailBinding)DataBindingUtil.<NgHeaderArticleDetailBinding>inflate(inflater, R.layout.ng_header_article_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NgHeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NgHeaderArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent, so the header root gets no layout parameters from a
    // container until it is added to one.
    return (NgHeaderArticleDetailBinding)DataBindingUtil.<NgHeaderArticleDetailBinding>inflate(inflater, R.layout.ng_header_article_detail, null, false, bindingComponent);
  }

  public static NgHeaderArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NgHeaderArticleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of ng_header_article_detail, since this layout id chooses the
    // binding class.
    return (NgHeaderArticleDetailBinding)bind(bindingComponent, view, R.layout.ng_header_article_detail);
  }
}
