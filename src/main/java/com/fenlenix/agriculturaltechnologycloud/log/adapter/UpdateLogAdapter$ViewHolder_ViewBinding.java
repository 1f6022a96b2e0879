/*
 * Binding class that finds each view of a log row by its id and assigns it to the matching holder
 * field, then clears those fields on unbind. The constructor resolves views through
 * Utils.findRequiredViewAsType, which fails when an id is missing from the row or the view has a
 * different type. The string argument names the field for that error. unbind nulls every field the
 * constructor set and then drops the target, so a second unbind call throws.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.fenlenix.agriculturaltechnologycloud.view.ExpandTextView;
import com.fenlenix.agriculturaltechnologycloud.view.LogStarACommentView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateLogAdapter$ViewHolder_ViewBinding<T extends UpdateLogAdapter$ViewHolder> implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Must run on the main thread, as the annotation states, because it reads the row's view tree.
   */
  @UiThread
  public UpdateLogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each line maps one layout id to one holder field. A holder field with no line here stays
    // null, and a field added here also needs a matching null assignment in unbind.
    target.civCenterphoto = Utils.findRequiredViewAsType(source, R.id.civ_centerphoto, "field 'civCenterphoto'", CircleImageView.class);
    target.accountRoleType = Utils.findRequiredViewAsType(source, R.id.account_role_type, "field 'accountRoleType'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", LinearLayout.class);
    target.accountRoleType2 = Utils.findRequiredViewAsType(source, R.id.account_role_type2, "field 'accountRoleType2'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
    target.noticejob = Utils.findRequiredViewAsType(source, R.id.noticejob, "field 'noticejob'", TextView.class);
    target.servicearea = Utils.findRequiredViewAsType(source, R.id.servicearea, "field 'servicearea'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandTextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ATMyGridView.class);
    // The field name differs from its id here: the updatelocation view is stored in location.
    target.location = Utils.findRequiredViewAsType(source, R.id.updatelocation, "field 'location'", TextView.class);
    target.likenum = Utils.findRequiredViewAsType(source, R.id.txt_item_mine_likenum, "field 'likenum'", TextView.class);
    // Like location, pointnum is stored under a name that differs from its layout id.
    target.pointnum = Utils.findRequiredViewAsType(source, R.id.txt_item_mine_zujinum, "field 'pointnum'", TextView.class);
    target.voiceLength = Utils.findRequiredViewAsType(source, R.id.txt_voice_length, "field 'voiceLength'", TextView.class);
    target.txtitemminecomment = Utils.findRequiredViewAsType(source, R.id.txt_item_mine_comment, "field 'txtitemminecomment'", TextView.class);
    // findRequiredView returns a plain View, so voicePlay gets no type check beyond existing.
    target.voicePlay = Utils.findRequiredView(source, R.id.img_upload_log_voice_play, "field 'voicePlay'");
    target.voiceLin = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'voiceLin'", LinearLayout.class);
    target.imgVideoBg = Utils.findRequiredViewAsType(source, R.id.img_video_bg, "field 'imgVideoBg'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
    target.relVideoPlay = Utils.findRequiredViewAsType(source, R.id.rel_video_play, "field 'relVideoPlay'", LinearLayout.class);
    target.txtVideoLength = Utils.findRequiredViewAsType(source, R.id.txt_video_length, "field 'txtVideoLength'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LogStarACommentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer keeps these views reachable.
    target.civCenterphoto = null;
    target.accountRoleType = null;
    target.img_delete = null;
    target.accountRoleType2 = null;
    target.name = null;
    target.type = null;
    target.time = null;
    target.job = null;
    target.noticejob = null;
    target.servicearea = null;
    target.notice = null;
    target.content = null;
    target.pic = null;
    target.location = null;
    target.likenum = null;
    target.pointnum = null;
    target.voiceLength = null;
    target.txtitemminecomment = null;
    target.voicePlay = null;
    target.voiceLin = null;
    target.imgVideoBg = null;
    target.imgVideoPlay = null;
    target.relVideoPlay = null;
    target.txtVideoLength = null;
    target.comments = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
