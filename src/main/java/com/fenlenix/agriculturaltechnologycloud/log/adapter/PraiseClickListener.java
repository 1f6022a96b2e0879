/*
 * Toggles the current user's like on a row of UpdateLogAdapter. A liked row asks the adapter to
 * cancel the like, and any other row asks it to add one. The like control is then made
 * unclickable. UpdatePraiseCallback and UpdateCancelPraiseCallback make it clickable again on
 * reply or error, which blocks repeat requests.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;

final class PraiseClickListener implements View.OnClickListener{

    final DataBean bean;
    final int position;
    final UpdateLogAdapter$ViewHolder holder;
    final UpdateLogAdapter adapter;

    PraiseClickListener(UpdateLogAdapter updateLogAdapter, DataBean bean, int position,
                        UpdateLogAdapter$ViewHolder holder) {
        this.adapter = updateLogAdapter;
        this.bean = bean;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int id = bean.getId();
        // isPraise is the row's liked flag, which the praise callbacks flip after a successful
        // reply.
        if (bean.isPraise()) {
            adapter.cancelPraise(id, position, holder);
            holder.likenum.setClickable(false);
        }else {
            adapter.praiseLog(id, position, holder);
            holder.likenum.setClickable(false);
        }
    }
}
