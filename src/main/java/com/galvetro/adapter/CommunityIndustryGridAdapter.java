/*
 * Shows a grid of industries, each cell an icon and a label, from a list of
 * IndustryEntity.DataBean.IndustryListBean items. It uses the same module_item_small layout and
 * the same name-to-icon mapping as the grid built from IndustryListEntity items. getView inflates
 * only when no recycled cell is offered and caches the two child views in a tagged ViewHolder. It
 * then sets text and icon from the item's NAME. setList only replaces the reference, so callers
 * must call notifyDataSetChanged for the grid to redraw.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvetro.R;
import com.galvetro.bean.IndustryEntity;

import java.util.ArrayList;
import java.util.List;

public class CommunityIndustryGridAdapter extends BaseAdapter {

    /**
     * Every constructor call replaces this empty list with the caller's list, which must not be
     * null because getCount reads its size.
     */
    private List<IndustryEntity.DataBean.IndustryListBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public CommunityIndustryGridAdapter(Context context, List<IndustryEntity.DataBean.IndustryListBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setList(List<IndustryEntity.DataBean.IndustryListBean> list) {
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
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.module_item_small, parent,
                    false);
            holder = new ViewHolder();
            holder.module_image = convertView
                    .findViewById(R.id.module_image);
            holder.module_name = convertView
                    .findViewById(R.id.module_name);
            convertView.setTag(holder);
        } else {
            // Recycled cells reuse the holder saved by setTag during inflation, avoiding repeated
            // findViewById calls.
            holder = (ViewHolder) convertView.getTag();
        }
        String name = list.get(position).getNAME();
        // When the name is empty, the image and the text are cleared.
        if(!TextUtils.isEmpty(name)) {
            Glide.with(context).load(getImg_resources(name)).into(holder.module_image);
            holder.module_name.setText(name);
        } else {
            // The (Integer) cast selects Glide's load overload for resource ids, because a bare
            // null would match several overloads and not compile.
            Glide.with(context).load((Integer) null).into(holder.module_image);
            holder.module_name.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView module_image;
        public TextView module_name;
    }

    /**
     * Seven named cases return kind_icon2 through kind_icon8 in order. Every other name, including
     * the case that falls through into default, returns kind_icon1. The argument must be non-null
     * because switching on a null String throws, so getView checks for emptiness first.
     */
    private int getImg_resources(String imgName){
        int img_resource = R.mipmap.kind_icon1;
        switch (imgName){
            case "棉油": img_resource = R.mipmap.kind_icon2; break;
            case "蔬菜": img_resource = R.mipmap.kind_icon3; break;
            case "食用菌": img_resource = R.mipmap.kind_icon4; break;
            case "林果": img_resource = R.mipmap.kind_icon5; break;
            case "畜牧兽医": img_resource = R.mipmap.kind_icon6; break;
            case "水产养殖": img_resource = R.mipmap.kind_icon7; break;
            case "农业机械": img_resource = R.mipmap.kind_icon8; break;
            case "粮食":
            default: break;
        }
        return img_resource;
    }

}
