/*
 * Coordinates countdowns for many views. Views that share a tick interval share one
 * ViewCountDownTimers group, found or created in an interval-keyed map, and a second map keyed by
 * view id records which group each view is bound to. startTimer binds the view, which drops its
 * entry from any other group, and then hands it to the group's start. cancelView unbinds one view,
 * and once no view is bound it resets every group through cancelAll. Both maps are created lazily
 * with double-checked locking on this manager.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 倒计时器
 * 按倒计时间隔分组，每组由一个CountDownTimer实现分组内的所有View的倒计时
 */
public final class CountDownManager {

	/**
	 * Groups keyed by tick interval in milliseconds; insertion order is kept, so cancelAll resets
	 * them in creation order.
	 */
	private volatile Map<Long, ViewCountDownTimers> timers;
	/**
	 * Maps a view id from WeakViewHolder to the group that view is currently bound to.
	 */
	private volatile SparseArray<ViewCountDownTimers> viewTimers;

	/**
	 * 获得或创建倒计时控制器
	 *
	 * @param duration 倒计时间隔
	 */
	private ViewCountDownTimers getOrCreateTimer(long duration) {
		if (timers == null) {
			synchronized (this) {
				if (timers == null) {
					timers = Collections.synchronizedMap(new LinkedHashMap<Long, ViewCountDownTimers>());
				}
			}
		}
		// Lookup and insert happen under one lock, so two callers with the same interval get the
		// same group.
		synchronized (this) {
			ViewCountDownTimers viewTimer = timers.get(duration);
			if (viewTimer == null) {
				viewTimer = new ViewCountDownTimers(duration);
				timers.put(duration, viewTimer);
			}
			return viewTimer;
		}
	}

	/**
	 * @param view               跟随倒计时执行变化的View
	 * @param millisInFuture     倒计时结束的时间点
	 * @param countDownInterval  倒计时时间重复的间隔
	 * @param countDownListener  倒计时更新的回调
	 */
	public final CountDownManager startTimer(View view, long millisInFuture, long countDownInterval,CountDownListener countDownListener) {
		ViewCountDownTimers viewTimer = getOrCreateTimer(countDownInterval);
		bindViewTimer(view, viewTimer);
		Log.i("countdown","CountDownTask.until.创建计时器，把view对象和对应计时器添加到集合中，并执行");
		viewTimer.start(view,millisInFuture, countDownListener);
		return this;
	}

	/**
	 * 以View为主键，对应的倒计时控制对象为值，绑定在一起
	 */
	private ViewCountDownTimers bindViewTimer(View view, ViewCountDownTimers viewCountDownTimer) {
		if (viewTimers == null) {
			synchronized (this) {
				if (viewTimers == null) {
					viewTimers = new SparseArray<>();
				}
			}
		}
		// 检查是否已经与另外一个计时器bind
		int viewId = new WeakViewHolder(view).getViewId();
		synchronized (this) {
			ViewCountDownTimers oldTimer = viewTimers.get(viewId);
			// Already bound to this group, so there is nothing to cancel; start then replaces the
			// view's entry.
			if (oldTimer == viewCountDownTimer) {
				return oldTimer;
			}
			if (oldTimer != null) {
				oldTimer.cancel(view);
			}
			viewTimers.append(viewId, viewCountDownTimer);
			return oldTimer;
		}
	}

	/**
	 * 解除已绑定在同一个倒计时计时器上的View
	 */
	public final void cancelView(View view) {
		ViewCountDownTimers oldTimer = removeViewTimer(view);
		boolean empty = false;
		if (viewTimers != null) {
			synchronized (this) {
				empty = viewTimers.size() == 0;
			}
		}
		// When the last binding is gone every group is reset, which also cancels their underlying
		// CountDownTimers.
		if (empty) {
			cancelAll();
		} else if (oldTimer != null) {
			oldTimer.cancel(view);
		}
	}

	/**
	 * 移除view和ViewCountDownTimers的绑定关系
	 */
	private ViewCountDownTimers removeViewTimer(View view) {
		int viewId = new WeakViewHolder(view).getViewId();
		if(viewTimers != null) {
			synchronized (this) {
				ViewCountDownTimers viewCountDownTimer = viewTimers.get(viewId);
				if(viewCountDownTimer != null) {
					viewTimers.remove(viewId);
				}
				return viewCountDownTimer;
			}
		}
		return null;
	}

	/**
	 * 解除所有view绑定的计时器
	 */
	public final void cancelAll() {
		if(timers != null){
			synchronized (this) {
				Collection<ViewCountDownTimers> timerCollection = timers.values();
				for (ViewCountDownTimers timer : timerCollection) {
					if(timer != null)
						timer.reset();
				}
				timers.clear();
			}
		}
		if(viewTimers != null)
			synchronized (this) {
				viewTimers.clear();
			}
	}

}
