/*
 * Feeds a grid of log images. Through Picasso, each cell loads the thumbnail at its position if
 * one exists, otherwise the full image. The full URL list sets the cell count, while the thumbnail
 * list, passed later through setSmallImageUrls, may be shorter or null. Tapping a cell hands the
 * full list and the position to ImageGridClickListener.
 */
package com.fenlenix.agriculturaltechnologycloud.log.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class UpdateLOgGridImageAdapter extends BaseAdapter {
    private List<String> smallImageUrls;

    public final void setSmallImageUrls(List<String> smallImageUrls) {
        // Setting the list refreshes the grid at once; null makes every cell fall back to its full
        // image.
        this.smallImageUrls = smallImageUrls;
        notifyDataSetChanged();
    }

    public UpdateLOgGridImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public UpdateLOgGridImageAdapter(Context context, List<String> imageUrls, List<String> smallImageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.smallImageUrls = smallImageUrls;
    }

    private List<String> imageUrls;
    Context context;

    @Override
    public final int getCount() {
        // A null full list gives zero cells, so the thumbnail list alone never adds cells.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public final Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.item_single_image_log, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        if (smallImageUrls != null && smallImageUrls.size() > position) {
            // A cell beyond the thumbnails' end loads its full image instead. For example, 3 full
            // URLs and 2 thumbnails give position 2 its full image.
            if(smallImageUrls.size() >= position+1){
                Picasso.with(context)
                        .load("http://app.example/" + smallImageUrls.get(position))
                        .placeholder(R.drawable.rz_mr_bg)
                        .fit().centerCrop()
                        .into(holder.image);
            }
        } else {
            // Both branches join a relative path to the same base URL. Here the full list is
            // indexed by position, which stays below its size because getCount reports that size.
            Picasso.with(context)
                    .load("http://app.example/" + imageUrls.get(position))
                    .placeholder(R.drawable.zanwutupian_gb_bg)
                    .fit().centerCrop()
                    .into(holder.image);
        }

        // The listener gets the full URLs, not the thumbnails, even when the cell displays a
        // thumbnail.
        holder.image.setOnClickListener(new ImageGridClickListener(this,imageUrls,position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_single)
        ImageView image;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
