/*
 * Holds typed, final references to the views of R.layout.activity_pro_apply_phone_list and gives
 * static factories that inflate that layout or wrap a view already inflated from it. Each overload
 * without a DataBindingComponent forwards with DataBindingUtil.getDefaultComponent(), so only the
 * component-taking versions reach the data-binding library. The subclass finds the views and
 * passes them to the protected constructor, which stores each once; the layout holds two
 * LinearLayout groups, one with a RecyclerView and one with a single phone TextView, and both stay
 * reachable through these fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normetix.common.R;

public abstract class ActivityProApplyPhoneListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final LinearLayout layoutMultiPhone;

  @NonNull
  public final LinearLayout layoutSinglePhone;

  @NonNull
  public final RecyclerView recyclerPhoneList;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtSingleCancel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order must match the casts in the subclass call; five TextViews and two
   * LinearLayouts share types, so a swap would compile yet give a field the wrong view.
   */
  protected ActivityProApplyPhoneListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageLine, LinearLayout layoutMultiPhone,
      LinearLayout layoutSinglePhone, RecyclerView recyclerPhoneList, TextView txtCall,
      TextView txtCancel, TextView txtPhoneNumber, TextView txtSingleCancel, TextView txtTitle) {
    super(bindingComponent, root, localFieldCount);
    this.imageLine = imageLine;
    this.layoutMultiPhone = layoutMultiPhone;
    this.layoutSinglePhone = layoutSinglePhone;
    this.recyclerPhoneList = recyclerPhoneList;
    this.txtCall = txtCall;
    this.txtCancel = txtCancel;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtSingleCancel = txtSingleCancel;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityProApplyPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, which
    // the next overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root, and with a non-null root and false,
    // root only supplies layout params; the cast holds because the binding built for this layout
    // id extends this class.
    return (ActivityProApplyPhoneListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pro_apply_phone_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProApplyPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the top element's layout size attributes get no parent params
    // until the caller attaches the view.
    return (ActivityProApplyPhoneListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pro_apply_phone_list, null, false, bindingComponent);
  }

  public static ActivityProApplyPhoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProApplyPhoneListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_pro_apply_phone_list, since the layout id passed to
    // ViewDataBinding.bind picks the binding that is built.
    return (ActivityProApplyPhoneListBinding)bind(bindingComponent, view, R.layout.activity_pro_apply_phone_list);
  }
}
