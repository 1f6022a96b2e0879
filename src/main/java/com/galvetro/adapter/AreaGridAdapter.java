/*
 * RecyclerView adapter for a single-choice list of area names. The row whose index equals
 * position_check shows the check image and base-colored text, and every other row shows white
 * text. All rows share one caller-supplied click listener. Each row's root view carries its
 * position as a tag, so the listener can read which row was clicked and pass it to setPosition.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetro.R;

import java.util.List;

public class AreaGridAdapter extends RecyclerView.Adapter<AreaGridAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder to read colors.
     * RecyclerView creates a holder before binding it, so this is set before first use.
     */
    private Context mContext;

    private List<String> list;

    private View.OnClickListener onClickListener;

    /**
     * Starts at 0, so the first row is checked until setPosition changes it. An index outside the
     * list, for example -1, leaves no row checked.
     */
    private int position_check = 0;

    public AreaGridAdapter(List<String> list, View.OnClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
    }

    public void setPosition(int position) {
        this.position_check = position;
        // Rebinds every row, so the old check mark is hidden in the same pass that draws the new
        // one.
        notifyDataSetChanged();
    }

    public int getPosition() {
        return this.position_check;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area_select, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.group.setOnClickListener(this.onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_area.setText(list.get(position));
        if (position == this.position_check) {
            holder.img_checked.setVisibility(View.VISIBLE);
            holder.tv_area.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        }else {
            holder.img_checked.setVisibility(View.INVISIBLE);
            holder.tv_area.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        }
        // Rewritten on every bind, so a recycled holder reports its current position rather than
        // the one it was created for.
        holder.group.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<String> list) {
        // Replaces the list without notifying the adapter. Rows change only after a later refresh,
        // such as one triggered by setPosition.
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout group;
        private TextView tv_area;
        private ImageView img_checked;
        public ViewHolder(View itemView) {
            super(itemView);
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            group = (ConstraintLayout) itemView;
            tv_area = itemView.findViewById(R.id.tv_area);
            img_checked = itemView.findViewById(R.id.img_checked);
        }
    }
}
