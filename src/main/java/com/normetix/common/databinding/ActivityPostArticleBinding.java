/*
 * Holds typed, final references to the views of the post-article layout and offers static ways to
 * get them, either by inflating R.layout.activity_post_article or by wrapping a view already
 * inflated from it. Each inflate or bind overload without a DataBindingComponent forwards to its
 * sibling with DataBindingUtil.getDefaultComponent(), so only the overloads that take a component
 * call into the data-binding library. A concrete subclass finds the views and hands them to the
 * protected constructor, which stores each one once; the fields never change after that, so
 * callers may keep them for the life of the binding.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.normetix.business.community.view.PostExtendToolBar;
import com.normetix.common.R;
import com.normetix.common.view.CircleImageView;
import com.normetix.common.view.xrichtext.RichTextEditor;

/**
 * Abstract, so callers depend only on the view fields; the object they get back is
 * ActivityPostArticleBindingImpl, which fills these fields from the inflated tree.
 */
public abstract class ActivityPostArticleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPost;

  @NonNull
  public final CheckBox chkSelected;

  @NonNull
  public final RichTextEditor edtPostContent;

  @NonNull
  public final EditText edtPostTitle;

  @NonNull
  public final RelativeLayout flayoutRoot;

  @NonNull
  public final FlexboxLayout flexSelectedCrop;

  @NonNull
  public final CircleImageView imageTopic;

  @NonNull
  public final LinearLayout llayoutAddToSpecialColumn;

  @NonNull
  public final LinearLayout llayoutEditContent;

  @NonNull
  public final LinearLayout llayoutTopic;

  @NonNull
  public final RecyclerView recyclerViewSelectImage;

  @NonNull
  public final RelativeLayout rlayoutBottomInfo;

  /**
   * Typed LinearLayout, unlike the RelativeLayout fields next to it; the subclass casts the mapped
   * view to this type, so the layout element must match or construction throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlayoutLocation;

  @NonNull
  public final RelativeLayout rlayoutMultiPicture;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtChooseColumn;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtSpecialColumnInfo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTopic;

  @NonNull
  public final PostExtendToolBar viewExtendToolbar;

  /**
   * localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The view arguments are stored as given, so their order must line up with the casts
   * in the subclass call: many share a type, and a swap would compile but wire the wrong view to a
   * field.
   */
  protected ActivityPostArticleBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnPost, CheckBox chkSelected, RichTextEditor edtPostContent,
      EditText edtPostTitle, RelativeLayout flayoutRoot, FlexboxLayout flexSelectedCrop,
      CircleImageView imageTopic, LinearLayout llayoutAddToSpecialColumn,
      LinearLayout llayoutEditContent, LinearLayout llayoutTopic,
      RecyclerView recyclerViewSelectImage, RelativeLayout rlayoutBottomInfo,
      LinearLayout rlayoutLocation, RelativeLayout rlayoutMultiPicture,
      RelativeLayout rlayoutTitle, Toolbar toolbar, TextView txtBack, TextView txtChooseColumn,
      TextView txtLocationName, TextView txtSpecialColumnInfo, TextView txtTitle,
      TextView txtTopic, PostExtendToolBar viewExtendToolbar) {
    super(bindingComponent, root, localFieldCount);
    this.btnPost = btnPost;
    this.chkSelected = chkSelected;
    this.edtPostContent = edtPostContent;
    this.edtPostTitle = edtPostTitle;
    this.flayoutRoot = flayoutRoot;
    this.flexSelectedCrop = flexSelectedCrop;
    this.imageTopic = imageTopic;
    this.llayoutAddToSpecialColumn = llayoutAddToSpecialColumn;
    this.llayoutEditContent = llayoutEditContent;
    this.llayoutTopic = llayoutTopic;
    this.recyclerViewSelectImage = recyclerViewSelectImage;
    this.rlayoutBottomInfo = rlayoutBottomInfo;
    this.rlayoutLocation = rlayoutLocation;
    this.rlayoutMultiPicture = rlayoutMultiPicture;
    this.rlayoutTitle = rlayoutTitle;
    this.toolbar = toolbar;
    this.txtBack = txtBack;
    this.txtChooseColumn = txtChooseColumn;
    this.txtLocationName = txtLocationName;
    this.txtSpecialColumnInfo = txtSpecialColumnInfo;
    this.txtTitle = txtTitle;
    this.txtTopic = txtTopic;
    this.viewExtendToolbar = viewExtendToolbar;
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent; the component-taking overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout by id and builds the binding registered for it; the cast
    // holds because that binding extends this class. With attachToRoot true the new tree is added
    // to root, and with a non-null root and false, root only supplies layout params.
    return (ActivityPostArticleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_post_article, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the top element's layout_width and
    // layout_height get no parent params until the caller adds the root view somewhere.
    return (ActivityPostArticleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_post_article, null, false, bindingComponent);
  }

  public static ActivityPostArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostArticleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Fetches the binding for a view that was inflated from activity_post_article, passing that
    // layout id to ViewDataBinding.bind and casting the result to this type.
    return (ActivityPostArticleBinding)bind(bindingComponent, view, R.layout.activity_post_article);
  }
}
