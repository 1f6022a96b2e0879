package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;

/**
 * Holds one report-type cell's views. lin takes the click and img shows the selected state.
 */
class ReportGVAdapter$ViewHolder
{
    @BindView(R.layout.activity_service_content)
    ImageView img;
    @BindView(R.layout.bpush_download_progress)
    LinearLayout lin;
    @BindView(R.layout.fragment_care_new)
    TextView name;
    @BindView(R.layout.item_area_select)
    RadioButton radiobutton;
    @BindView(R.layout.item_backlog_list)
    RadioGroup radiogroup;
    
    ReportGVAdapter$ViewHolder(final View view) {
        ButterKnife.bind(this, view);
    }
}
