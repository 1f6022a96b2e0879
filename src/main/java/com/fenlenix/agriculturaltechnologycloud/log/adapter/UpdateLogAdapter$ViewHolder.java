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

/**
 * One holder per inflated item_uplog row, kept in the row's tag. Fields are package-private
 * because the binding class in this package assigns them directly.
 */
class UpdateLogAdapter$ViewHolder {

    @BindView(com.galvetro.R.layout.activity_edit_user_info)
    CircleImageView civCenterphoto;
    @BindView(R.id.account_role_type2)
    ImageView accountRoleType2;
    @BindView(com.galvetro.R.layout.fragment_care_new)
    TextView name;
    @BindView(com.galvetro.R.layout.swipe_item)
    TextView type;
    @BindView(com.galvetro.R.layout.item_user_setting_big)
    TextView time;
    @BindView(com.galvetro.R.layout.album_toolbar_dark)
    TextView job;
    @BindView(com.galvetro.R.layout.fragment_infor)
    TextView noticejob;
    @BindView(com.galvetro.R.layout.item_ng_course_category)
    TextView servicearea;
    @BindView(com.galvetro.R.layout.fragment_farm_example)
    TextView notice;
    @BindView(com.galvetro.R.layout.activity_fingerprint_login)
    ExpandTextView content;
    @BindView(com.galvetro.R.layout.fragment_snstopic_article_list)
    ATMyGridView pic;
    @BindView(com.galvetro.R.layout.ucrop_layout_rotate_wheel)
    TextView location;
    @BindView(R.id.txt_item_mine_likenum)
    TextView likenum;
    @BindView(R.id.txt_item_mine_zujinum)
    TextView pointnum;
    @BindView(com.galvetro.R.layout.surface_view_test)
    TextView voiceLength;
    @BindView(R.id.txt_item_mine_comment)
    TextView txtitemminecomment;
    @BindView(com.galvetro.R.layout.activity_text_edit)
    View voicePlay;
    @BindView(com.galvetro.R.layout.data_time_layout)
    LinearLayout voiceLin;
    @BindView(R.id.txt_video_length)
    TextView txtVideoLength;
    @BindView(com.galvetro.R.layout.activity_train_experience)
    ImageView imgVideoBg;
    @BindView(com.galvetro.R.layout.activity_verify)
    ImageView imgVideoPlay;
    @BindView(com.galvetro.R.layout.item_course_select_category)
    LinearLayout relVideoPlay;
    @BindView(com.galvetro.R.layout.activity_farm_example_topic_detail)
    LogStarACommentView comments;

    @BindView(R.id.account_role_type)
    ImageView accountRoleType;
    @BindView(com.galvetro.R.layout.activity_setting)
    LinearLayout img_delete;



    /**
     * Every view is required. Binding throws if item_uplog lacks one of the ids looked up in the
     * binding class, so a layout change must keep them all.
     */
    UpdateLogAdapter$ViewHolder(View view)
    {
        ButterKnife.bind(this, view);
    }
}
