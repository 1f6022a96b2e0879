package com.normetix.common.view.jdselector;

import java.util.ArrayList;

public interface SelectedListener {
    /**
     * One item per level, in level order.
     */
    void onAddressSelected(ArrayList<ISelectAble> selectItems);
}
