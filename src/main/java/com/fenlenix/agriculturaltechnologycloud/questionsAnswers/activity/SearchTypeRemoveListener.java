/*
 * Removes one selected type chip. Its view leaves the types container, the bean and its id leave
 * both selection lists, and both fragments refresh their selection state.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;
import com.fenlenix.agriculturaltechnologycloud.view.ItemTypeView;

final class SearchTypeRemoveListener implements View.OnClickListener {

    final SearchTypeActivity activity;
    final ItemTypeView itemView;
    final SearchTypeBean bean;

    SearchTypeRemoveListener (SearchTypeActivity pActivity, ItemTypeView pItemView,
                              SearchTypeBean pBean) {
        activity = pActivity;
        itemView = pItemView;
        bean = pBean;
    }

    @Override
    public final void onClick(View v) {
        activity.types.removeView(itemView);
        activity.selectedTypes.remove(bean);
        // Boxing with Integer.valueOf selects remove(Object), so a List drops the matching id
        // instead of the element at that index.
        activity.selectedIds.remove(Integer.valueOf(bean.getId()));
        activity.zhongzhiFragment.refreshSelection(activity.selectedTypes, bean);
        activity.yangzhiFragment.refreshSelection(activity.selectedTypes, bean);
    }

}
