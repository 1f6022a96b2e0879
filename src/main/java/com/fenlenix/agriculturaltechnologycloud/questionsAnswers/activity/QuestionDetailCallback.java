/*
 * Loads a question's details into TestActivity. The parsed bean is stored on the activity, the
 * view is filled, and the first reply page is then requested. Parse failure shows an error toast.
 * A bean without a question stops silently, without filling the view or loading replies.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewQuestionBean;
import com.fenlenix.agriculturaltechnologycloud.utils.JsonUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Handles the question detail response of TestActivity.
 */
final class QuestionDetailCallback extends StringCallback {
    final TestActivity activity;

    QuestionDetailCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e(activity.tag, response + "问题详情");
        // The bean is kept on the activity for other handlers to read.
        activity.questionBean = JsonUtil.fromJson(response, NewQuestionBean.class);
        if (activity.questionBean == null) {
            Toast.makeText(activity, "获取数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.questionBean.getQuestion() == null) {
            // No toast is shown in this case, unlike a null bean.
            return;
        }
        // Completed questions hide the answer bar. Fill the detail before
        // reloading replies.
        if (activity.questionBean.getQuestion().getIscompleted() == 1) {
            // Only a value of exactly 1 hides the bar. Other values leave its visibility
            // unchanged.
            activity.linearLayout.setVisibility(View.GONE);
        }
        activity.fillQuestionDetail(activity.questionBean.getQuestion());
        activity.loadReplies(true);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Network errors show the same toast as a parse failure.
        Log.e(activity.tag, e + "问题详情错误");
        Toast.makeText(activity, "获取数据错误", Toast.LENGTH_SHORT).show();
    }
}
