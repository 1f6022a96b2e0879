package com.fenlenix.agriculturaltechnologycloud.utils;

/**
 * PermissionRequester invokes this only when the permission is already granted.
 */
public interface PermissionGrantedCallback {

    void onGranted();
}
