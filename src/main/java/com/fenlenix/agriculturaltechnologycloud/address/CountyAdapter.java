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
 * List adapter for the county level, with its own copy of the items and a check mark on the
 * selected row.
 */
final class CountyAdapter extends BaseAdapter {

    final AddressDialogEngine engine;
    private List<CityInfoBean> items;

    private CountyAdapter(AddressDialogEngine addressdialogengine) {
        super();
        engine = addressdialogengine;
        items = new ArrayList<CityInfoBean>();
    }

    /**
     * The byte argument is ignored.
     */
    CountyAdapter(AddressDialogEngine dialogengine, byte byte0) {
        this(dialogengine);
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
        CountyViewHolder holder = null;
        View view;
        // Rows are recycled through convertView, with the holder kept in the view tag to avoid
        // repeated findViewById calls.
        if (convertView == null) {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_area, viewgroup, false);
            holder = new CountyViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.textView);
            holder.checkMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
            view.setTag(holder);
        } else {
            holder = (CountyViewHolder) convertView.getTag();
            view = convertView;
        }
        String s = getItemAt(i).getName();
        holder.nameView.setText(s);
        boolean flag;
        // Rows are matched by name, not by position. If two items share the selected name, both
        // show as selected. When selectedCountyIndex is not -1, it must be a valid index into
        // items.
        if (engine.selectedCountyIndex != -1 && TextUtils.equals(items.get(engine.selectedCountyIndex).getName(), s)) {
            flag = true;
        } else {
            flag = false;
        }
        // The selected row is shown disabled.
        holder.nameView.setEnabled(!flag);
        ImageView imageview = holder.checkMark;
        byte byte0;
        if (flag) {
            byte0 = 0;
        } else {
            byte0 = 8;
        }
        // 0 is VISIBLE and 8 is GONE, so only the selected row shows the check mark.
        imageview.setVisibility(byte0);
        return view;
    }

    /**
     * A null list is ignored and the old items stay. Otherwise the elements are copied, so later
     * changes to the caller's list don't show here.
     */
    public final void setItems(List<CityInfoBean> list) {
        if (null != list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }


}
