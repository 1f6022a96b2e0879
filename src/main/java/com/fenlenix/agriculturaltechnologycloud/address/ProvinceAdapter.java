/*
 * List adapter for the province level. It keeps its own copy of the rows and marks the row that
 * matches the engine's selectedProvinceIndex. getView inflates item_area only when there is no
 * recycled row to reuse, and caches the name text and check mark in a ProvinceViewHolder stored as
 * the view's tag.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;

import java.util.ArrayList;
import java.util.List;

final class ProvinceAdapter extends BaseAdapter {

    final AddressDialogEngine engine;
    private List<CityInfoBean> items;

    /**
     * Starts with an empty row list, so getCount is 0 until setItems is called.
     */
    ProvinceAdapter(AddressDialogEngine engine) {
        super();
        this.engine = engine;
        items = new ArrayList<CityInfoBean>();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change whenever setItems replaces the rows.
        return (long)position;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public final CityInfoBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ProvinceViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            holder = new ProvinceViewHolder(this);
            holder.nameView = view.findViewById(R.id.textView);
            holder.checkMark = view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        String name = getItemAt(position).getName();
        holder.nameView.setText(name);
        boolean selected;
        // Selection is matched by name, not position. With selectedProvinceIndex 0, any row whose
        // name equals that of row 0 is marked as well. A value of -1 means nothing is selected.
        if (engine.selectedProvinceIndex != -1 && TextUtils.equals(items.get(engine.selectedProvinceIndex).getName(), name)) {
            selected = true;
        } else {
            selected = false;
        }
        holder.nameView.setEnabled(!selected);
        // Only the selected row shows the check mark; it is also shown disabled.
        holder.checkMark.setVisibility(!selected ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * A null list is ignored and the old rows stay, while an empty list clears them. Rows are
     * copied in, so later adds or removals on the caller's list do not reach the adapter.
     */
    public final void setItems(List<CityInfoBean> list) {
        if (null != list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


}
