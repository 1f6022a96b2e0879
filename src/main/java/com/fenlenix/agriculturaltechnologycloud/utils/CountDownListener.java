/*
 * Callbacks for a view's countdown: each tick with milliseconds left, and completion.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

import android.view.View;

public interface CountDownListener {

	void onFinish(View view);

	void onTick(View view, long remaining);

}
