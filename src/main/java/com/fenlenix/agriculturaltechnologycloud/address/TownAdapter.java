/*
 * List adapter for the town level. It holds CountyTownBean rows and shows each row's town name. It
 * marks the row that matches the engine's selectedTownIndex. getView inflates item_area only when
 * there is no recycled row to reuse, and caches the views in a TownViewHolder stored as the tag.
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

final class TownAdapter extends BaseAdapter {

    final AddressDialogEngine engine;
    private List<CountyTownBean> items;

    private TownAdapter(AddressDialogEngine engine) {
        super();
        this.engine = engine;
        items = new ArrayList<CountyTownBean>();
    }

    /**
     * The byte argument is ignored and only selects this constructor, which delegates to the
     * private one.
     */
    TownAdapter(AddressDialogEngine engine, byte byte0) {
        this(engine);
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

    public final CountyTownBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        TownViewHolder holder = null;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            holder = new TownViewHolder(this);
            holder.nameView = view.findViewById(R.id.textView);
            holder.checkMark = view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TownViewHolder) convertView.getTag();
        }
        String town = items.get(position).getTown();
        holder.nameView.setText(town);
        boolean selected;
        // Selection is matched by town name, not position. With selectedTownIndex 3, any row whose
        // town equals that of row 3 is marked as well. A value of -1 means nothing is selected.
        if (engine.selectedTownIndex != -1 && TextUtils.equals(items.get(engine.selectedTownIndex).getTown(), town)) {
            selected = true;
        } else {
            selected = false;
        }
        // The selected row's name is drawn disabled, and only marked rows show the check mark.
        holder.nameView.setEnabled(!selected);
        holder.checkMark.setVisibility(!selected ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * A null list is ignored and the old rows stay, while an empty list clears them. Rows are
     * copied in, so later adds or removals on the caller's list do not reach the adapter.
     */
    public final void setItems(List<CountyTownBean> list) {
        if (null != list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


}
