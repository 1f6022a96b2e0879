/*
 * Opens ReplyDetailsActivity for the tapped reply in TestActivity's list. It passes the question
 * id and the reply bean, and starts the screen for a result.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

final class QuestionItemClickListener implements AdapterView.OnItemClickListener {

    final TestActivity activity;

    QuestionItemClickListener (TestActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //前两项不是回复条目
        if (position != 0 && position != 1) {
            // Rows are offset by two: position 2 maps to replies index 0, and position 5 maps to
            // index 3.
            activity.startActivityForResult(new Intent(activity, ReplyDetailsActivity.class).putExtra("questionid", activity.questionId).putExtra("bean", (Parcelable) activity.replies.get(position - 2)), activity.requestCode);
        }
    }

}
