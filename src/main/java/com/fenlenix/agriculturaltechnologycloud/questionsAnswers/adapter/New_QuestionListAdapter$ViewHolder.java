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

/**
 * Holds one question row's views. ButterKnife.bind fills these fields through the generated
 * binding, which requires each view to be present in the inflated row.
 */
class New_QuestionListAdapter$ViewHolder
{
    @BindView(R.id.account_role_type)
    ImageView accountRoleType;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(com.galvetro.R.layout.abc_tooltip)
    TextView answerNum;
    @BindView(com.galvetro.R.layout.fragment_care_new)
    TextView name;
    @BindView(com.galvetro.R.layout.item_address_select)
    CircleImageView quesImg;
    @BindView(com.galvetro.R.layout.item_alive_list)
    TextView quesTitle;
    @BindView(com.galvetro.R.layout.item_answer_list)
    ATMyGridView questionListGridView;
    @BindView(com.galvetro.R.layout.item_simple_text)
    LinearLayout tags;
    @BindView(com.galvetro.R.layout.item_starpeople)
    TextView tecAddress;
    @BindView(com.galvetro.R.layout.item_startpeople)
    TextView tecTime;
    
    New_QuestionListAdapter$ViewHolder(final View view) {
        ButterKnife.bind(this, view);
    }
}
