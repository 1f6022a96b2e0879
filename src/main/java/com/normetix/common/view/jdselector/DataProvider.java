package com.normetix.common.view.jdselector;

import java.util.List;

/**
 * Supplies the items of one selector level.
 */
public interface DataProvider {
    /**
     * currentTabPosition is the level to fill, previousId the id picked on the level before it
     * (0 for the first level). The items go back through receiver.send.
     */
    void provideData(int currentTabPosition, int previousId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
