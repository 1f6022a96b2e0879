/*
 * Gives typed access to sixteen views of R.layout.view_company_video_detail_bottom and offers
 * static ways to get that access. Every inflate overload ends in DataBindingUtil.inflate, which
 * builds the view tree and returns the concrete binding for this layout id. The bind overloads
 * wrap a tree that has already been inflated. Overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so the application-wide default applies unless the caller
 * supplies one. The concrete subclass finds each view and hands it to the protected constructor,
 * and the final fields never change after that.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.likebutton.LikeButton;

/**
 * Holds the views of R.layout.view_company_video_detail_bottom that the code uses; the subclass sets each field once.
 */
public abstract class ViewCompanyVideoDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final LikeButton buttonCollect;

  @NonNull
  public final EditText edtCommontContent;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageReply;

  @NonNull
  public final LinearLayout llayoutAddImage;

  @NonNull
  public final LinearLayout llayoutComment;

  @NonNull
  public final LinearLayout llayoutNormalComment;

  @NonNull
  public final LinearLayout llayoutWriteComment;

  @NonNull
  public final RelativeLayout rlayoutReplyImage;

  @NonNull
  public final LikeButton thumbButton;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtPostImage;

  @NonNull
  public final TextView txtReplyTo;

  /**
   * Declared as plain View, so the cast in the subclass accepts whatever View type the layout uses
   * for this element.
   */
  @NonNull
  public final View viewBlurCoverParent;

  /**
   * The views arrive in the order of this signature, not in layout order. The two LikeButtons, two
   * ImageViews, four LinearLayouts and five TextViews share types, so swapping two arguments of
   * the same type still compiles but points a field at the wrong view. localFieldCount tells the
   * base class how many observable objects it must track.
   */
  protected ViewCompanyVideoDetailBottomBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LikeButton buttonCollect, EditText edtCommontContent, ImageView imageDelete, ImageView imageReply, LinearLayout llayoutAddImage, LinearLayout llayoutComment, LinearLayout llayoutNormalComment, LinearLayout llayoutWriteComment, RelativeLayout rlayoutReplyImage, LikeButton thumbButton, TextView txtCancel, TextView txtCount, TextView txtPost, TextView txtPostImage, TextView txtReplyTo, View viewBlurCoverParent) {
    super(bindingComponent, root, localFieldCount);
    this.buttonCollect = buttonCollect;
    this.edtCommontContent = edtCommontContent;
    this.imageDelete = imageDelete;
    this.imageReply = imageReply;
    this.llayoutAddImage = llayoutAddImage;
    this.llayoutComment = llayoutComment;
    this.llayoutNormalComment = llayoutNormalComment;
    this.llayoutWriteComment = llayoutWriteComment;
    this.rlayoutReplyImage = rlayoutReplyImage;
    this.thumbButton = thumbButton;
    this.txtCancel = txtCancel;
    this.txtCount = txtCount;
    this.txtPost = txtPost;
    this.txtPostImage = txtPostImage;
    this.txtReplyTo = txtReplyTo;
    this.viewBlurCoverParent = viewBlurCoverParent;
  }

  /**
   * Inflates the layout using root for context and layout parameters. When attachToRoot is true,
   * the new tree is also added to root as a child.
   */
  @NonNull
  public static ViewCompanyVideoDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCompanyVideoDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding DataBindingUtil builds; the cast only narrows its
    // generic result to this type.
    return (ViewCompanyVideoDetailBottomBinding)DataBindingUtil.<ViewCompanyVideoDetailBottomBinding>inflate(inflater, R.layout.view_company_video_detail_bottom, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the four-argument form with no parent and attachToRoot false, using the default
   * component.
   */
  @NonNull
  public static ViewCompanyVideoDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCompanyVideoDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the layout parameters declared on the XML root have no parent to resolve
    // against, so the caller must supply them when adding the view to a container.
    return (ViewCompanyVideoDetailBottomBinding)DataBindingUtil.<ViewCompanyVideoDetailBottomBinding>inflate(inflater, R.layout.view_company_video_detail_bottom, null, false, bindingComponent);
  }

  /**
   * Wraps a tree inflated earlier from this layout, using the default component; view is expected
   * to be the root of that layout.
   */
  public static ViewCompanyVideoDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCompanyVideoDetailBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (ViewCompanyVideoDetailBottomBinding)bind(bindingComponent, view, R.layout.view_company_video_detail_bottom);
  }
}
