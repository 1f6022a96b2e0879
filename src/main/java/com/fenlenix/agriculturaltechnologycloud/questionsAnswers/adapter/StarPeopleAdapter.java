/*
 * Shows a fixed list of people as rows of avatar and name. The list passed to the constructor is
 * used directly and must not be null, since getCount reads its size. Each row's holder is created
 * with the inflated view and reused through the view tag.
 */
package com.fenlenix.agriculturaltechnologycloud.questionsAnswers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlenix.agriculturaltechnologycloud.R;
import com.fenlenix.agriculturaltechnologycloud.questionsAnswers.bean.StarPeopleBean;
import com.fenlenix.agriculturaltechnologycloud.utils.ImageLoaderUtil;

import java.util.List;

public final class StarPeopleAdapter extends BaseAdapter {
    private Context context;
    private List<StarPeopleBean> people;

    public StarPeopleAdapter(Context context, List<StarPeopleBean> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public final int getCount() {
        return this.people.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for every position, so callers cannot fetch the bean through the adapter.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        StarPeopleHolder viewHolder;
        StarPeopleBean bean = this.people.get(position);
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_startpeople, null, false);
            viewHolder = new StarPeopleHolder(this, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (StarPeopleHolder) view.getTag();
        }
        // The avatar address is a fixed base address followed by the bean's picture path.
        ImageLoaderUtil.loadAvatar(this.context, viewHolder.avatarView, "http://questions.example//" + bean.getAccountPic());
        viewHolder.nameView.setText(bean.getAccountName());
        return view;
    }
}
