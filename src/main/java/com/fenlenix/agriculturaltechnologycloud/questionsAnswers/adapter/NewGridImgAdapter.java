/*
 * Grid adapter for NewQuestionBean pictures that has no cells until setPics supplies a list. It
 * then loads each path with Glide and gives each cell a PhotoClickListener that holds the list and
 * its position.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.NewQuestionBean;

import java.util.List;

public final class NewGridImgAdapter extends BaseAdapter {
    Context context;
    private List<NewQuestionBean.QuestionBean.PicsBean> pics;

    public NewGridImgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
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
        NewGridImgAdapter$ViewHolder holder;
        if (view == null) {
            view = View.inflate(this.context, R.layout.item_single_image, null);
            holder = new NewGridImgAdapter$ViewHolder(view);
            // The holder is kept in the view's tag, so a reused cell keeps its bound ImageView.
            view.setTag(holder);
        } else {
            holder = (NewGridImgAdapter$ViewHolder) view.getTag();
        }
        Glide.with(this.context).load(this.pics.get(position).getPath()).into(holder.image);
        List<NewQuestionBean.QuestionBean.PicsBean> list = this.pics;
        // A new listener on each bind keeps the position right when a cell is reused for another
        // picture.
        holder.image.setOnClickListener(new PhotoClickListener(this, list, position));
        return view;
    }

    public final void setPics(List<NewQuestionBean.QuestionBean.PicsBean> pics) {
        // A null argument is ignored, so once a list is set, passing null cannot empty the
        // adapter; an empty list clears the grid.
        if (pics != null) {
            this.pics = pics;
            notifyDataSetChanged();
        }
    }
}
