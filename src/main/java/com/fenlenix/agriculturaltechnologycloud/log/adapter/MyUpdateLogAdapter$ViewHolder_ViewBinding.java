/*
 * Connects the fifteen views of a MyUpdateLogAdapter row to the holder's fields by id: date, text,
 * type, place, picture grid, voice controls, video controls and delete button. The constructor
 * fills each field from the given row view. unbind nulls each field and then target, so calling
 * unbind twice throws IllegalStateException.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;

public class MyUpdateLogAdapter$ViewHolder_ViewBinding<T extends MyUpdateLogAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyUpdateLogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class makes binding fail at
    // this point, before the row is used.
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.mounth = Utils.findRequiredViewAsType(source, R.id.mounth, "field 'mounth'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ATMyGridView.class);
    // voicePlay uses findRequiredView with no type check because the field is a plain View; the
    // adapter only changes its background.
    target.voicePlay = Utils.findRequiredView(source, R.id.img_upload_log_voice_play, "field 'voicePlay'");
    target.rlUploadLogVoicePlay = Utils.findRequiredViewAsType(source, R.id.rl_upload_log_voice_play, "field 'rlUploadLogVoicePlay'", RelativeLayout.class);
    target.voiceLength = Utils.findRequiredViewAsType(source, R.id.txt_voice_length, "field 'voiceLength'", TextView.class);
    target.voiceLin = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'voiceLin'", LinearLayout.class);
    target.imgVideoBg = Utils.findRequiredViewAsType(source, R.id.img_video_bg, "field 'imgVideoBg'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    target.txtVideoLength = Utils.findRequiredViewAsType(source, R.id.txt_video_length, "field 'txtVideoLength'", TextView.class);
    // relVideoPlay is bound as a LinearLayout to match the holder field's type, so another view
    // class at rel_video_play fails the type check.
    target.relVideoPlay = Utils.findRequiredViewAsType(source, R.id.rel_video_play, "field 'relVideoPlay'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the row's views be released even if the holder object itself stays
    // reachable.
    target.day = null;
    target.mounth = null;
    target.content = null;
    target.pic = null;
    target.voicePlay = null;
    target.rlUploadLogVoicePlay = null;
    target.voiceLength = null;
    target.voiceLin = null;
    target.imgVideoBg = null;
    target.imgVideoPlay = null;
    target.txtVideoLength = null;
    target.relVideoPlay = null;
    target.type = null;
    target.delete = null;
    target.location = null;

    this.target = null;
  }
}
