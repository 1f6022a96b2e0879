/*
 * Opens the detail screen for a tapped list row, passing its title and id together with fixed
 * "idtype" and "href" values to MainContentActivity.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;

final class FarmMessageItemClickListener implements AdapterView.OnItemClickListener {
    private final AgriculturalConditionFragment fragment;

    FarmMessageItemClickListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(fragment.viewContext, MainContentActivity.class);
        bundle.putString("idtype", "1");
        bundle.putString("href", "1");

        // Positions here run one ahead of farmMessages, so position 1 maps to index 0.
        bundle.putString("titleName", fragment.farmMessages.get(position - 1).getTitle());

        bundle.putInt("id", fragment.farmMessages.get(position - 1).getId());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
