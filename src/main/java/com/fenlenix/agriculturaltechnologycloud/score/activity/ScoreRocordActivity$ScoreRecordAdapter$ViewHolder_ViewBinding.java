/*
 * Does the ButterKnife binding for the score-record row holder. The constructor looks up each of
 * the four TextViews by id in the row view and assigns them to the holder. unbind nulls those
 * fields and the target and can run only once.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlenix.agriculturaltechnologycloud.R;

public class ScoreRocordActivity$ScoreRecordAdapter$ViewHolder_ViewBinding<T extends ScoreRocordActivity$ScoreRecordAdapter$ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ScoreRocordActivity$ScoreRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView. The error message
        // names the holder field that failed.
        target.operationRecord = Utils.findRequiredViewAsType(source,  R.id.operation_record, "field 'operationRecord'", TextView.class);
        target.numRecord = Utils.findRequiredViewAsType(source,  R.id.num_record, "field 'numRecord'", TextView.class);
        target.dateRecord = Utils.findRequiredViewAsType(source,  R.id.date_record, "field 'dateRecord'", TextView.class);
        target.mTvDetailItemScoreRecord = Utils.findRequiredViewAsType(source,  R.id.tv_detail_item_score_record, "field 'mTvDetailItemScoreRecord'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.operationRecord = null;
        target.numRecord = null;
        target.dateRecord = null;
        target.mTvDetailItemScoreRecord = null;

        // Clearing the target makes any later unbind call hit the check above.
        this.target = null;
    }
}
