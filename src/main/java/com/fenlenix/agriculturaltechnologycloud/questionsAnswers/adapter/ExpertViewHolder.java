/*
 * Caches one expert row's views so NewExpertListAdapter.getView looks them up once per inflated
 * row and finds them again through the view tag.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class ExpertViewHolder {
    final NewExpertListAdapter adapter;
    CircleImageView photo;
    TextView name;
    TextView type;
    TextView follow;
    TextView online;
    TextView address;
    TextView goodType;
    TextView askButton;

    ExpertViewHolder(NewExpertListAdapter adapter) {
        this.adapter = adapter;
    }
}
