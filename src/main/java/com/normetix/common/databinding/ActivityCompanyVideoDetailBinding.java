/*
 * Gives typed access to the three views of the company video detail layout that code reaches: a
 * bottom view, a header frame and a recycler list. Static inflate and bind overloads fill in the
 * default DataBindingComponent when none is given. They then let DataBindingUtil build the
 * concrete binding, whose constructor sets each final field once.
 */
package com.normetix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.normetix.business.community.view.CompanyVideoDetailBottomView;
import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_company_video_detail that the code uses; the subclass sets each field once.
 */
public abstract class ActivityCompanyVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final CompanyVideoDetailBottomView bottomView;

  @NonNull
  public final FrameLayout flayoutHeaderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views follow localFieldCount in field-name order, bottomView first; a subclass must keep that
   * order, since each argument is stored in the field at the same position.
   */
  protected ActivityCompanyVideoDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CompanyVideoDetailBottomView bottomView, FrameLayout flayoutHeaderView, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.bottomView = bottomView;
    this.flayoutHeaderView = flayoutHeaderView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCompanyVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches the new view to root only when attachToRoot is true; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityCompanyVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCompanyVideoDetailBinding)DataBindingUtil.<ActivityCompanyVideoDetailBinding>inflate(inflater, R.layout.activity_company_video_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCompanyVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller adds the returned root view to a container itself.
   */
  @NonNull
  public static ActivityCompanyVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCompanyVideoDetailBinding)DataBindingUtil.<ActivityCompanyVideoDetailBinding>inflate(inflater, R.layout.activity_company_video_detail, null, false, bindingComponent);
  }

  public static ActivityCompanyVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the view, so the view must have been inflated from
   * R.layout.activity_company_video_detail.
   */
  public static ActivityCompanyVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityCompanyVideoDetailBinding)bind(bindingComponent, view, R.layout.activity_company_video_detail);
  }
}
