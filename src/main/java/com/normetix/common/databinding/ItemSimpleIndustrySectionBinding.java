/*
 * Exposes the two image views of the item_simple_industry_section layout and holds the
 * SimpleSectionViewModel bound to it. The static inflate and bind methods delegate to
 * DataBindingUtil, which builds the concrete subclass whose constructor passes the located views
 * here. setSectionItem stores the model in mSectionItem, and the subclass copies its section name
 * into the layout's text view on the next binding pass.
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

import com.normetix.business.community.model.SimpleSectionViewModel;
import com.normetix.common.R;

/**
 * Holds the views of R.layout.item_simple_industry_section that the code uses; the subclass sets each field once.
 */
public abstract class ItemSimpleIndustrySectionBinding extends ViewDataBinding {
  /**
   * Neither image view is written by the binding pass; callers set their content and visibility
   * through these fields.
   */
  @NonNull
  public final ImageView imgSecionIcon;

  @NonNull
  public final ImageView imgSelectedMark;

  /**
   * Null until setSectionItem is called; getSectionItem returns it exactly as stored.
   */
  @Nullable
  protected SimpleSectionViewModel mSectionItem;

  protected ItemSimpleIndustrySectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgSecionIcon, ImageView imgSelectedMark) {
    super(bindingComponent, root, localFieldCount);
    this.imgSecionIcon = imgSecionIcon;
    this.imgSelectedMark = imgSelectedMark;
  }

  /**
   * ItemSimpleIndustrySectionBindingImpl stores the model and schedules a rebind, so the view
   * changes on the next pass, not during this call.
   */
  public abstract void setSectionItem(@Nullable SimpleSectionViewModel sectionItem);

  @Nullable
  public SimpleSectionViewModel getSectionItem() {
    return mSectionItem;
  }

  @NonNull
  public static ItemSimpleIndustrySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimpleIndustrySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated item is added to root or root only supplies layout
    // parameters.
    return (ItemSimpleIndustrySectionBinding)DataBindingUtil.<ItemSimpleIndustrySectionBinding>inflate(inflater, R.layout.item_simple_industry_section, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSimpleIndustrySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimpleIndustrySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and so no container layout parameters.
    return (ItemSimpleIndustrySectionBinding)DataBindingUtil.<ItemSimpleIndustrySectionBinding>inflate(inflater, R.layout.item_simple_industry_section, null, false, bindingComponent);
  }

  public static ItemSimpleIndustrySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSimpleIndustrySectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_simple_industry_section layout, since that id chooses
    // the binding class.
    return (ItemSimpleIndustrySectionBinding)bind(bindingComponent, view, R.layout.item_simple_industry_section);
  }
}
