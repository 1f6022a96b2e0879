/*
 * Click listener that finishes the JifenRule activity passed to its constructor.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.view.View;

final class JifenRuleFinishListener implements View.OnClickListener {
    final JifenRule rule;

    JifenRuleFinishListener(JifenRule rule) {
        this.rule = rule;
    }

    @Override
    public final void onClick(View v) {
        rule.finish();
    }
}
