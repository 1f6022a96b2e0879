/*
 * Logger adapter whose isLoggable returns false for every priority and tag, so messages routed
 * through it are never printed.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

final class FilteredLogAdapter extends AndroidLogAdapter {
    FilteredLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override
    public final boolean isLoggable(int priority, String tag) {
        return false;
    }
}
