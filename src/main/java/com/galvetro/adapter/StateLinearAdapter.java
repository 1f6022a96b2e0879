/*
 * Shows a RecyclerView list of state labels with one index held in position_check as the checked
 * row. setPosition moves the mark and redraws every row. A click listener from the caller is
 * attached to each row root, and each root carries its current position as an Integer tag so the
 * listener can tell which label was tapped. The context used for colors is taken from the parent
 * of the first holder created.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetro.R;

import java.util.List;

public class StateLinearAdapter extends RecyclerView.Adapter<StateLinearAdapter.ViewHolder> {
    private List<String> list;
    /**
     * Index of the checked row. It is not checked against the list size, so a value outside the
     * list marks no row.
     */
    private int position_check = 0;//默认第一个为选中
    private View.OnClickListener onClickListener;
    private Context mContext;

    public StateLinearAdapter(List<String> list, View.OnClickListener onClickListener) {
        this.list = list;
        this.onClickListener = onClickListener;
    }

    public void setPosition(int position) {
        this.position_check = position;
        // A full refresh redraws both the previously checked row and the newly checked one.
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position_check;
    }

    @NonNull
    @Override
    public StateLinearAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder reads colors through mContext, which is set here before any bind
        // happens.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_state_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder; the position it needs comes from the tag set
        // on each bind.
        viewHolder.itemGroup.setOnClickListener(onClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull StateLinearAdapter.ViewHolder holder, int position) {
        holder.tv_state.setText(list.get(position));
        if (position == position_check) {
            holder.img_checked.setVisibility(View.VISIBLE);
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.baseColor));
        } else {
            // INVISIBLE keeps the check mark's space, so labels stay aligned across rows.
            holder.img_checked.setVisibility(View.INVISIBLE);
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.colorBasicWhite));
        }
        // Reset on every bind so a recycled row reports its current position.
        holder.itemGroup.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout itemGroup;
        private TextView tv_state;
        private ImageView img_checked;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            itemGroup = (ConstraintLayout) itemView;
            tv_state = itemView.findViewById(R.id.tv_state);
            img_checked = itemView.findViewById(R.id.img_checked);
        }
    }

    /**
     * Replaces the list without notifying the RecyclerView. The caller must trigger a refresh, for
     * example through setPosition.
     */
    public void setData(List<String> list) {
        this.list = list;
    }

}
