/*
 * Binds VideoActivity's five annotated view fields. The constructor looks up each view by id
 * inside a source view, checks its type and stores it on the activity. unbind nulls those fields
 * and the activity reference, and a second call throws.
 */
package com.galvetro.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.galvetro.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content
        // view can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type; the quoted text
        // names the field in that message.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.groupButton = Utils.findRequiredViewAsType(source, R.id.group_button, "field 'groupButton'", LinearLayout.class);
        target.frameLayout1 = Utils.findRequiredViewAsType(source, R.id.frameLayout1, "field 'frameLayout1'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        // The target was cleared by an earlier unbind, so the bindings are already gone and this
        // call fails instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from keeping its old views; VideoActivity then
        // sees null until it binds again.
        target.videoPlayer = null;
        target.tvBack = null;
        target.tvShare = null;
        target.groupButton = null;
        target.frameLayout1 = null;
    }
}
