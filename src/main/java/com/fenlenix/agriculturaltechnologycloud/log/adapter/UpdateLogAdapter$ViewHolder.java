/*
 * Holds the views of one log row, each field annotated with the id of the view it binds to. The
 * constructor passes the row view to ButterKnife.bind, which fills the annotated fields.
 * UpdateLogAdapter creates one holder for each inflated row, keeps it as the row's tag and reads
 * it back when the row is recycled, so getView does not look the views up again on every bind.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;
import com.fenlenix.agriculturaltechnologycloud.view.ExpandTextView;
import com.fenlenix.agriculturaltechnologycloud.view.LogStarACommentView;

import de.hdodenhof.circleimageview.CircleImageView;

class UpdateLogAdapter$ViewHolder {

    @BindView(com.galvetro.R.id.civ_centerphoto)
    CircleImageView civCenterphoto;
    @BindView(R.id.account_role_type2)
    ImageView accountRoleType2;
    @BindView(com.galvetro.R.id.name)
    TextView name;
    @BindView(com.galvetro.R.id.type)
    TextView type;
    @BindView(com.galvetro.R.id.time)
    TextView time;
    @BindView(com.galvetro.R.id.job)
    TextView job;
    @BindView(com.galvetro.R.id.noticejob)
    TextView noticejob;
    @BindView(com.galvetro.R.id.servicearea)
    TextView servicearea;
    @BindView(com.galvetro.R.id.notice)
    TextView notice;
    @BindView(com.galvetro.R.id.content)
    ExpandTextView content;
    @BindView(com.galvetro.R.id.pic)
    ATMyGridView pic;
    @BindView(com.galvetro.R.id.updatelocation)
    TextView location;
    @BindView(R.id.txt_item_mine_likenum)
    TextView likenum;
    @BindView(R.id.txt_item_mine_zujinum)
    TextView pointnum;
    @BindView(com.galvetro.R.id.txt_voice_length)
    TextView voiceLength;
    @BindView(R.id.txt_item_mine_comment)
    TextView txtitemminecomment;
    @BindView(com.galvetro.R.id.img_upload_log_voice_play)
    View voicePlay;
    @BindView(com.galvetro.R.id.lin_voice)
    LinearLayout voiceLin;
    @BindView(R.id.txt_video_length)
    TextView txtVideoLength;
    @BindView(com.galvetro.R.id.img_video_bg)
    ImageView imgVideoBg;
    @BindView(com.galvetro.R.id.img_video_play)
    ImageView imgVideoPlay;
    @BindView(com.galvetro.R.id.rel_video_play)
    LinearLayout relVideoPlay;
    @BindView(com.galvetro.R.id.comments)
    LogStarACommentView comments;

    @BindView(R.id.account_role_type)
    ImageView accountRoleType;
    /**
     * getView shows this and gives it a delete handler only for managers; it is hidden for
     * everyone else.
     */
    @BindView(com.galvetro.R.id.img_delete)
    LinearLayout img_delete;



    UpdateLogAdapter$ViewHolder(View view)
    {
        // The fields stay unset until this call returns, so the adapter reads a holder only after
        // constructing it.
        ButterKnife.bind(this, view);
    }
}
