/*
 * Reloads the list from page 1 on a swipe-down, hiding the empty view until the reply decides
 * again.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final AgriculturalConditionFragment fragment;

    RefreshListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // Makes the callback clear the old rows before adding the first page.
        fragment.refreshing = true;
        fragment.emptyLayout.setVisibility(View.GONE);
        fragment.page = 1;
        fragment.loadData();
    }
}
