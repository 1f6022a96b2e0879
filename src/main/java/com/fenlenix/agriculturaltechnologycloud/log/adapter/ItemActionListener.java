/*
 * Callback through which a list row reports an action, with the item's id and its row position.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

public interface ItemActionListener {
    void onItemAction(int id, int position);
}
