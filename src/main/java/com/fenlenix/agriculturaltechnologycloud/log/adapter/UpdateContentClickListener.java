/*
 * Opens ServiceContentActivity for a row, passing its id and title, and counts the visit in the
 * local bean.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.activity.ServiceContentActivity;
import com.fenlenix.agriculturaltechnologycloud.log.bean.ATServiceContent.DataBean;

final class UpdateContentClickListener implements View.OnClickListener {

    final DataBean bean;
    final UpdateLogAdapter adapter;

    UpdateContentClickListener(UpdateLogAdapter updateLogAdapter, DataBean bean) {
        this.adapter = updateLogAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The visit count is raised locally before the screen opens, so the row shows the new
        // count without a reload. For example, 7 becomes 8.
        bean.setVisitcount(bean.getVisitcount() + 1);

        Intent intent = new Intent(adapter.context, ServiceContentActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("title", bean.getTitle());
        adapter.context.startActivity(intent);

        // The list is refreshed so the raised count is redrawn.
        adapter.notifyDataSetChanged();
    }
}
