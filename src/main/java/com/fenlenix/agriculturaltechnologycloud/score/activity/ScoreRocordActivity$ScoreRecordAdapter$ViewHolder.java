package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;

/**
 * Holds one row's views. It is cached in the row tag so recycled rows skip the lookups, and its
 * fields are filled by the matching _ViewBinding.
 */
class ScoreRocordActivity$ScoreRecordAdapter$ViewHolder {
            @BindView(R.layout.fragment_media_playback_new)
            TextView operationRecord;
            @BindView(R.layout.fragment_media_playback)
            TextView numRecord;
            @BindView(R.layout.activity_main)
            TextView dateRecord;
            @BindView(R.layout.layout_tab_left)
            TextView mTvDetailItemScoreRecord;


            ScoreRocordActivity$ScoreRecordAdapter$ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
