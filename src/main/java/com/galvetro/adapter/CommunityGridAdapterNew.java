package com.galvetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvetro.R;
import com.galvetro.litepal.Community;

import java.util.List;

/**
 * 社区板块设置的网格：每格显示本地板块的图标和名称（module_item_small 布局）
 */
public class CommunityGridAdapterNew extends BaseAdapter {

    private List<Community> list;
    private final LayoutInflater inflater;

    public CommunityGridAdapterNew(Context context, List<Community> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /** 只替换引用，调用方随后 notifyDataSetChanged */
    public void setList(List<Community> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.module_item_small, parent, false);
            holder = new ViewHolder();
            holder.module_image = convertView.findViewById(R.id.module_image);
            holder.module_name = convertView.findViewById(R.id.module_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Community community = list.get(position);
        holder.module_image.setImageResource(community.getImg_resources());
        holder.module_name.setText(community.getName());
        return convertView;
    }

    class ViewHolder {
        public ImageView module_image;
        public TextView module_name;
    }
}
