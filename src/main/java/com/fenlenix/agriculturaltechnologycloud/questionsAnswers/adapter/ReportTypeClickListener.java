/*
 * Makes one report type the single selected entry in the grid when tapped. It sets every entry of
 * the adapter's checkedStates list to false, calls ReportGVAdapter.resetCheckedStates, marks the
 * tapped position true, redraws the grid and hands the chosen type's id to the adapter's listener.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.util.Log;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ReportTypeBean;

final class ReportTypeClickListener implements View.OnClickListener {
    final ReportGVAdapter adapter;
    final int position;
    final ReportGVAdapter$ViewHolder holder;
    final ReportTypeBean.ResultBean bean;

    ReportTypeClickListener(ReportGVAdapter adapter, int position, ReportGVAdapter$ViewHolder holder, ReportTypeBean.ResultBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.bean = bean;
    }

    public final void onClick(View v) {
        for(int i = 0; i < this.adapter.checkedStates.size(); ++i) {
            this.adapter.checkedStates.set(i, false);
        }

        ReportGVAdapter.resetCheckedStates(this.adapter);
        // position must be below the size of checkedStates, or set throws.
        this.adapter.checkedStates.set(this.position, true);
        Log.e("ReportGVAdapter", "getView: " + String.valueOf(this.adapter.checkedStates));
        this.adapter.notifyDataSetChanged();
        // The tapped holder's image is also selected directly, besides the redraw above.
        this.holder.img.setSelected(true);
        // The adapter's listener must be set before any tap, as it is called with no null check.
        this.adapter.listener.onTypeSelected(this.bean.getId());
    }
}
