/*
 * Lists selectable question types as tag views, one per SelectorQuTypeBean, with smaller text for
 * long names. setTypes replaces the list and redraws; the list starts empty, so nothing shows
 * until then.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SelectorQuTypeBean;

import java.util.ArrayList;
import java.util.List;

public final class SelectorQuTypeAdapter extends BaseAdapter {
    /**
     * Starts empty rather than null so getCount works before setTypes is called.
     */
    private List<SelectorQuTypeBean> types = new ArrayList();
    private Context context;
    /**
     * The tag view's original text size in pixels, captured from the first inflated row and used
     * to reset recycled rows.
     */
    private float defaultTextSize;

    public SelectorQuTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return types.size();
    }

    @Override
    public final Object getItem(int position) {
        return getType(position);
    }

    public final SelectorQuTypeBean getType(int position) {
        return this.types.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        SelectorQuTypeHolder viewHolder;
        if (view == null) {
            // Inflated with a null parent, so layout params from the root of item_tag are not
            // applied.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_tag, null, false);
            viewHolder = new SelectorQuTypeHolder(this);
            viewHolder.tagText = view.findViewById(R.id.tags);
            defaultTextSize = viewHolder.tagText.getTextSize();
            view.setTag(viewHolder);
        } else {
            viewHolder = (SelectorQuTypeHolder) view.getTag();
        }
        // Names longer than four characters use 12sp; others keep the layout's text size.
        if (this.types.get(position).getName().length() > 4) {
            viewHolder.tagText.setTextSize(12.0f);
        } else {
            // getTextSize returns pixels, so the size is restored with the pixel unit. Without
            // this reset, a recycled row that last showed a long name would keep 12sp.
            viewHolder.tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        }
        viewHolder.tagText.setText(this.types.get(position).getName());
        return view;
    }

    public final void setTypes(List<SelectorQuTypeBean> list) {
        // A null list is ignored and the current types stay.
        if (list != null) {
            this.types = list;
            notifyDataSetChanged();
        }
    }
}
