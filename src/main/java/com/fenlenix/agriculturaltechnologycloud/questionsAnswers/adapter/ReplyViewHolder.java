/*
 * Caches one reply row's views so ReplyListAdapter.getView looks them up once per inflated row and
 * finds them again through the view tag. The fields are filled right after construction; roleIcon2
 * is the badge shown for role 1 and roleIcon the one for role 2.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class ReplyViewHolder {
    final ReplyListAdapter adapter;
    CircleImageView photo;
    TextView name;
    TextView replyButton;
    TextView content;
    TextView address;
    TextView time;
    TextView likeCount;
    TextView replyType;
    TextView reportButton;
    TextView replyCount;
    TextView modelName;
    ImageView modelIcon;
    LinearLayout likeLayout;
    LinearLayout deleteLayout;
    ImageView likeIcon;
    ImageView roleIcon;
    ImageView roleIcon2;


    ReplyViewHolder(ReplyListAdapter adapter) {
        this.adapter = adapter;
    }
}
