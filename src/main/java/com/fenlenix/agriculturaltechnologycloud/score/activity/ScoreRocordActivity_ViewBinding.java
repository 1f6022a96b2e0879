/*
 * Binds ScoreRocordActivity's view fields from a source view and clears them again. The
 * constructor looks up seven views by resource id and assigns each to a target field. unbind nulls
 * those same fields and drops the target. The listeners and callbacks in this package read these
 * fields, so the fields are only usable between construction and unbind.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.fenlenix.agriculturaltechnologycloud.view.VpSwipeRefreshLayout;

public class ScoreRocordActivity_ViewBinding<T extends ScoreRocordActivity> implements Unbinder {
    protected T target;

    /**
     * Meant for the UI thread, because it writes view references into the activity's fields.
     */
    @UiThread
    public ScoreRocordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws if the id is absent from the
        // layout or the view is not of the given class. The quoted field name appears in that
        // error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_score_rocord, "field 'mTitleBar'", ATTitleBar.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'mListView'", PullToRefreshListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.currentJifen = Utils.findRequiredViewAsType(source, R.id.current_jifen, "field 'currentJifen'", TextView.class);
        target.jifenRule = Utils.findRequiredViewAsType(source, R.id.jifen_rule, "field 'jifenRule'", TextView.class);
        // This is the swipe layout that ScoreRecordScrollListener toggles and both callbacks stop
        // refreshing.
        target.refreshFragmentCoursePrimary = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_course_primary, "field 'refreshFragmentCoursePrimary'", VpSwipeRefreshLayout.class);
        target.mTvFiltrateActivityScoreRecord = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_activity_score_record, "field 'mTvFiltrateActivityScoreRecord'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of passing silently, because target is set to null
        // at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the views be collected. Any listener or callback that runs after
        // this point would find these fields null.
        target.mTitleBar = null;
        target.mListView = null;
        target.emptyView = null;
        target.currentJifen = null;
        target.jifenRule = null;
        target.refreshFragmentCoursePrimary = null;
        target.mTvFiltrateActivityScoreRecord = null;

        // Cleared last, so it serves as the "already unbound" marker checked at the top of this
        // method.
        this.target = null;
    }
}
