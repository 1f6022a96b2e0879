/*
 * List adapter that shows each PopMenuItem's title in a simple text row, reusing row views through
 * a ViewHolder kept in the view's tag.
 */
package com.normetix.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.popview.PopMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看工具Adapter
 */
public class ImageScannerToolAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The empty default is replaced by the constructor's list, which must not be null because
     * getCount() calls size() on it.
     */
    private List<PopMenuItem> menuItems = new ArrayList<>();

    public ImageScannerToolAdapter(Context context, List<PopMenuItem> itemList) {
        layoutInflater = LayoutInflater.from(context);
        this.menuItems = itemList;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the PopMenuItem, so callers must look the item up in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its TextView cached in the tag only when no recycled view is
        // given; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_simple_text, parent,
                    false);
            holder = new ViewHolder();
            holder.textView = convertView
                    .findViewById(R.id.txt_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Context context = parent.getContext();
        // For a position past the end of the list, the text is not set, so a reused row keeps its
        // previous title.
        if (position < menuItems.size()) {
            PopMenuItem menuItem = menuItems.get(position);
            holder.textView.setText(menuItem.getTitle());
        }

        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
