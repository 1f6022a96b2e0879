/*
 * Shows a list of strings in an AdapterView, one TextView row per string. setItems swaps the
 * backing list and triggers a redraw. getView reuses rows by keeping a Butter Knife holder in each
 * row's tag.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.R;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceTypeAdapter extends BaseAdapter {
    private Context context;

    public ChoiceTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list starts empty, so getCount is 0 until setItems supplies data. setItems keeps the
     * list it is given, not a copy.
     */
    private List<String> items = new ArrayList<>();

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_type1, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // This cast relies on every row this adapter creates carrying a ViewHolder tag; a
            // convertView without one would fail here.
            holder = ((ViewHolder) convertView.getTag());
        }

        holder.type1.setText(items.get(position));

        return convertView;
    }

    public final void setItems(List<String> items) {
        // A null list is ignored, leaving the current items and skipping the refresh.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        @BindView(R.id.type1)
        TextView type1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
