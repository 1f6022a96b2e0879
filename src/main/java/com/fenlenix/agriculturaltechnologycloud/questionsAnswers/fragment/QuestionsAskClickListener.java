/*
 * Opens the ask screen from QuestionsAnswersFragment only when an account id is stored; otherwise
 * it shows a toast asking the user to sign in and returns.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.AskActivity;

final class QuestionsAskClickListener implements View.OnClickListener {
    final QuestionsAnswersFragment fragment;

    QuestionsAskClickListener(QuestionsAnswersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(fragment.accountId)) {
            Toast.makeText(fragment.context, "登录后才可提问", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), AskActivity.class);
        // isOne2One is sent as false, and 123 is the request code that comes back with the result
        // to this fragment.
        intent.putExtra("isOne2One", false);
        fragment.startActivityForResult(intent, 123);
    }
}
