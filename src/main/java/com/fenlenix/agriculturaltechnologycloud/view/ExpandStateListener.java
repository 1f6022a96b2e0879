/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.fenlenix.agriculturaltechnologycloud.view;

public interface ExpandStateListener {

}
