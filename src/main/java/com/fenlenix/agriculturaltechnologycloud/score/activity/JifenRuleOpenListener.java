/*
 * Opens JifenRule and passes it the href of the last loaded score record under the "jifenrule"
 * extra.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class JifenRuleOpenListener implements View.OnClickListener {
    final ScoreRocordActivity activity;

    JifenRuleOpenListener(ScoreRocordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, JifenRule.class);
        // The activity starts only once a record has been loaded and its href is non-empty. Before
        // the first successful load, the click does nothing.
        if (activity.scoreRecord != null && !TextUtils.isEmpty(activity.scoreRecord.getHref())) {
            intent.putExtra("jifenrule", activity.scoreRecord.getHref());
            activity.startActivity(intent);
        }
    }
}
