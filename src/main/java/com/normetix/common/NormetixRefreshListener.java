package com.normetix.common;

/**
 * Called when a list asks its host to refresh.
 */
public interface NormetixRefreshListener {
    void refresh();
}
