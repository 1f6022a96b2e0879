/*
 * Grid adapter that shows question pictures from a list of ATQuestionList.Pic. It loads each path
 * with Picasso into a reused cell and gives each cell a click listener that holds the full list
 * and its position.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.ATQuestionList;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class GridImageAdapter extends BaseAdapter {
    Context context;
    private List<ATQuestionList.Pic> pics;

    public GridImageAdapter(Context context, List<ATQuestionList.Pic> list) {
        this.context = context;
        this.pics = list;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty; AdapterView only asks for positions below getCount, so
        // getItem and getView are not reached in that case.
        if (this.pics == null) {
            return 0;
        }
        return this.pics.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.pics.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        GridImageAdapter$ViewHolder viewHolder;
        // The holder is stored as the view's tag, so a reused view skips inflating and binding
        // again.
        if (view == null) {
            view = View.inflate(this.context, R.layout.item_single_image, null);
            viewHolder = new GridImageAdapter$ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GridImageAdapter$ViewHolder) view.getTag();
        }
        Context context = this.context;
        ImageView imageView = viewHolder.image;
        String path = this.pics.get(position).path;
        // A null or empty path skips the load and leaves whatever the image view already shows.
        if (!TextUtils.isEmpty(path)) {
            Picasso.with(context).load(path).placeholder(R.drawable.rz_mr_bg).into(imageView);
        }
        List<ATQuestionList.Pic> list = this.pics;
        // A new listener is set on every bind because a reused view may now show a different
        // position.
        viewHolder.image.setOnClickListener(new GridImageClickListener(this, list, position));
        return view;
    }
}
