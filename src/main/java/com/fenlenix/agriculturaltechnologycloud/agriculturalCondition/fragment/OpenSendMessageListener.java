/*
 * Opens the post-sending screen in "update" state when the update area is tapped.
 */
package com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.fragment;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.agriculturalCondition.activity.SendFarmMessage_Activity;

final class OpenSendMessageListener implements View.OnClickListener {
    private final AgriculturalConditionFragment fragment;

    OpenSendMessageListener(AgriculturalConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // 跳转发布消息
        Intent intent = new Intent(fragment.viewContext, SendFarmMessage_Activity.class);
        intent.putExtra("state", "update");
        // Request code 111 is the one onActivityResult checks, so a return with result code 3
        // reloads the list from page 1.
        fragment.startActivityForResult(intent, 111);
    }
}
