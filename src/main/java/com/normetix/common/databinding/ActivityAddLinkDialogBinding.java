/*
 * Gives typed access to the two text fields and two buttons of the add-link dialog layout. The
 * static inflate overloads inflate that layout through DataBindingUtil, with or without a parent
 * and with the default or a given binding component. bind attaches to a view already inflated from
 * the same layout. Every overload without a component argument passes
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
import android.widget.Button;
import android.widget.EditText;

import com.normetix.common.R;

/**
 * Holds the views of R.layout.activity_add_link_dialog that the code uses; the subclass sets each field once.
 */
public abstract class ActivityAddLinkDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText edtLinkText;

  @NonNull
  public final EditText edtLinkUrl;

  /**
   * localFieldCount is the number of observable fields the subclass watches, and the view
   * references arrive already found in the inflated tree.
   */
  protected ActivityAddLinkDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnComplete, EditText edtLinkText, EditText edtLinkUrl) {
    super(bindingComponent, root, localFieldCount);
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.edtLinkText = edtLinkText;
    this.edtLinkUrl = edtLinkUrl;
  }

  @NonNull
  public static ActivityAddLinkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddLinkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete binding class for this layout id, and the cast narrows
    // its result to this type.
    return (ActivityAddLinkDialogBinding)DataBindingUtil.<ActivityAddLinkDialogBinding>inflate(inflater, R.layout.activity_add_link_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflating without a parent means the root's XML layout params take effect only once the view
    // is added to a container.
    return (ActivityAddLinkDialogBinding)DataBindingUtil.<ActivityAddLinkDialogBinding>inflate(inflater, R.layout.activity_add_link_dialog, null, false, bindingComponent);
  }

  public static ActivityAddLinkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddLinkDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from this layout instead of inflating a new one.
    return (ActivityAddLinkDialogBinding)bind(bindingComponent, view, R.layout.activity_add_link_dialog);
  }
}
