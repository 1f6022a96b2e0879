/*
 * Holds the single text view of a search type cell; the constructor binds it through ButterKnife.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;

class SearchTypeOneAdapter$ViewHolder
{
    @BindView(R.id.type1)
    TextView type1;
    
    SearchTypeOneAdapter$ViewHolder(final View view) {
        ButterKnife.bind(this, view);
    }
}
