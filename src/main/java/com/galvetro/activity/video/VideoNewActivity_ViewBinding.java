/*
 * Finds four views of a VideoNewActivity in a view tree by resource id, stores them in the
 * activity's fields, and clears those fields again in unbind. The one-argument constructor
 * searches from the activity window's decor view. findRequiredViewAsType throws when a view is
 * absent or has the wrong class, and names the quoted field in its message.
 */
package com.galvetro.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.R;
import com.galvetro.view.DiyVideoView;

public class VideoNewActivity_ViewBinding implements Unbinder {
  private VideoNewActivity target;

  @UiThread
  public VideoNewActivity_ViewBinding(VideoNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoNewActivity_ViewBinding(VideoNewActivity target, View source) {
    this.target = target;

    target.publicVideoView = Utils.findRequiredViewAsType(source, R.id.public_videoView, "field 'publicVideoView'", DiyVideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.imgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'imgTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind call fail the check
    // above instead of running twice.
    this.target = null;

    target.publicVideoView = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.imgTitleBack = null;
  }
}
