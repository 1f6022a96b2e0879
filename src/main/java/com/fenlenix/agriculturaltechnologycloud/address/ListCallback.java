/*
 * Single-method callback that receives a loaded list of items.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import java.util.List;

public interface ListCallback<T> {
    void onResult(List<T> data);
}
