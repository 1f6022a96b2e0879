/*
 * Fills MyUpdateLogActivity's bound view fields from a root view and clears them again. The
 * constructor looks up four ids and casts each view to its field's type, and ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls those
 * fields and drops the target, so a second call throws.
 */
package com.fenlenix.agriculturaltechnologycloud.log.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.view.ATTitleBar;
import com.fenlenix.agriculturaltechnologycloud.view.VpSwipeRefreshLayout;

public class MyUpdateLogActivity_ViewBinding<T extends MyUpdateLogActivity> implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    protected T target;

    @UiThread
    public MyUpdateLogActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the view is absent or of the
        // wrong class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ATTitleBar.class);
        target.mylogLv = Utils.findRequiredViewAsType(source, R.id.mylog_lv, "field 'mylogLv'", PullToRefreshListView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.ll_empty_fragment_course_primary, "field 'nodata'", LinearLayout.class);
        target.refreshFragmentCoursePrimary = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_course_primary, "field 'refreshFragmentCoursePrimary'", VpSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.mylogLv = null;
        target.nodata = null;
        target.refreshFragmentCoursePrimary = null;

        // Clearing the reference is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
