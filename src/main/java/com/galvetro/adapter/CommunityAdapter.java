/*
 * List adapter for ModuleEntity cards. Each cell's background comes from the entity's drawable
 * resource id, and its two text views show the name and the introduction. Views are reused through
 * a holder stored in each cell's tag.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.bean.ModuleEntity;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this initial list, so a null argument makes getCount throw
     * NullPointerException.
     */
    private List<ModuleEntity> list = new ArrayList<>();

    public CommunityAdapter(Context context, List<ModuleEntity> list) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setList(List<ModuleEntity> list) {
        // Swaps the list without notifying the adapter, so the caller must trigger
        // notifyDataSetChanged for cells to change.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // A new cell finds its views once and keeps them in a holder on the tag. A recycled
            // cell reads the holder back instead of searching again.
            convertView = inflater.inflate(R.layout.community_item, parent, false);
            holder = new ViewHolder();
            holder.module_image = convertView.findViewById(R.id.module_image);
            holder.module_back = convertView.findViewById(R.id.module_background);
            holder.module_name = convertView.findViewById(R.id.tv_card_name);
            holder.moudle_introduce = convertView.findViewById(R.id.tv_card_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getImg_resources must return a valid drawable id, or getDrawable throws
        // Resources.NotFoundException. A new Drawable is loaded on every bind, including for
        // recycled cells.
        holder.module_back.setBackground(context.getResources().getDrawable(list.get(position).getImg_resources()));
        holder.module_name.setText(list.get(position).getName());
        holder.moudle_introduce.setText(list.get(position).getIntroduce());
        return convertView;
    }

    class ViewHolder {
        public RoundedImageView module_image;
        public TextView module_name,moudle_introduce;
        public RelativeLayout module_back;
    }
}
