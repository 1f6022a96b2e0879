/*
 * Formats a row's remaining countdown into hour and minute text views, looked up in the row view
 * on each tick, and hides the countdown block on finish.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.utils.CountDownListener;

final class QuestionCountDownListener implements CountDownListener {
    final MyQuestionListAdapter adapter;
    final int position;

    QuestionCountDownListener(MyQuestionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onTick(View view, long remaining) {
        Log.i("testuser", "CountDownAdapter.getView.===========" + String.valueOf(this.position));
        TextView hourView = view.findViewById(R.id.txt_mine_item_lasttime);
        TextView minuteView = view.findViewById(R.id.txt_mine_item_lasttime_m);
        // Whole days are dropped and seconds ignored. For example, 90061000 ms (1 day, 1 h, 1 min,
        // 1 s) yields hours 1 and minutes 1, shown as 01 and 01.
        long hours = (remaining % 86400000) / 3600000;
        remaining %= 3600000;
        long minutes = remaining / 60000;
        // Values below 10 get a leading zero, so 5 shows as 05.
        if (hours < 10) {
            hourView.setText("0" + String.valueOf(hours));
        } else {
            hourView.setText(String.valueOf(hours));
        }
        if (minutes < 10) {
            minuteView.setText("0" + String.valueOf(minutes));
        } else {
            minuteView.setText(String.valueOf(minutes));
        }
    }

    @Override
    public final void onFinish(View view) {
        ((LinearLayout) view.findViewById(R.id.liun_mine_item_time)).setVisibility(View.GONE);
    }
}
