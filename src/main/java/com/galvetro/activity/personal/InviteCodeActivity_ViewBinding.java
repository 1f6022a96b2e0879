/*
 * Generated binding that looks up the six views of InviteCodeActivity by id, stores them in its
 * fields, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. findRequiredViewAsType fails at bind time if an id is missing or the view has a different
 * type.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvMoreRight = Utils.findRequiredViewAsType(source, R.id.tv_more_right, "field 'tvMoreRight'", TextView.class);
    target.imgInviteCode = Utils.findRequiredViewAsType(source, R.id.img_invite_code, "field 'imgInviteCode'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.tvMyInvite = Utils.findRequiredViewAsType(source, R.id.tv_my_invite, "field 'tvMyInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    // target is nulled just below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the target stop holding its views after unbinding.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvMoreRight = null;
    target.imgInviteCode = null;
    target.btnShare = null;
    target.tvMyInvite = null;
  }
}
