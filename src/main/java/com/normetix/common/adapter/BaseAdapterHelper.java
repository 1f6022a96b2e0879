/*
 * Holds one row of a ListView or GridView. get reuses the helper stored as a recycled view's tag,
 * or inflates a new row. getView(id) finds each child once and then serves it from a SparseArray.
 * setText and displayImage return the helper, so an adapter can fill a whole row in one chained
 * expression.
 */
package com.normetix.common.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder of one ListView/GridView row: finds child views once and caches them.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        // Storing the helper as the row's tag is what lets get recognise a recycled row later.
        convertView.setTag(this);
    }

    static BaseAdapterHelper get(View convertView, ViewGroup parent, int layoutResId) {
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        // attachToRoot is false because the list adds the row itself; the parent is passed only so
        // the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BaseAdapterHelper(view);
    }

    public View getView() {
        return convertView;
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseAdapterHelper displayImage(int viewId, Drawable drawable) {
        ImageView imageView = getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }
}
