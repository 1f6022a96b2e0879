/*
 * Holds the views of one question list row, so that New_QuestionListAdapter can refill a recycled
 * row without looking each view up again. The constructor binds every annotated field to its view
 * in the given row through ButterKnife. If the row lacks any of these IDs, or holds a view of
 * another class, binding throws.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATMyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

class New_QuestionListAdapter$ViewHolder
{
    @BindView(R.id.account_role_type)
    ImageView accountRoleType;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(com.galvetro.R.id.answer_num)
    TextView answerNum;
    @BindView(com.galvetro.R.id.name)
    TextView name;
    @BindView(com.galvetro.R.id.ques_img)
    CircleImageView quesImg;
    @BindView(com.galvetro.R.id.ques_title)
    TextView quesTitle;
    @BindView(com.galvetro.R.id.question_list_gridView)
    ATMyGridView questionListGridView;
    @BindView(com.galvetro.R.id.tags)
    LinearLayout tags;
    @BindView(com.galvetro.R.id.tec_address)
    TextView tecAddress;
    @BindView(com.galvetro.R.id.tec_time)
    TextView tecTime;
    
    /**
     * Built once per newly inflated row in New_QuestionListAdapter.getView and then kept as that
     * row's tag.
     */
    New_QuestionListAdapter$ViewHolder(final View view) {
        ButterKnife.bind(this, view);
    }
}
