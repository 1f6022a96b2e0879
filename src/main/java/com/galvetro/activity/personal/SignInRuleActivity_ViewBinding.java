/*
 * Attaches the sign-in rule screen's back image, title text and RecyclerView to a
 * SignInRuleActivity, and detaches them in unbind. Each view is found by id under a root view and
 * type-checked before it is stored. unbind throws if called twice.
 */
package com.galvetro.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class SignInRuleActivity_ViewBinding implements Unbinder {
  private SignInRuleActivity target;

  @UiThread
  public SignInRuleActivity_ViewBinding(SignInRuleActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInRuleActivity_ViewBinding(SignInRuleActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another class; the quoted name appears only in
    // that error.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.recyclerView = null;
  }
}
