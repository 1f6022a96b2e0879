/*
 * Binds a news entry to one of two layouts held in the same row: a group with a thumbnail when the
 * entry has an image URL, and a text-only group otherwise. Each branch shows its own group, hides
 * the other and fills only that group's title, date and view-count views, so the two sets of view
 * ids must stay paired with their branch. Relative image paths are resolved against the upload
 * host before Glide loads them.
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
import com.galvetro.bean.NewsEntity;

import java.util.List;

//资讯列表适配器
public class InforListAdapter extends BaseQuickAdapter<NewsEntity.DataBean.DataListBean, BaseViewHolder> {
    public InforListAdapter(int layoutResId, @Nullable List<NewsEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity.DataBean.DataListBean item) {
        String img_url = item.getIMGURL();
        String title = item.getTITLE();
        String created = item.getPUBDATE();
        // Zero and negative counts both become "0", e.g. a PV of -3 shows as "0"; appending ""
        // turns the number into a string.
        String pv=(item.getPV()>0?item.getPV():0)+"";
        if (!TextUtils.isEmpty(img_url)) {
            helper.getView(R.id.group_img_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(title))
                helper.setText(R.id.tv_news_tittle, title);

            if (!TextUtils.isEmpty(created))
                helper.setText(R.id.tv_news_time, created);

            if(!TextUtils.isEmpty(pv))
                helper.setText(R.id.tv_news_scan, "阅读： "+pv);

            if (!TextUtils.isEmpty(img_url)) {
                String url=img_url;
                // A path with no "http" anywhere in it is treated as relative, e.g. "a.jpg"
                // becomes the upload host URL ending in "/files/a.jpg".
                if (!img_url.contains("http")){
                    url="http://uploads.example/files/"+img_url;
                }
                // The same default picture shows while loading and on failure, and dontAnimate
                // turns off Glide's transition when a recycled view is reloaded.
                RequestOptions options=new RequestOptions()
                        .placeholder(R.mipmap.default_pic1)
                        .dontAnimate()
                        .error(R.mipmap.default_pic1);
                Glide.with(mContext).load(url).apply(options).into((RoundedImageView) helper.getView(R.id.img_title_news));
            } else {
                Glide.with(mContext).load(R.mipmap.default_pic1).into((RoundedImageView) helper.getView(R.id.img_title_news));
            }
        } else {
            helper.getView(R.id.group_img_view).setVisibility(View.GONE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title))
                helper.setText(R.id.tv_news_tittle_new, title);


            if (!TextUtils.isEmpty(created))
                helper.setText(R.id.tv_news_time_new, created);

            if(!TextUtils.isEmpty(pv))
                helper.setText(R.id.tv_news_scan_new, "阅读： "+pv);
        }
    }
}
