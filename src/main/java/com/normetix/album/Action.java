package com.normetix.album;

import android.support.annotation.NonNull;

/**
 * Receives the outcome of an album request.
 */
public interface Action<T> {
    void onAction(@NonNull T result);
}
