/*
 * Static holder for a single AppCallback shared across the app.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

public final class GlobalHolder {
    public static AppCallback callback;
}
