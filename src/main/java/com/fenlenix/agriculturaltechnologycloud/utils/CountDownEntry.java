/*
 * Holds one view's countdown: a weak view holder, the absolute end time compared against
 * SystemClock.elapsedRealtime, and the listener to notify.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

final class CountDownEntry {

    /**
     * 在WeakViewHolder中维护弱引用
     */
    WeakViewHolder viewHolder;
    /**
     * 倒计时结束时间
     */
    long endTime;
    /**
     * 回调监听
     */
    CountDownListener listener;

    public CountDownEntry(WeakViewHolder holder, long endTime, CountDownListener listener) {
        this.viewHolder = holder;
        this.endTime = endTime;
        this.listener = listener;
    }
}
