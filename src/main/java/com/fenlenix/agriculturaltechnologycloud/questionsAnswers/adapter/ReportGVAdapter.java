/*
 * Shows report types in a grid and tracks which of them is checked. setData swaps the bean list
 * and redraws. getView marks each cell's image as selected from checkedStates and attaches a
 * ReportTypeClickListener that carries the adapter, position, holder and bean. checkedStates runs
 * parallel to beans by index; resetCheckedStates refills it with false, one entry per bean, and
 * the selection listener sits in a package-visible field.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ReportTypeBean;

import java.util.ArrayList;
import java.util.List;

public final class ReportGVAdapter extends BaseAdapter
{
    List<ReportTypeBean.ResultBean> beans;
    /**
     * Indexed like beans; whenever it is not empty it must have at least as many entries as there
     * are beans, because getView reads it by position.
     */
    List<Boolean> checkedStates;
    private Context context;
    OnReportTypeSelectedListener listener;
    
    public ReportGVAdapter(final Context context) {
        this.checkedStates = new ArrayList<Boolean>();
        this.context = context;
    }
    
    /**
     * checkedStates is left as it is; resetCheckedStates is what sizes it to the new list.
     */
    public final void setData(final List<ReportTypeBean.ResultBean> beans) {
        this.beans = beans;
        this.notifyDataSetChanged();
    }
    
    @Override
    public final int getCount() {
        // A null list before the first setData counts as empty, so no cell is requested.
        if (this.beans == null) {
            return 0;
        }
        return this.beans.size();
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
        ReportGVAdapter$ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_report_type_layout, null, false);
            holder = new ReportGVAdapter$ViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder = (ReportGVAdapter$ViewHolder)view.getTag();
        }
        final ReportTypeBean.ResultBean resultBean = this.beans.get(position);
        holder.lin.setOnClickListener(new ReportTypeClickListener(this, position, holder, resultBean));
        // An absent or empty state list shows every cell unchecked, as it is before the first
        // reset.
        if (this.checkedStates != null && this.checkedStates.size() > 0) {
            if (this.checkedStates.get(position)) {
                holder.img.setSelected(true);
            }
            else {
                holder.img.setSelected(false);
            }
        }
        else {
            holder.img.setSelected(false);
        }
        holder.name.setText(resultBean.getName());
        return view;
    }
    
    public final void setListener(final OnReportTypeSelectedListener listener) {
        this.listener = listener;
    }
    
    // Marks every report type as unchecked, one entry per bean.
    static void resetCheckedStates(final ReportGVAdapter adapter) {
        // Clearing first leaves exactly one entry per bean, even when an earlier list was longer;
        // with no beans the list stays empty.
        adapter.checkedStates.clear();
        if (adapter.beans != null && adapter.beans.size() > 0) {
            for (int i = 0; i < adapter.beans.size(); ++i) {
                adapter.checkedStates.add(Boolean.FALSE);
            }
        }
    }
}
