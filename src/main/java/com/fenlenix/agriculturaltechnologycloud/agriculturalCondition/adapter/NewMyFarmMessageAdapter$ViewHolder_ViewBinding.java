/*
 * Connects each field of a NewMyFarmMessageAdapter.ViewHolder to its child view in one row layout,
 * and later releases those references. The constructor looks up every id in the source view, and
 * Butter Knife's findRequiredViewAsType throws, naming the field, when a view is absent or of the
 * wrong class. unbind sets the same fields back to null and clears the stored target, so each
 * binding can be undone only once.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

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
import com.fenlenix.agriculturaltechnologycloud.view.ExpandTextView;
import com.fenlenix.agriculturaltechnologycloud.view.LogStarACommentView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by ViewHolder, so this binding serves that holder or any subclass of it.
 */
public class NewMyFarmMessageAdapter$ViewHolder_ViewBinding<T extends NewMyFarmMessageAdapter.ViewHolder> implements Unbinder {
    /**
     * The only state kept: the holder whose fields were filled, so unbind can reach it. It is null
     * once the bindings are cleared.
     */
    protected T target;

    @UiThread
    public NewMyFarmMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.civCenterphoto = Utils.findRequiredViewAsType(source, R.id.civ_centerphoto, "field 'civCenterphoto'", CircleImageView.class);
        target.accountRoleType = Utils.findRequiredViewAsType(source, R.id.account_role_type, "field 'accountRoleType'", ImageView.class);
        target.accountRoleType2 = Utils.findRequiredViewAsType(source, R.id.account_role_type2, "field 'accountRoleType2'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", TextView.class);
        target.noticejob = Utils.findRequiredViewAsType(source, R.id.noticejob, "field 'noticejob'", TextView.class);
        target.servicearea = Utils.findRequiredViewAsType(source, R.id.servicearea, "field 'servicearea'", TextView.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandTextView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ATMyGridView.class);
        // This field is a plain View, so findRequiredView is used with no class check and any view
        // class in the layout is accepted here.
        target.imgUploadLogVoicePlay = Utils.findRequiredView(source, R.id.img_upload_log_voice_play, "field 'imgUploadLogVoicePlay'");
        target.rlUploadLogVoicePlay = Utils.findRequiredViewAsType(source, R.id.rl_upload_log_voice_play, "field 'rlUploadLogVoicePlay'", RelativeLayout.class);
        target.txtVoiceLength = Utils.findRequiredViewAsType(source, R.id.txt_voice_length, "field 'txtVoiceLength'", TextView.class);
        target.linVoice = Utils.findRequiredViewAsType(source, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
        target.imgVideoBg = Utils.findRequiredViewAsType(source, R.id.img_video_bg, "field 'imgVideoBg'", ImageView.class);
        target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.img_video_play, "field 'imgVideoPlay'", ImageView.class);
        target.txtVideoLength = Utils.findRequiredViewAsType(source, R.id.txt_video_length, "field 'txtVideoLength'", TextView.class);
        // The layout must supply a LinearLayout for this id, because the field's declared class is
        // checked at lookup.
        target.relVideoPlay = Utils.findRequiredViewAsType(source, R.id.rel_video_play, "field 'relVideoPlay'", LinearLayout.class);
        target.updatelocation = Utils.findRequiredViewAsType(source, R.id.updatelocation, "field 'updatelocation'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.txtItemMineLikenum = Utils.findRequiredViewAsType(source, R.id.txt_item_mine_likenum, "field 'txtItemMineLikenum'", TextView.class);
        target.txtItemMineZujinum = Utils.findRequiredViewAsType(source, R.id.txt_item_mine_zujinum, "field 'txtItemMineZujinum'", TextView.class);
        target.txtItemMineComment = Utils.findRequiredViewAsType(source, R.id.txt_item_mine_comment, "field 'txtItemMineComment'", TextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", LogStarACommentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind each binding
        // once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same set the constructor filled, so no view reference outlives
        // the unbind.
        target.civCenterphoto = null;
        target.accountRoleType = null;
        target.accountRoleType2 = null;
        target.name = null;
        target.type = null;
        target.delete = null;
        target.job = null;
        target.noticejob = null;
        target.servicearea = null;
        target.notice = null;
        target.content = null;
        target.pic = null;
        target.imgUploadLogVoicePlay = null;
        target.rlUploadLogVoicePlay = null;
        target.txtVoiceLength = null;
        target.linVoice = null;
        target.imgVideoBg = null;
        target.imgVideoPlay = null;
        target.txtVideoLength = null;
        target.relVideoPlay = null;
        target.updatelocation = null;
        target.time = null;
        target.txtItemMineLikenum = null;
        target.txtItemMineZujinum = null;
        target.txtItemMineComment = null;
        target.comments = null;

        // Clearing target last is what lets the null check above catch a repeated unbind, and it
        // drops this binding's hold on the holder.
        this.target = null;
    }
}
