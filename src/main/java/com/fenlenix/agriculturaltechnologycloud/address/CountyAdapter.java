/*
 * List adapter for the county level. It keeps its own copy of the rows and marks the row that
 * matches the engine's selectedCountyIndex. getView inflates item_area only when there is no
 * recycled row to reuse. It caches the row's name text and check mark in a CountyViewHolder, which
 * it stores as the view's tag.
 */
package com.fenlenix.agriculturaltechnologycloud.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenlenix.agriculturaltechnologycloud.R;

import java.util.ArrayList;
import java.util.List;

final class CountyAdapter extends BaseAdapter {

    final AddressDialogEngine engine;
    private List<CityInfoBean> items;

    private CountyAdapter(AddressDialogEngine engine) {
        super();
        this.engine = engine;
        items = new ArrayList<CityInfoBean>();
    }

    /**
     * The byte argument is ignored and only selects this constructor, which delegates to the
     * private one.
     */
    CountyAdapter(AddressDialogEngine engine, byte byte0) {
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

    public final CityInfoBean getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CountyViewHolder holder = null;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
            holder = new CountyViewHolder(this);
            holder.nameView = view.findViewById(R.id.textView);
            holder.checkMark = view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            holder = (CountyViewHolder) convertView.getTag();
            view = convertView;
        }
        String name = getItemAt(position).getName();
        holder.nameView.setText(name);
        boolean selected;
        // Selection is matched by name, not position. With selectedCountyIndex 4, any row whose
        // name equals that of row 4 is marked as well. A value of -1 means nothing is selected.
        if (engine.selectedCountyIndex != -1 && TextUtils.equals(items.get(engine.selectedCountyIndex).getName(), name)) {
            selected = true;
        } else {
            selected = false;
        }
        // The selected row's name is drawn disabled.
        holder.nameView.setEnabled(!selected);
        ImageView checkMark = holder.checkMark;
        int checkMarkVisibility;
        if (selected) {
            checkMarkVisibility = View.VISIBLE;
        } else {
            checkMarkVisibility = View.GONE;
        }
        // Only the selected row shows the check mark.
        checkMark.setVisibility(checkMarkVisibility);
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
