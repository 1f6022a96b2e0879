/*
 * Returns the chosen search types to the caller and closes SearchTypeActivity when the confirm
 * view is clicked.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity;

import android.app.Activity;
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
        // The caller receives selectedTypes under the "type" extra.
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult comes first because the result must be set before finish for the caller to
        // receive it.
        activity.finish();
    }

}
