package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.content.Intent;
import android.view.View;

final class SearchTypeConfirmListener implements View.OnClickListener {

    final SearchTypeActivity activity;

    SearchTypeConfirmListener (SearchTypeActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View v) {
        /**
         * 将获取到的选中类型返回给上一个界面
         */
        Intent intent = new Intent();
        intent.putExtra("type", activity.selectedTypes);
        // -1 is RESULT_OK; the caller receives selectedTypes under the "type" extra.
        activity.setResult(-1, intent);
        activity.finish();
    }

}
