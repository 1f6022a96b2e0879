/*
 * One group of view countdowns that share a tick interval. Entries are kept per view id, and a
 * single CountDownTickTimer, created for the latest end time seen, ticks the whole group. Each
 * start or tick runs isFinished on an entry, which fires onTick while more than one interval
 * remains and onFinish otherwise. reset clears the entries, cancels the timer and forgets the
 * latest end, so the group can start over.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

/**
 * Care about View
 */

public final class ViewCountDownTimers {

	private final long duration;
	private CountDownTimer timer;
	/**
	 * Largest end time the running timer was started for; an entry that ends no later reuses the
	 * current timer.
	 */
	private long latestEnd;
	/**
	 * Entries are keyed by view id. A second start for the same view replaces its earlier entry.
	 */
	SparseArray<CountDownEntry> entries;

	ViewCountDownTimers(long duration) {
		this.duration = duration;
	}

    protected final void start(View view, final long millisInFuture, CountDownListener countDownListener) {
		final WeakViewHolder viewWrapper = new WeakViewHolder(view);
		// Adding duration - 1 offsets the early finish in isFinished. For example, an end of now +
		// 5000 with a 1000 ms interval becomes now + 5999, which counts as finished once at most
		// 1000 ms remain, at about now + 4999.
		long endTime = millisInFuture + duration - 1;
		CountDownEntry entry = new CountDownEntry(viewWrapper, endTime, countDownListener);
		if (entries == null) {
			entries = new SparseArray<>();
		}
		Log.i("countdown","CountDownTimers.until******until中调整时间，把view和时间，监听，封装到一个对象中，并创建倒计时信息的集合");

		final long now = SystemClock.elapsedRealtime();
		int viewId = viewWrapper.getViewId();
		Log.i("countdown","CountDownTimers.until.判断当前开机时间和倒计时时间，是否结束");
		// This check also sends the listener an immediate onTick, or onFinish if the end has
		// already passed.
		if (isFinished(entry, now)) {
			entries.remove(viewId);
			Log.i("countdown","CountDownTimers.until.倒计时结束，移除集合中关于view的信息");
			return;
		}
		entries.append(viewId, entry);
		long timeRemaining = endTime - now;
		// A later end restarts the shared timer for the whole remaining span; earlier entries
		// still finish on its ticks.
		if (timeRemaining > 0 && endTime > latestEnd) {
			latestEnd = endTime;
			cancelTimer();
			Log.i("countdown","CountDownTimers.until.创建计时器，传入倒计时时间，可及时时间间隔");
			timer = new CountDownTickTimer(this, timeRemaining, duration);
			timer.start();
		}
    }

	final boolean isFinished(CountDownEntry entry, long now) {
		long timeRemaining = entry.endTime - now;
		Log.i("countdown",entry.endTime+"/"+now+"/"+timeRemaining+"/"+duration);
		// An entry with one interval or less left is finished now, since the next tick is a full
		// interval away.
		if (entry.endTime > now && timeRemaining > duration) {
			// 未结束时回调onTick
			Log.i("countdown","CountDownTimers.doOnTickOrFinish.当倒计时没有结束时执行doOnTick，传入倒计时对象，及当时开机时间长,()这次开机时间是最新的开机时间长");
			notifyTick(entry, now);
			return false;
		} else {
			Log.i("countdown","CountDownTimers.doOnTickOrFinish，，，倒计时已结束");
			notifyFinish(entry);
			return true;
		}
	}

	private static void notifyTick(CountDownEntry entry, long now) {
		long remaining = entry.endTime - now;
		CountDownListener countDownListener = entry.listener;
		View view = entry.viewHolder.getView();
		if (remaining > 0 && view != null && countDownListener != null) {
			countDownListener.onTick(view, remaining);
			Log.i("countdown","，，，回调。。剩余时间，。。"+(remaining/1000));
		}

	}

	private static void notifyFinish(CountDownEntry entry) {
		WeakViewHolder viewWrapper = entry.viewHolder;
		Log.i("countdown","doOnFinish() # id:." + viewWrapper.getViewId());
		View view = viewWrapper.getView();
		CountDownListener countDownListener = entry.listener;
		if (view != null && countDownListener != null) {
			countDownListener.onFinish(view);
		}
	}

	protected final void cancel(View view) {
		int viewId = new WeakViewHolder(view).getViewId();
		Log.i("countdown","CountDownTimers.cancel.清除 id" + viewId);
		CountDownEntry entry;
		if (entries != null && (entry = entries.get(viewId)) != null) {
			entries.remove(viewId);
		}
	}

	protected final void reset() {
		clearEntries();
		cancelTimer();
		latestEnd = 0;
	}

	final void clearEntries() {
		if (entries != null) {
			entries.clear();
			entries = null;
		}
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
