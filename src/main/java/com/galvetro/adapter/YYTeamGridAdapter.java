/*
 * Backs a grid of YY team entries. Each cell is an item_team_select view with an image, a name and
 * an id. getView reuses convertView when the grid offers one and reads the cached ViewHolder from
 * its tag. Otherwise it inflates a fresh view and stores a new holder there. After setList,
 * update() must be called for the grid to show the new list, since setList itself does not notify.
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
import com.galvetro.bean.TeamListEntity;
import com.galvetro.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class YYTeamGridAdapter extends BaseAdapter {

    /**
     * Overwritten by the constructor. The passed list must be non-null, because getCount calls
     * size() on it.
     */
    private List<TeamListEntity.DataBean.YYteamListBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public YYTeamGridAdapter(Context context, List<TeamListEntity.DataBean.YYteamListBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }
    public void setList(List<TeamListEntity.DataBean.YYteamListBean> list)
    {
        this.list=list;
    }
    public void update() {
        this.notifyDataSetChanged();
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
        // Positions double as item ids, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_team_select, parent, false);

            holder = new ViewHolder();

            holder.image =
                    convertView.findViewById(R.id.img);
            holder.name = convertView.findViewById(R.id.tdName);
            holder.id = convertView.findViewById(R.id.tdId);
            convertView.setTag(holder); // 通过view的setTag()方法的参数，传递一个object

        } else {
            holder = (ViewHolder) convertView.getTag();    // 通过view的getTag()方法返回ViewHolder
        }
        // A non-empty id drives both the image, via ImageUtil.idToImg, and the id text. An empty
        // or null id falls back to the xm drawable and "" for the id, so each bind rewrites both
        // views.
        if(!TextUtils.isEmpty(list.get(position).getId())) {

            Glide.with(context).load(ImageUtil.idToImg(list.get(position).getId())).into(holder.image);
            holder.id.setText(list.get(position).getId());
        }
        else
        {
            Glide.with(context).load(R.drawable.xm).into(holder.image);
            holder.id.setText("");
        }
        // Empty or null names map to "", keeping the name view written on every bind.
        holder.name.setText(TextUtils.isEmpty(list.get(position).getName())?"":list.get(position).getName());
        return convertView;
    }
    class ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView id;

    }
}
