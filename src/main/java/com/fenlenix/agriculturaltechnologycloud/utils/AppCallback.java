/*
 * Marker type with no methods; GlobalHolder keeps one instance in a static field.
 */
package com.fenlenix.agriculturaltechnologycloud.utils;

public interface AppCallback {
}
