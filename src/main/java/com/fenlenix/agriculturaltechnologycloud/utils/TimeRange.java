/*
 * Plain mutable holder; both fields are public and default to zero.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

/**
 * 开始时间和结束时间
 *
 */

public final class TimeRange {
    public long start;
    public long end;
}
