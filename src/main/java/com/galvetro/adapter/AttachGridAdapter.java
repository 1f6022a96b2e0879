/*
 * Grid adapter for attachment thumbnails kept as ImageItem entries. In taking mode each item shows
 * a delete badge, and an extra last cell shows the upload image. A thumbnail path loads as a URL
 * when it starts with "http", as a bundled drawable when it equals ".awm", and otherwise as a
 * local file. A video badge shows unless the file type is "1" or "2". Delete taps reach the
 * caller's listener with the item's position as the view tag.
 */
package com.galvetro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetro.R;
import com.galvetro.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this initial list, so a null argument makes getCount throw
     * NullPointerException.
     */
    private List<ImageItem> list = new ArrayList<>();

    /**
     * -1 stands for no selection. This class only stores and returns the value.
     */
    private int selectedPosition = -1;
    private boolean isTaking = false;
    private View.OnClickListener deleteClickListener;

    public AttachGridAdapter(Context context, List<ImageItem> list, boolean isTaking, View.OnClickListener deleteClickListener) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.isTaking = isTaking;
        this.deleteClickListener = deleteClickListener;
    }

    public void setList(List<ImageItem> list) {
        // Does not redraw the grid; call update afterwards.
        this.list = list;
    }

    public void update() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With exactly one item the count is 1 when not taking. While taking, sizes 0, 1 and 3
        // give 1, 2 and 4.
        if (list.size() == 1 && !isTaking) {
            return 1;
        }
        if (!isTaking) {
            return list.size();
        }
        return (list.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        // In taking mode the add cell sits at list.size(), so asking for that position here throws
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new cell caches its three views in a holder on the tag. A recycled cell reuses them
        // without searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
            holder = new ViewHolder();
            holder.image =  convertView.findViewById(R.id.item_grida_image);
            holder.img_delete = convertView.findViewById(R.id.item_grida_delete);
            holder.img_video = convertView.findViewById(R.id.item_grida_video);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position equal to list.size() is the add cell, reachable only while taking.
        if (position == list.size()) {
            Glide.with(context).load(R.mipmap.upload_pic2).into(holder.image);
            holder.img_delete.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
        } else {
            if (isTaking) {
                holder.img_delete.setVisibility(View.VISIBLE);
            } else {
                holder.img_delete.setVisibility(View.GONE);
            }
            RequestOptions opt = new RequestOptions().placeholder(R.mipmap.default_pic1)
                    .error(R.mipmap.default_pic1);
            // The "http" prefix also matches "https" links. Any other path except ".awm", such as
            // "/sdcard/a.jpg", is opened as a File. placeholder and error both show default_pic1.
            if (list.get(position).getThumbnailPath().startsWith("http")) {
                Glide.with(context).load(list.get(position).getThumbnailPath()).apply(opt).into(holder.image);
            } else if (TextUtils.equals(".awm", list.get(position).getThumbnailPath())) {
                Glide.with(context).load(R.drawable.yuyin_mid).apply(opt).into(holder.image);
            } else {
                File file = new File(list.get(position).getThumbnailPath());
                Glide.with(context).load(file).apply(opt).into(holder.image);
            }
            // TextUtils.equals accepts null, so a null file type shows the video badge.
            if (TextUtils.equals("1", list.get(position).getFile_type()) || TextUtils.equals("2", list.get(position).getFile_type())) {
                holder.img_video.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.VISIBLE);
            }
            if (deleteClickListener != null) {
                // The position tag is set again on every bind, so a recycled cell's delete badge
                // reports the item it now shows.
                holder.img_delete.setTag(position);
                holder.img_delete.setOnClickListener(deleteClickListener);
            }
        }
        return convertView;
    }

    class ViewHolder {

        public ImageView image;
        public ImageView img_delete;
        public ImageView img_video;
    }
}
