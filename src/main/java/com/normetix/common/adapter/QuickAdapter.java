/*
 * Backs a ListView or GridView with a list that only grows through addAll. getView gets a recycled
 * or new row from BaseAdapterHelper, then hands it, with the item at that position, to the
 * subclass's convert to fill.
 */
package com.normetix.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over one row layout; subclasses fill a row in convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        // Notifies even for null input, in which case the current rows are only redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted before them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(convertView, parent, layoutResId);
        convert(position, helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(int position, BaseAdapterHelper helper, T item);
}
