/*
 * Opens UpdateLogActivity from LogFragment; as the fragment starts it, the result returns to that
 * fragment's onActivityResult with request code 11, so that code must match there.
 */
package com.fenlenix.agriculturaltechnologycloud.log.fragment;

import android.content.Intent;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.activity.UpdateLogActivity;

final class PublishLogClickListener implements View.OnClickListener {
    PublishLogClickListener(LogFragment logFragment) {
        this.fragment = logFragment;
    }

    final LogFragment fragment;
    @Override
    final public void onClick(View view) {
        //启动发布日志的活动
        fragment.startActivityForResult(new Intent(fragment.getContext(), UpdateLogActivity.class), 11);
    }
}
