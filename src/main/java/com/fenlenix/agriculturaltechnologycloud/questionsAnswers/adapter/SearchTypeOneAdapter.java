/*
 * Lists search types in one of two modes. In mode 1 a single type is highlighted, chosen by
 * setSelectedPosition and matched by name in getView. In mode 2 any number of types can be
 * checked, and a type whose id appears in checkedTypes is marked checked as it is drawn. setData
 * replaces both lists and redraws, and each cell's text gets a SearchTypeOneClickListener for its
 * position.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.SearchTypeBean;

import java.util.ArrayList;
import java.util.List;

public final class SearchTypeOneAdapter extends BaseAdapter
{
    private List<SearchTypeBean> checkedTypes;
    public OnTypeSelectedListener listener;
    int mode;
    private String selectedName;
    /**
     * Stays -1 until setSelectedPosition succeeds; getView matches on selectedName, not on this
     * index.
     */
    private int selectedPosition;
    List<SearchTypeBean> types;
    private Context context;
    
    public SearchTypeOneAdapter(final Context context, final int mode) {
        this.types = new ArrayList<SearchTypeBean>();
        this.selectedPosition = -1;
        this.checkedTypes = new ArrayList<SearchTypeBean>();
        this.mode = mode;
        this.context = context;
    }
    
    public final void setSelectedPosition(final int selectedPosition) {
        // An index at or past the end is ignored; the name is stored so that the highlight follows
        // the type's name.
        if (this.types != null && selectedPosition < this.types.size()) {
            this.selectedName = this.types.get(this.selectedPosition = selectedPosition).getName();
            this.notifyDataSetChanged();
        }
    }
    
    @Override
    public final int getCount() {
        return this.types.size();
    }
    
    @Override
    public final long getItemId(final int position) {
        return 0L;
    }
    
    @Override
    public final Object getItem(final int position) {
        return null;
    }
    
    @Override
    public final View getView(final int position, View view, final ViewGroup viewGroup) {
        SearchTypeOneAdapter$ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_type1, null, false);
            holder = new SearchTypeOneAdapter$ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (SearchTypeOneAdapter$ViewHolder)view.getTag();
        }
        final String name = this.types.get(position).getName();
        if (this.mode == 1) {
            // Because the match is by name, every type that shares the selected name is
            // highlighted.
            if (this.selectedName != null && this.selectedName.equals(name)) {
                view.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            else {
                view.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }
        }
        else if (this.mode == 2) {
            // This loop only sets the checked flag and never clears it, so a bean stays checked
            // here once its id has been found in checkedTypes.
            for (int i = 0; i < this.checkedTypes.size(); ++i) {
                if (this.checkedTypes.get(i).getId() == this.types.get(position).getId()) {
                    this.types.get(position).setChecked(true);
                }
            }
            holder.type1.setPadding(3, 10, 3, 10);
            // Names longer than four characters get smaller text, e.g. a five-character name gets
            // size 12 and a four-character one size 15.
            if (name.length() > 4) {
                holder.type1.setTextSize(12.0f);
            }
            else {
                holder.type1.setTextSize(15.0f);
            }
        }
        // The background follows the bean's checked flag, including any flag the loop above has
        // just set.
        if (this.mode == 2) {
            if (this.types.get(position).isChecked()) {
                view.setBackgroundResource(R.color.title_green);
            }
            else {
                view.setBackgroundResource(R.drawable.shape_line);
            }
        }
        holder.type1.setText(name);
        holder.type1.setOnClickListener(new SearchTypeOneClickListener(this, position));
        return view;
    }
    
    public final void setData(final List<SearchTypeBean> types, final ArrayList<SearchTypeBean> checkedTypes) {
        // A null types list is ignored and leaves both lists unchanged; checkedTypes is taken as
        // given and must not be null for mode 2 drawing.
        if (types != null) {
            this.types = types;
            this.checkedTypes = checkedTypes;
            this.notifyDataSetChanged();
        }
    }
}
