/*
 * Fills ReplyActivity's view fields by looking each one up by id in a root view and casting it to
 * its declared type, and clears them again on unbind. Every lookup is required and throws when the
 * id is absent or the view has another type, so the activity's layout must already be in place
 * when the constructor runs. Unbind may run only once for each binding.
 */
package com.galvetro.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; after that it is null, which marks the binding as cleared.
   */
  private ReplyActivity target;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // The window's decor view is used as the root, so each id is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvAnswerId = Utils.findRequiredViewAsType(source, R.id.tvAnswerId, "field 'tvAnswerId'", TextView.class);
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tvAnswerTitle, "field 'tvAnswerTitle'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'etAnswer'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.groupRating = Utils.findRequiredViewAsType(source, R.id.group_rating, "field 'groupRating'", LinearLayout.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvAnswerId = null;
    target.tvAnswerTitle = null;
    target.etAnswer = null;
    target.ratingBar = null;
    target.groupRating = null;
    target.btSubmit = null;
  }
}
