/*
 * Wraps a list for a wheel, giving its size and the text of each entry, and treats a null list as
 * empty.
 */
package com.galvetro.view.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的数据：按列表顺序显示，每项显示其 toString()（项目的实体类返回 getPickerViewText()）。
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * An index outside the list, or a null entry, yields an empty string instead of an exception.
     */
    public String getItemText(int index) {
        if (index < 0 || index >= items.size()) {
            return "";
        }
        T item = items.get(index);
        return item == null ? "" : item.toString();
    }
}
