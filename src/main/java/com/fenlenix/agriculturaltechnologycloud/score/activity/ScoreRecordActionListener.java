/*
 * Click handler for one score-record entry. It switches on the bean's type and opens a screen for
 * the related content, passing the bean's value as that content's id. Types 1 to 4 open
 * TestActivity, DeleteAnswerDetailActivity, ServiceContentActivity and MainContentActivity in that
 * order. All launches go through the adapter's context, which ScoreRecordCallback sets to the
 * activity itself.
 */
package com.fenlenix.agriculturaltechnologycloud.score.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenlenix.agriculturaltechnologycloud.log.activity.ServiceContentActivity;
import com.fenlenix.agriculturaltechnologycloud.main.MainContentActivity;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.activity.TestActivity;
import com.fenlenix.agriculturaltechnologycloud.score.bean.ScoreRecordBean;

final class ScoreRecordActionListener implements View.OnClickListener {
    final ScoreRocordActivity$ScoreRecordAdapter adapter;
    final ScoreRecordBean.ScorelistBean bean;

    ScoreRecordActionListener(ScoreRocordActivity$ScoreRecordAdapter adapter, ScoreRecordBean.ScorelistBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // The value means something different for each type. It is the question id for 1, the
        // reply id for 2, and the id of the log or of the MainContentActivity content for 3 and 4.
        switch (bean.getType()) {
            case 1:
                Intent questionIntent = new Intent(adapter.context, TestActivity.class);
                // The id is sent as a String built by concatenation, e.g. value 42 becomes "42".
                // The picture and name extras are sent empty.
                questionIntent.putExtra("questionId", bean.getValue() + "");
                questionIntent.putExtra("accountPic", "");
                questionIntent.putExtra("accountName", "");
                adapter.context.startActivity(questionIntent);
                break;
            case 2:
                Intent replyIntent = new Intent(adapter.context, DeleteAnswerDetailActivity.class);
                // Here the raw value is put directly under "replyId", not the stringified form
                // used for type 1, so the receiver must read the matching extra type.
                replyIntent.putExtra("replyId", bean.getValue());
                adapter.context.startActivity(replyIntent);
                break;
            case 3:
                Intent logIntent = new Intent(adapter.context, ServiceContentActivity.class);
                logIntent.putExtra("id", bean.getValue());
                // A fixed title string is sent together with the raw value under "id".
                logIntent.putExtra("title", "删除的日志");
                adapter.context.startActivity(logIntent);
                break;
            case 4:
                // This case fills a Bundle instead of single extras: "idtype" and "href" are both
                // "1", plus a fixed title, the value as an int under "id", and a fixed "type"
                // string.
                Intent conditionIntent = new Intent();
                Bundle bundle = new Bundle();
                conditionIntent.setClass(adapter.context, MainContentActivity.class);
                bundle.putString("idtype", "1");
                bundle.putString("href", "1");
                bundle.putString("titleName", "删除的农情");
                bundle.putInt("id", bean.getValue());
                bundle.putString("type", "农情");
                conditionIntent.putExtras(bundle);
                adapter.context.startActivity(conditionIntent);
                break;
            // Any type other than 1 to 4 is ignored, and the click has no effect.
            default:
                break;
        }
    }
}
