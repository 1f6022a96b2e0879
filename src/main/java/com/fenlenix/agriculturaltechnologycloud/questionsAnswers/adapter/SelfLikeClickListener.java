/*
 * Like-count tap handler for the user's own questions. It never sends a like; it only shows a
 * toast saying that liking oneself is not allowed.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;
import android.widget.Toast;

final class SelfLikeClickListener implements View.OnClickListener {
    final MyQuestionListAdapter adapter;

    SelfLikeClickListener(MyQuestionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.adapter.context, "不能给自己点赞", Toast.LENGTH_SHORT).show();
    }
}
