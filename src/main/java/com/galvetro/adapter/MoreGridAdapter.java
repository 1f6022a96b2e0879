/*
 * RecyclerView adapter for a grid of modules in which every cell shares one click listener
 * supplied by the caller. Each bind stores the cell's position as the tag on its root layout, and
 * the listener reads that tag to learn which module was tapped. The Glide context comes from the
 * first parent seen in onCreateViewHolder, which RecyclerView always calls before the first bind.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvetro.R;
import com.galvetro.litepal.MainModule;

import java.util.List;

public class MoreGridAdapter extends RecyclerView.Adapter<MoreGridAdapter.ViewHolder>{
    private List<MainModule> list;
    private Context mContext;
    private View.OnClickListener onClickListener;

    public MoreGridAdapter(List<MainModule> list, View.OnClickListener onClickListener){
        this.list=list;
        this.onClickListener=onClickListener;
    }

    @Override
    public MoreGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(mContext==null){
            mContext=parent.getContext();
        }
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_grid,parent,false);
        MoreGridAdapter.ViewHolder holder=new MoreGridAdapter.ViewHolder(v);
        // The listener is attached once per holder rather than per bind; the row is identified by
        // the tag set in onBindViewHolder.
        holder.group.setOnClickListener(onClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MoreGridAdapter.ViewHolder holder, int position) {
        Glide.with(mContext).load(list.get(position).getImg_resources()).into(holder.img_module);
        holder.tv_name.setText(list.get(position).getName());
        holder.group.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout group;
        private TextView tv_name;
        private ImageView img_module;
        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root is cast to LinearLayout, so item_more_grid needs one at its
            // root or this throws ClassCastException.
            group=(LinearLayout)itemView;
            tv_name=itemView.findViewById(R.id.tv_more_module);
            img_module=itemView.findViewById(R.id.img_more_module);
        }
    }

    /**
     * Only the list reference changes; RecyclerView shows the new data after one of its notify
     * methods is called.
     */
    public void setData(List<MainModule> data) {
        this.list = data;
    }
}
