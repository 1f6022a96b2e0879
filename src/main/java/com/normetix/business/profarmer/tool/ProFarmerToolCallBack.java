/*
 * Receives the items a picker dialog reports once the user finishes.
 */
package com.normetix.business.profarmer.tool;

import com.normetix.common.view.jdselector.ISelectAble;

import java.util.List;

public interface ProFarmerToolCallBack {
    void onSelect(List<ISelectAble> selectItems);
}
