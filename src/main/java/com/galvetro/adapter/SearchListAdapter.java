/*
 * Binds search result rows with the same two-layout scheme as the news list. Entries with an image
 * URL use the image group with a rounded Glide thumbnail, and the rest use the text-only group.
 * Title, publish time and read count go into the views of whichever group is visible. No divider
 * is toggled here, and each image URL is logged before loading.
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
import com.galvetro.bean.SearchEntity;
import com.galvetro.util.LogUtil;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchEntity.DataBean.DataListBean, BaseViewHolder> {

    public SearchListAdapter(int layoutResId, @Nullable List<SearchEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.DataBean.DataListBean item) {
        String news_img_url = item.getIMGURL();
        String news_tittle = item.getTITLE();
        String news_time = item.getPUBDATE();
        // A page-view count of zero or below shows as "阅读： 0", and a count of 7 shows "阅读： 7".
        String news_scan = "阅读： " + (item.getPV() > 0 ? item.getPV() : 0);
        if (!TextUtils.isEmpty(news_img_url)) {
            // Logged at error level through LogUtil on every bind of an image row.
            LogUtil.e("SearchListAdapter", "news_img_url=" + news_img_url);
            // Both groups' visibility is set on each bind because a recycled row may have used the
            // other group.
            helper.getView(R.id.group_img_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(news_tittle)) {
                helper.setText(R.id.tv_news_tittle, news_tittle);
            }
            if (!TextUtils.isEmpty(news_time)) {
                helper.setText(R.id.tv_news_time, news_time);
            }
            if (!TextUtils.isEmpty(news_scan)) {
                helper.setText(R.id.tv_news_scan, news_scan);
            }
            if (!TextUtils.isEmpty(news_img_url)) {
                // A URL without "http" anywhere in it is taken as a server-relative path and
                // prefixed with the upload-server base. For example, "news/b.png" becomes the base
                // followed by "news/b.png".
                if (!news_img_url.contains("http")) {
                    news_img_url = "http://upload.portal.example/NJ_Upload/" + news_img_url;
                }
                // The default picture covers both loading and failure, and dontAnimate turns off
                // Glide's transition.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_pic1)
                        .dontAnimate()
                        .error(R.mipmap.default_pic1);
                Glide.with(mContext)
                        .load(news_img_url)
                        .apply(options)
                        .into((RoundedImageView) helper.getView(R.id.img_title_news));
            } else {
                Glide.with(mContext)
                        .load(R.mipmap.default_pic1)
                        .into((RoundedImageView) helper.getView(R.id.img_title_news));
            }

        } else {
            helper.getView(R.id.group_img_view).setVisibility(View.GONE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.VISIBLE);
            // Text-only rows write to the "_new" views of the second group.
            if (!TextUtils.isEmpty(news_tittle)) {
                helper.setText(R.id.tv_news_tittle_new, news_tittle);
            }
            if (!TextUtils.isEmpty(news_time)) {
                helper.setText(R.id.tv_news_time_new, news_time);
            }
            if (!TextUtils.isEmpty(news_scan)) {
                helper.setText(R.id.tv_news_scan_new, news_scan);
            }
        }
    }
}
