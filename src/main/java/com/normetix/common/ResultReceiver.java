/*
 * A callback that reports an outcome as one of three int codes; the source-retained @IntDef lets
 * lint flag any other value passed to result.
 */
package com.normetix.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ResultReceiver {
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESULT_FAILED, RESULT_SUCCESS, RESULT_CANCEL})
    @interface Result {
    }

    int RESULT_FAILED = 0;
    int RESULT_SUCCESS = 1;
    int RESULT_CANCEL = -1;

    void result(@Result int result);
}
