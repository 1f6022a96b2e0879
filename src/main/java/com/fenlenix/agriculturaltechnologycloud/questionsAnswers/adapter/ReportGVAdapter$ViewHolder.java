/*
 * Holds the views of one report type cell for ReportGVAdapter: a clickable container, an image
 * whose selected state marks the check, the type name, and a radio button and radio group. The
 * constructor binds them through ButterKnife.
 */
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

class ReportGVAdapter$ViewHolder
{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.radiobutton)
    RadioButton radiobutton;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    
    ReportGVAdapter$ViewHolder(final View view) {
        ButterKnife.bind(this, view);
    }
}
