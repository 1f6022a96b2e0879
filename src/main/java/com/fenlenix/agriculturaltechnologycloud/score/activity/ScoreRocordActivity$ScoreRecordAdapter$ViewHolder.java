/*
 * Caches the four TextViews of one score-record row. The adapter stores an instance in the row's
 * tag and reuses it when the row view is recycled, which avoids repeated view lookups.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.R;

class ScoreRocordActivity$ScoreRecordAdapter$ViewHolder {
            @BindView(R.id.operation_record)
            TextView operationRecord;
            @BindView(R.id.num_record)
            TextView numRecord;
            @BindView(R.id.date_record)
            TextView dateRecord;
            @BindView(R.id.tv_detail_item_score_record)
            TextView mTvDetailItemScoreRecord;


            /**
             * ButterKnife fills the annotated fields from the given row view. The view must be
             * inflated from a layout that contains all four ids.
             */
            ScoreRocordActivity$ScoreRecordAdapter$ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
