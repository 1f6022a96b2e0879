/*
 * Callback contract with separate outcomes for a successful and a failed action.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

/**
 * 成功/失败回调
 */
public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
