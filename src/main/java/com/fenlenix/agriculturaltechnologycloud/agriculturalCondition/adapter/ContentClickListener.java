/*
 * Opens the detail screen for one list entry when its row is tapped. The listener uses the adapter
 * only for its context and the entry only for its title and id, and packs both into a Bundle for
 * ContentActivity.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.ContentActivity;
import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.bean.NewNongQingBean;

final class ContentClickListener implements View.OnClickListener {
    final NewMyFarmMessageAdapter                     adapter;
    final NewNongQingBean.ResultBean bean;

    ContentClickListener(NewMyFarmMessageAdapter adapter, NewNongQingBean.ResultBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(adapter.context, ContentActivity.class);
        // The idtype, href and type values are the same for every row; only titleName and id
        // change with the tapped entry.
        bundle.putString("idtype", "1");
        bundle.putString("href", "1");
        bundle.putString("titleName", bean.getTitle());
        bundle.putInt("id", bean.getId());
        bundle.putString("type", "农情");
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
