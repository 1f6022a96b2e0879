/*
 * Binds stored collection records to news-style rows with title, publish time, read count and
 * thumbnail. Each row's delete view carries the record's content id as its tag, for the caller's
 * click listener.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.litepal.MyCollect;

import java.util.List;

public class CollectListAdapter extends BaseQuickAdapter<MyCollect, BaseViewHolder> {
    private View.OnClickListener deleteClick;

    public CollectListAdapter(int layoutResId, @Nullable List<MyCollect> data, View.OnClickListener deleteClick) {
        super(layoutResId, data);
        this.deleteClick = deleteClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollect bean) {
        String img_url = bean.getImg_url();
        String tittle = bean.getTittle();
        String public_time = bean.getPublic_time();
        String pv = bean.getPv();
        // The count is parsed to strip its text form, so "007" shows as 7. A non-numeric value
        // throws NumberFormatException, and an empty one shows 0.
        if (!TextUtils.isEmpty(pv)) {
            pv = "阅读： " + Integer.parseInt(pv);
        } else {
            pv = "阅读： " + 0;
        }

        if (!TextUtils.isEmpty(tittle)) {
            helper.setText(R.id.tv_news_tittle, tittle);
        }
        if (!TextUtils.isEmpty(public_time)) {
            helper.setText(R.id.tv_news_time, public_time);
        }
        // pv always holds a label after the step above, so the read count is written on every
        // bind.
        if (!TextUtils.isEmpty(pv)) {
            helper.setText(R.id.tv_news_scan, pv);
        }

        if (!TextUtils.isEmpty(img_url)) {
            // The stored value is joined to the upload base as is, for example "a/b.jpg" becomes
            // the base followed by "a/b.jpg".
            img_url = "http://upload.example/files/" + img_url;
            // dontAnimate skips Glide's cross-fade. default_pic1 is shown both while loading and
            // on failure.
            RequestOptions opt = new RequestOptions().placeholder(R.mipmap.default_pic1).dontAnimate()
                    .error(R.mipmap.default_pic1);
            Glide.with(mContext).load(img_url).apply(opt)
                    .into((RoundedImageView) helper.getView(R.id.img_title_news));

        } else {
            Glide.with(mContext).load(R.mipmap.default_pic1)
                    .into((RoundedImageView) helper.getView(R.id.img_title_news));
        }


        // With no listener, the delete view gets neither tag nor click handler.
        if (deleteClick!=null) {
            helper.getView(R.id.tv_news_delete).setTag(bean.getContent_id());
            helper.getView(R.id.tv_news_delete).setOnClickListener(deleteClick);
        }

    }

}
