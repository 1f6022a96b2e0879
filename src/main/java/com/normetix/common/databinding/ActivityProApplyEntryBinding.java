/*
 * Holds typed, final references to the views of R.layout.activity_pro_apply_entry and gives static
 * factories that either inflate that layout or wrap a view already inflated from it. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to their sibling, so
 * the component-taking versions are the only ones that call into the data-binding library. The
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once.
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
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.MarqueeTextView;

public abstract class ActivityProApplyEntryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout cardDeclare;

  @NonNull
  public final FrameLayout cardDetailInfo;

  @NonNull
  public final FrameLayout fflayoutOtherApp;

  /**
   * Declared as a Button, although its name starts like the TextView fields; the subclass casts
   * the mapped view to Button, so the layout element must be a Button or construction throws
   * ClassCastException.
   */
  @NonNull
  public final Button txtApplyModify;

  @NonNull
  public final TextView txtDeclareStatus;

  @NonNull
  public final TextView txtDetailStatus;

  @NonNull
  public final MarqueeTextView txtOtherAppText;

  @NonNull
  public final TextView txtWebLink;

  /**
   * Parameter order must line up with the casts in the subclass call; the three FrameLayouts and
   * three TextViews share types, so a swap would compile yet wire the wrong views.
   */
  protected ActivityProApplyEntryBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button btnConfirm, FrameLayout cardDeclare, FrameLayout cardDetailInfo,
      FrameLayout fflayoutOtherApp, Button txtApplyModify, TextView txtDeclareStatus,
      TextView txtDetailStatus, MarqueeTextView txtOtherAppText, TextView txtWebLink) {
    super(bindingComponent, root, localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardDeclare = cardDeclare;
    this.cardDetailInfo = cardDetailInfo;
    this.fflayoutOtherApp = fflayoutOtherApp;
    this.txtApplyModify = txtApplyModify;
    this.txtDeclareStatus = txtDeclareStatus;
    this.txtDetailStatus = txtDetailStatus;
    this.txtOtherAppText = txtOtherAppText;
    this.txtWebLink = txtWebLink;
  }

  @NonNull
  public static ActivityProApplyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, and the
    // next overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree joins root, and with a non-null root and false,
    // root only supplies layout params; the cast holds because the binding built for this layout
    // id extends this class.
    return (ActivityProApplyEntryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pro_apply_entry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProApplyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProApplyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the top element's layout size attributes get no parent params until
    // the caller attaches the view.
    return (ActivityProApplyEntryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_pro_apply_entry, null, false, bindingComponent);
  }

  public static ActivityProApplyEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProApplyEntryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_pro_apply_entry, since the layout id passed to
    // ViewDataBinding.bind selects which binding is built.
    return (ActivityProApplyEntryBinding)bind(bindingComponent, view, R.layout.activity_pro_apply_entry);
  }
}
