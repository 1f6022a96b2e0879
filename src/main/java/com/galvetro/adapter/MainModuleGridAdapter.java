/*
 * Grid adapter for home-screen modules using the plain BaseAdapter view-recycling pattern. Each
 * cell shows a module's image and name, plus a badge chosen by the flag given at construction:
 * hidden for an empty flag, a plus icon for "add" and a minus icon for "remove". The list is held
 * by reference, so setList only changes what later getView calls read, and the grid shows it after
 * notifyDataSetChanged.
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
import com.bumptech.glide.request.RequestOptions;
import com.galvetro.R;
import com.galvetro.litepal.MainModule;

import java.util.ArrayList;
import java.util.List;

public class MainModuleGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MainModule> list = new ArrayList<MainModule>();
    /**
     * Defaults to "", which hides the badge; only the three-argument constructor sets it, and
     * nothing in the class changes it afterwards.
     */
    private String flag="";

    public MainModuleGridAdapter(Context context, List<MainModule> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public MainModuleGridAdapter(Context context, List<MainModule> list,String flag) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.flag=flag;
    }

    public void setList(List<MainModule> list) {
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
        // The position doubles as the id, so ids follow list order rather than the module.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its child views cached in a ViewHolder stored as the tag; a
        // recycled cell takes the holder from its tag and skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.module_item, parent,
                    false);
            holder = new ViewHolder();
            holder.module_image = convertView
                    .findViewById(R.id.module_image);

            holder.module_name = convertView
                    .findViewById(R.id.module_name);

            holder.image_flag=convertView.findViewById(R.id.img_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(TextUtils.isEmpty(flag)){
            holder.image_flag.setVisibility(View.GONE);
        }else if(TextUtils.equals("add",flag)){
            holder.image_flag.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.plus_icon).into(holder.image_flag);
        }else if(TextUtils.equals("remove",flag)){
            holder.image_flag.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.less_icon).into(holder.image_flag);
        }

        // Built on each bind: the same default picture shows while loading and on failure, and
        // dontAnimate turns off Glide's transition for reused cells.
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.default_pic3)
                .dontAnimate()
                .error(R.mipmap.default_pic3);
        Glide.with(context).load(list.get(position).getImg_resources()).apply(options).into(holder.module_image);

        holder.module_name.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        public ImageView module_image,image_flag;
        public TextView module_name;
    }

}
