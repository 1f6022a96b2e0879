/*
 * Grid adapter with one card per on-demand video entry: a rounded cover loaded with Glide, and the
 * media name shortened by TCUtils.getLimitString with a limit of 10. Views are reused through a
 * holder stored in each cell's tag.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.alive.bean.VodBean;
import com.galvetro.alive.util.TCUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Replaced by the constructor argument. setList also swaps the list without notifying, so the
     * caller must refresh the grid.
     */
    private List<VodBean.DataBean.DataListBean> list = new ArrayList<>();

    public ClassGridAdapter(Context context, List<VodBean.DataBean.DataListBean> list) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    public void setList(List<VodBean.DataBean.DataListBean> list) {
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
            convertView = inflater.inflate(R.layout.class_item, parent, false);
            holder = new ViewHolder();
            holder.module_image = convertView.findViewById(R.id.module_image);
            holder.module_name = convertView.findViewById(R.id.module_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VodBean.DataBean.DataListBean moduleEntity = list.get(position);
        // A null entry leaves the recycled cell showing the cover and name from its earlier bind.
        if (moduleEntity != null) {
            String cover_url = moduleEntity.getCover_url();
            // A missing cover clears any pending load and uses the bundled background directly.
            if (TextUtils.isEmpty(cover_url)) {
                Glide.with(context).clear(holder.module_image);
                holder.module_image.setImageResource(R.drawable.bg);
            } else {
                // The test uses contains, not startsWith. For example, "pic/1.jpg" becomes the
                // upload base followed by "pic/1.jpg", while any value with "http" anywhere is
                // loaded unchanged.
                if (!cover_url.contains("http")) {
                    cover_url = "http://upload.example/files/" + cover_url;
                }
                // The bg drawable shows while the cover loads, matching the empty-cover case
                // above.
                RequestOptions opt = new RequestOptions().placeholder(R.drawable.bg);
                Glide.with(context).load(cover_url).apply(opt).into(holder.module_image);
            }
            // The media name goes through the same 10 limit as the live list titles.
            holder.module_name.setText(TCUtils.getLimitString(moduleEntity.getMedia_name(), 10));
        }
        return convertView;
    }

    class ViewHolder {
        public RoundedImageView module_image;
        public TextView module_name;
    }
}
