/*
 * Connects DetailMySayActivity's view fields to its layout: the constructors look up each view by
 * id and assign it to the matching field, and unbind sets those fields back to null. The
 * single-argument constructor uses the activity window's decor view as the root for all lookups.
 * ButterKnife's findRequiredViewAsType throws at bind time if a view is missing or has a different
 * type, naming the field in the message.
 */
package com.galvetro.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class DetailMySayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which marks the binding as cleared.
   */
  private DetailMySayActivity target;

  @UiThread
  public DetailMySayActivity_ViewBinding(DetailMySayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMySayActivity_ViewBinding(DetailMySayActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ieaIvVoiceLine = Utils.findRequiredViewAsType(source, R.id.iea_iv_voiceLine, "field 'ieaIvVoiceLine'", ImageView.class);
    target.ieaLlSinger = Utils.findRequiredViewAsType(source, R.id.iea_ll_singer, "field 'ieaLlSinger'", LinearLayout.class);
    target.rlSound = Utils.findRequiredViewAsType(source, R.id.rlSound, "field 'rlSound'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMySayActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was given.
    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.tvId = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.tvContent = null;
    target.ivPic = null;
    target.ieaIvVoiceLine = null;
    target.ieaLlSinger = null;
    target.rlSound = null;
    target.tvDate = null;
    target.tvName = null;
    target.imgDelete = null;
  }
}
