/*
 * Supplies the cells of a picture-picking grid. Each ImageItem becomes a thumbnail cell, and while
 * isTaking is true a trailing cell shows an add icon. The item's thumbnail path picks the image
 * source: a remote URL, a server-relative upload path, a fixed icon for the ".mp4" or ".awm"
 * placeholders, or a local file. Delete buttons carry their position as a tag and share one
 * listener supplied by the caller. setList swaps the list without redrawing, so update must follow
 * it.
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
import com.bumptech.glide.signature.ObjectKey;
import com.galvetro.R;
import com.galvetro.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的GridViewAdapter适配器
 *
 */
public class PhotoGridAdapter extends BaseAdapter {
    private int selectedPosition = -1;// 选中的位置
    /**
     * Chooses which of two add-icon images the trailing add cell shows.
     */
    private boolean shape;
    private List<ImageItem> list = new ArrayList<>();
    /**
     * When true, item cells show delete buttons and the grid may append the add cell.
     */
    private boolean isTaking = false;
    /**
     * Shared by every delete button; it can read the clicked cell's index from the button's
     * Integer tag.
     */
    private View.OnClickListener deleteClickListener;

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    private LayoutInflater inflater; // 视图容器
    private Context context;

    public PhotoGridAdapter(Context context, List<ImageItem> list, boolean isTaking, View.OnClickListener onClickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.isTaking = isTaking;
        this.deleteClickListener = onClickListener;
    }

    public void setList(List<ImageItem> list) {
        this.list = list;
    }

    public void update() {
        notifyDataSetChanged();
    }

    /**
     * With exactly three items the add cell is dropped even while isTaking is true. Otherwise
     * isTaking adds one to the count. Example: two items with isTaking true give 3 cells, and
     * position 2 is the add cell; two items with isTaking false give 2.
     */
    public int getCount() {
        // 最多显示3项；可添加时多一个添加按钮
        if (list.size() == 3) {
            return 3;
        }
        if (!isTaking) {
            return (list.size());
        } else {
            return (list.size() + 1);
        }
    }

    /**
     * Indexes the item list directly; the add cell's position equals list.size() and has no item
     * behind it.
     */
    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Item设置
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // The three views are looked up once per inflated cell and cached in the tag, so recycled
        // cells skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida,
                    parent, false);
            holder = new ViewHolder();
            holder.image = convertView
                    .findViewById(R.id.item_grida_image);
            holder.img_delete = convertView.findViewById(R.id.item_grida_delete);
            holder.img_video = convertView.findViewById(R.id.item_grida_video);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position list.size() is the add cell, which exists only when getCount added the extra
        // cell.
        if (position == list.size()) {
            if (shape) {
                Glide.with(context).load(R.mipmap.upload_pic).into(holder.image);
            } else {
                Glide.with(context).load(R.mipmap.upload_pic2).into(holder.image);
            }
            // Delete and video badges are hidden explicitly because this cell may be recycled from
            // an item cell.
            holder.img_delete.setVisibility(View.GONE);
            holder.img_video.setVisibility(View.GONE);
        } else {
            if (isTaking) {
                holder.img_delete.setVisibility(View.VISIBLE);
            } else {
                holder.img_delete.setVisibility(View.GONE);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_pic1)
                    .error(R.mipmap.default_pic1);
            // Paths are checked in this order: a full URL loads as is; any path containing
            // "upload" gets the server prefix; the literal placeholders ".mp4" and ".awm" get
            // fixed icons; anything else is read as a local file path.
            if (list.get(position).getThumbnailPath().startsWith("http"))//当前条目文件地址为服务器
                Glide.with(context).load(list.get(position).getThumbnailPath()).apply(options).into(holder.image);
            else if (list.get(position).getThumbnailPath().contains("upload")) {
                Glide.with(context).load("http://upload.portal.example/NJ_Upload/" + list.get(position).getThumbnailPath()).apply(options).into(holder.image); //显示网络图片
            } else {
                if (TextUtils.equals(".mp4", list.get(position).getThumbnailPath())) {
                    Glide.with(context).load(R.mipmap.question_default_icon).apply(options).into(holder.image);
                } else if (TextUtils.equals(".awm", list.get(position).getThumbnailPath())) {
                    Glide.with(context).load(R.drawable.yuyin_mid).apply(options).into(holder.image);
                } else {
                    File srcFile = new File(list.get(position).getThumbnailPath());
                    // The file's last-modified time is used as the cache signature. Glide
                    // therefore reloads when a file at the same path is rewritten instead of
                    // showing the cached image.
                    options.signature(new ObjectKey(String.valueOf(srcFile.lastModified())));
                    Glide.with(context).load(srcFile).apply(options).into(holder.image); //显示本地图片
                }
            }
            // File type "1" hides the video badge; every other value, null included, shows it.
            if (TextUtils.equals("1", list.get(position).getFile_type())) {
                holder.img_video.setVisibility(View.GONE);
            } else {
                holder.img_video.setVisibility(View.VISIBLE);
            }
            if (deleteClickListener != null) {
                // The tag is reset on each bind so a recycled delete button reports its current
                // position.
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
