package com.fenlenix.agriculturaltechnologycloud.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlenix.agriculturaltechnologycloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the province level, with its own copy of the items and a check mark on the
 * selected row.
 */
final class ProvinceAdapter extends BaseAdapter {

    final AddressDialogEngine engine;
    private List<CityInfoBean> items;

    ProvinceAdapter(AddressDialogEngine addressdialogengine) {
        super();
        engine = addressdialogengine;
        items = new ArrayList<CityInfoBean>();
    }

    @Override
    public final Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setItems calls.
        return (long)i;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public final CityInfoBean getItemAt(int i) {
        return (CityInfoBean)items.get(i);
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewgroup) {
        View view = null;
        ProvinceViewHolder holder = null;
        // Rows are recycled through convertView, with the holder kept in the view tag.
        if (convertView == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_area, viewgroup, false);
            holder = new ProvinceViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.textView);
            holder.checkMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        String s = getItemAt(i).getName();
        holder.nameView.setText(s);
        boolean flag;
        // Rows are matched by name, not by position. If two items share the selected name, both
        // show as selected. When selectedProvinceIndex is not -1, it must be a valid index into
        // items.
        if (engine.selectedProvinceIndex != -1 && TextUtils.equals(items.get(engine.selectedProvinceIndex).getName(), s)) {
            flag = true;
        } else {
            flag = false;
        }
        holder.nameView.setEnabled(!flag);
        // 8 is GONE and 0 is VISIBLE, and the selected row is also shown disabled.
        holder.checkMark.setVisibility(!flag ? 8 : 0);
        return view;
    }

    /**
     * A null list is ignored and the old items stay. Otherwise the elements are copied into the
     * adapter's own list.
     */
    public final void setItems(List<CityInfoBean> list) {
        if (null != list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


}
