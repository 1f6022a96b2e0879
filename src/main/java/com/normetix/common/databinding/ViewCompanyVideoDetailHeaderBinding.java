/*
 * Gives typed access to eight views of R.layout.view_company_video_detail_header and static
 * factories for obtaining it. The inflate overloads build a new tree through
 * DataBindingUtil.inflate. The bind overloads wrap a tree that already exists. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies each view once through the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.view_company_video_detail_header that the code uses; the subclass sets each field once.
 */
public abstract class ViewCompanyVideoDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llayoutEmptyView;

  @NonNull
  public final LinearLayout llayoutQq;

  @NonNull
  public final LinearLayout llayoutWechat;

  @NonNull
  public final LinearLayout llayoutWechatMoment;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtHit;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * The four LinearLayouts come first, then the four TextViews, in the order the fields are
   * declared. Same-typed arguments can be swapped without a compile error, so the subclass must
   * keep each view in its own position.
   */
  protected ViewCompanyVideoDetailHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llayoutEmptyView, LinearLayout llayoutQq, LinearLayout llayoutWechat, LinearLayout llayoutWechatMoment, TextView txtCommentCount, TextView txtDate, TextView txtHit, TextView txtVideoTitle) {
    super(bindingComponent, root, localFieldCount);
    this.llayoutEmptyView = llayoutEmptyView;
    this.llayoutQq = llayoutQq;
    this.llayoutWechat = llayoutWechat;
    this.llayoutWechatMoment = llayoutWechatMoment;
    this.txtCommentCount = txtCommentCount;
    this.txtDate = txtDate;
    this.txtHit = txtHit;
    this.txtVideoTitle = txtVideoTitle;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters. The default component is used.
   */
  @NonNull
  public static ViewCompanyVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCompanyVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding by layout id; the cast narrows the generic return to this
    // class.
    return (ViewCompanyVideoDetailHeaderBinding)DataBindingUtil.<ViewCompanyVideoDetailHeaderBinding>inflate(inflater, R.layout.view_company_video_detail_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and leaves the tree detached, using the default component.
   */
  @NonNull
  public static ViewCompanyVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCompanyVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The null parent means the XML root's layout parameters are resolved only once the caller
    // adds the view to a container.
    return (ViewCompanyVideoDetailHeaderBinding)DataBindingUtil.<ViewCompanyVideoDetailHeaderBinding>inflate(inflater, R.layout.view_company_video_detail_header, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated tree whose root is view, with the default component.
   */
  public static ViewCompanyVideoDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCompanyVideoDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class is built for view.
    return (ViewCompanyVideoDetailHeaderBinding)bind(bindingComponent, view, R.layout.view_company_video_detail_header);
  }
}
