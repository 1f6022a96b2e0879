/*
 * Exposes the QR code image and two text views of the contact-us layout as final fields that a
 * subclass sets once. The static inflate and bind overloads differ only in whether they take a
 * parent and a DataBindingComponent, and they use the default component when none is passed. Each
 * one delegates to DataBindingUtil and casts the result to this type.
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
import android.widget.TextView;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_contact_us that the code uses; the subclass sets each field once.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView txtNumber3Content;

  @NonNull
  public final TextView txtWechatNumber;

  /**
   * Views are taken in field-name order, so txtNumber3Content comes before txtWechatNumber; both
   * are TextViews, so a swapped argument would still compile.
   */
  protected ActivityContactUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imgQrCode, TextView txtNumber3Content, TextView txtWechatNumber) {
    super(bindingComponent, root, localFieldCount);
    this.imgQrCode = imgQrCode;
    this.txtNumber3Content = txtNumber3Content;
    this.txtWechatNumber = txtWechatNumber;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root is optional; when attachToRoot is false it only shapes the inflated view's layout
   * parameters.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityContactUsBinding)DataBindingUtil.<ActivityContactUsBinding>inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, bindingComponent);
  }

  /**
   * Uses the default component and inflates with no parent.
   */
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityContactUsBinding)DataBindingUtil.<ActivityContactUsBinding>inflate(inflater, R.layout.activity_contact_us, null, false, bindingComponent);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_contact_us for the cast to hold.
   */
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityContactUsBinding)bind(bindingComponent, view, R.layout.activity_contact_us);
  }
}
