/*
 * Supplies the cells of a pop-menu grid, one per PopMenuItem, showing its title and drawable.
 * Cells are inflated from item_simple_grid and reused through a ViewHolder kept in the view's tag.
 */
package com.normetix.business.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetix.common.R;
import com.normetix.common.view.popview.PopMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostAdapter extends BaseAdapter {
    private List<PopMenuItem> menuItems = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public CommunityPostAdapter(Context context, List<PopMenuItem> menuItems) {
        this.layoutInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself in place of the empty default; a null list makes getCount
        // throw.
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the PopMenuItem, so a click handler has to look the item up by
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cells are inflated and their views looked up once; recycled cells get their holder
        // back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_simple_grid, parent, false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(R.id.text_view);
            holder.imageView = convertView.findViewById(R.id.image_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Context context = parent.getContext();

        // For a position past the list's end the cell keeps whatever a recycled view last showed.
        if (position < menuItems.size()) {
            PopMenuItem pmi = menuItems.get(position);
            holder.textView.setText(pmi.getTitle());
            holder.imageView.setImageDrawable(pmi.getDrawable());
        }

        return convertView;
    }

    static class ViewHolder{
        TextView textView;
        ImageView imageView;
    }
}
