/*
 * Forwards a row click to the adapter's ItemActionListener with the bean id and row position. When
 * no listener is set, the click does nothing. The listener is read at click time, so one set after
 * binding still receives clicks.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;

final class UpdateItemClickListener implements View.OnClickListener {

    final DataBean bean;
    final int position;
    final UpdateLogAdapter adapter;

    UpdateItemClickListener(UpdateLogAdapter updateLogAdapter, DataBean bean, int position) {
        this.adapter = updateLogAdapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemAction(bean.getId(), position);
        }
    }
}
