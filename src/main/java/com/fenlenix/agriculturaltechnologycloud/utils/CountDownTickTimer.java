/*
 * Android CountDownTimer that drives one ViewCountDownTimers group. On every tick it runs the
 * group's isFinished on each entry, which calls back onTick or onFinish for that entry. When the
 * timer's full span ends, every remaining entry gets onFinish and the group's entries are dropped.
 * The timer's own millisUntilFinished is only logged; each view's remaining time comes from its
 * entry's end time.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class CountDownTickTimer extends CountDownTimer {
    final ViewCountDownTimers owner;

    /**
     *
     * @param owner 倒计时信息的集合
     */
    CountDownTickTimer(ViewCountDownTimers owner, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    public final void onTick(final long millisUntilFinished) {
        Log.i("countdown","CountDownTimers.onTick.回调出剩余时间++doOnTick+剩余时间"+(millisUntilFinished/1000));
        if (this.owner.entries != null) {

            final List<CountDownEntry> list = new ArrayList();
            // One clock reading serves every entry in this tick, so all views are judged against
            // the same instant.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            for (int i = 0; i < this.owner.entries.size(); ++i) {
                final CountDownEntry countDownEntry = this.owner.entries.valueAt(i);
                Log.i("countdown","CountDownTimers.doOnTick.遍历map，判断是否结束，并jinx回调");
                if (this.owner.isFinished(countDownEntry, elapsedRealtime)) {
                    list.add(countDownEntry);
                }
            }
            // Finished entries are removed after the scan, because removing inside the index loop
            // would shift later entries and skip one.
            if (!list.isEmpty()) {
                for (final CountDownEntry countDownEntry2 : list) {
                    int viewId = countDownEntry2.viewHolder.getViewId();
                    this.owner.entries.remove(viewId);
                }
            }
        }
    }

    public final void onFinish() {
        Log.i("countdown","倒计时结束--------------");
        if (this.owner.entries != null) {
            for (int i = 0; i < this.owner.entries.size(); ++i) {
                final CountDownEntry countDownEntry = this.owner.entries.valueAt(i);
                final WeakViewHolder viewHolder = countDownEntry.viewHolder;
                Log.i("countdown","doOnFinish() # id:." + viewHolder.getViewId());
                final View view = viewHolder.getView();
                final CountDownListener countDownListener = countDownEntry.listener;
                if (view != null && countDownListener != null) {
                    countDownListener.onFinish(view);
                }
            }
            // Sets the group's entries to null, so a later start on the group builds a fresh
            // array.
            this.owner.clearEntries();
        }
    }
}
