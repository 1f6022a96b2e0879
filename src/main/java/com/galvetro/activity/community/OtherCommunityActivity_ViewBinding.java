/*
 * Fills OtherCommunityActivity's back button, title and grid fields by id under a root view,
 * defaulting to the activity's decor view, and nulls them on unbind. A second unbind on the same
 * instance throws.
 */
package com.galvetro.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;

public class OtherCommunityActivity_ViewBinding implements Unbinder {
  private OtherCommunityActivity target;

  @UiThread
  public OtherCommunityActivity_ViewBinding(OtherCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCommunityActivity_ViewBinding(OtherCommunityActivity target, View source) {
    this.target = target;

    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The id must exist and resolve to a GridView, or the lookup throws with the field name in its
    // message.
    target.gvClassOther = Utils.findRequiredViewAsType(source, R.id.gv_class_other, "field 'gvClassOther'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCommunityActivity target = this.target;
    // Fails fast on repeat calls, because the target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBack = null;
    target.tvTitleContent = null;
    target.gvClassOther = null;
  }
}
