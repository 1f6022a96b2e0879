/*
 * Looks up the name and avatar views of one person row once, when the holder is created, so
 * StarPeopleAdapter can rebind recycled rows without searching again.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

import de.hdodenhof.circleimageview.CircleImageView;

final class StarPeopleHolder {
    final StarPeopleAdapter adapter;
    final TextView nameView;
    final CircleImageView avatarView;

    public StarPeopleHolder(StarPeopleAdapter starPeopleAdapter, View view) {
        this.adapter = starPeopleAdapter;
        this.nameView = view.findViewById(R.id.item_people);
        this.avatarView = view.findViewById(R.id.icon);
    }
}
