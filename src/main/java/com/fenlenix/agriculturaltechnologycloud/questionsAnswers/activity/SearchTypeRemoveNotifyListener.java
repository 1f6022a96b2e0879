/*
 * Performs the same removal steps as SearchTypeRemoveListener, then calls notifyDataSetChanged on
 * the pager adapter so the pages are told the data changed.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.view.ItemTypeView;

final class SearchTypeRemoveNotifyListener implements View.OnClickListener {

    final SearchTypeActivity activity;
    final ItemTypeView itemView;
    final SearchTypeBean bean;

    SearchTypeRemoveNotifyListener (SearchTypeActivity pActivity, ItemTypeView pItemView,
                                    SearchTypeBean pBean) {
        activity = pActivity;
        itemView = pItemView;
        bean = pBean;
    }

    @Override
    public final void onClick(View v) {
        activity.types.removeView(itemView);
        activity.selectedTypes.remove(bean);
        // Integer.valueOf makes the removal go by value rather than by index when selectedIds is a
        // List.
        activity.selectedIds.remove(Integer.valueOf(bean.getId()));
        activity.zhongzhiFragment.refreshSelection(activity.selectedTypes, bean);
        activity.yangzhiFragment.refreshSelection(activity.selectedTypes, bean);
        // This is the extra step compared with SearchTypeRemoveListener, and it runs after both
        // fragments have refreshed.
        activity.pagerAdapter.notifyDataSetChanged();
    }

}
