/*
 * Profile-tab fragment whose four text entries each open a personal screen: agricultural
 * conditions, update logs, the user's questions and score records. initView first runs
 * BaseFragment's setup, then looks up the four views and registers this fragment as their shared
 * click listener. onClick then picks the screen to start from the clicked view's id.
 */
package com.fenlenix.agriculturaltechnologycloud.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.MyAgriculturalConditionActivity;
import com.fenlenix.agriculturaltechnologycloud.log.activity.MyUpdateLogActivity;
import com.fenlenix.agriculturaltechnologycloud.main.BaseFragment;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.MyQuestionOrAnswerActivity;
import com.fenlenix.agriculturaltechnologycloud.score.activity.ScoreRocordActivity;

public class MineFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Captured once in initView. Only the conditions entry uses it; the other entries build their
     * intents from getActivity() at click time.
     */
    private Context contextAtInit;
    private TextView tvMyScore;
    private TextView tvMyQuestion;
    private TextView tvMyLog;
    private TextView tvMyCondition;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected final void initView(View view) {
        super.initView(view);
        contextAtInit=getContext();
        tvMyScore = view.findViewById(R.id.tv_my_score_fragment_mine);
        tvMyQuestion = view.findViewById(R.id.tv_my_question_fragment_mine);
        tvMyLog = view.findViewById(R.id.tv_my_log_fragment_mine);
        tvMyCondition = view.findViewById(R.id.tv_my_condition_fragment_mine);
        tvMyCondition.setOnClickListener(this);
        tvMyLog.setOnClickListener(this);
        tvMyQuestion.setOnClickListener(this);
        tvMyScore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that is none of the four falls through every branch, so nothing starts.
        int id = v.getId();
        if (id == R.id.tv_my_condition_fragment_mine) {
            startActivity(new Intent(contextAtInit, MyAgriculturalConditionActivity.class));

        } else if (id == R.id.tv_my_log_fragment_mine) {
            // The log screen gets isMy=true and the question screen gets a title extra. The
            // conditions and score screens are started with no extras.
            startActivity(new Intent(getActivity(), MyUpdateLogActivity.class).putExtra("isMy", true));
        } else if (id == R.id.tv_my_question_fragment_mine) {
            Intent intent = new Intent(getActivity(), MyQuestionOrAnswerActivity.class);
            intent.putExtra("title", "我的问题");
            startActivity(intent);
        } else if (id == R.id.tv_my_score_fragment_mine) {
            //积分记录
            startActivity(new Intent(getActivity(), ScoreRocordActivity.class));
        }
    }

}
