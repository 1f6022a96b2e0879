/*
 * Looks up the activity's five bound views by ID in a given root view and assigns them to its
 * fields, failing if any view is missing or has the wrong type. unbind clears those fields again
 * and can run only once per binding.
 */
package com.galvetro.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itsxtt.patternlock.PatternLockView;
import com.galvetro.R;

public class PatternLockLoginActivity_ViewBinding implements Unbinder {
  private PatternLockLoginActivity target;

  @UiThread
  public PatternLockLoginActivity_ViewBinding(PatternLockLoginActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatternLockLoginActivity_ViewBinding(PatternLockLoginActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvTagDo = Utils.findRequiredViewAsType(source, R.id.tv_tag_do, "field 'tvTagDo'", TextView.class);
    target.tvTagSkip = Utils.findRequiredViewAsType(source, R.id.tv_tag_skip, "field 'tvTagSkip'", TextView.class);
    target.patternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'patternLockView'", PatternLockView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatternLockLoginActivity target = this.target;
    // A second unbind throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvTagDo = null;
    target.tvTagSkip = null;
    target.patternLockView = null;
  }
}
