/*
 * Caches the child views of one question row. MyQuestionListAdapter.getView fills it once when the
 * row is inflated and reads it back from the view's tag on reuse, so rebinding skips repeated view
 * lookups.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

final class QuestionHolder {
    TextView questionBody;
    TextView addressView;
    TextView nameView;
    TextView timeView;
    TextView likeCountView;
    TextView readCountView;
    TextView replyCountView;
    LinearLayout timeLayout;
    LinearLayout deleteLayout;
    TextView lastTimeView;
    TextView lastTimeMinuteView;
    ATMyGridView imageGrid;
    CircleImageView avatarView;
    ImageView sourceIcon;
    TextView modelView;
    final MyQuestionListAdapter adapter;

    QuestionHolder(MyQuestionListAdapter adapter) {
        this.adapter = adapter;
    }
}
