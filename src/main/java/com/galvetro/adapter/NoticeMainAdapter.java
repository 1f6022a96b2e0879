/*
 * Binds news list rows for a BaseQuickAdapter-backed RecyclerView. Each entry is drawn either in
 * an image layout with a rounded thumbnail or in a text-only layout, chosen by whether its image
 * URL is empty. Both layouts sit in the same row and are switched by visibility, and each has its
 * own title, time and read-count views. Relative image paths get a server prefix before Glide
 * loads them, and the last row hides its divider.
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

public class NoticeMainAdapter extends BaseQuickAdapter<NewsEntity.DataBean.DataListBean, BaseViewHolder> {
    public NoticeMainAdapter(int layoutResId, @Nullable List<NewsEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity.DataBean.DataListBean item) {
        String news_img_url = item.getIMGURL();
        String news_tittle = item.getTITLE();
        String news_time = item.getPUBDATE();
        // A page-view count of zero or below is shown as 0. So a PV of -2 gives "阅读： 0" and a PV
        // of 15 gives "阅读： 15".
        String news_scan = "阅读： " + (item.getPV()>0?item.getPV():0);
        // Both groups' visibility is set on every bind, since a recycled row may have shown the
        // other layout.
        if (!TextUtils.isEmpty(news_img_url)) {
            helper.getView(R.id.group_img_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(news_tittle)) {
                // An empty title leaves the view's current text as it was instead of clearing it;
                // time and read count behave the same way.
                helper.setText(R.id.tv_news_tittle, news_tittle);
            }
            if (!TextUtils.isEmpty(news_time)) {
                helper.setText(R.id.tv_news_time, news_time);
            }
            if (!TextUtils.isEmpty(news_scan)) {
                helper.setText(R.id.tv_news_scan, news_scan);
            }
            if (!TextUtils.isEmpty(news_img_url)) {
               // Any URL without the substring "http" is treated as a server-relative path and
               // gets the upload-server prefix, so "img/a.jpg" becomes that prefix followed by
               // "img/a.jpg".
               if (!news_img_url.contains("http")) {
                    news_img_url = "http://upload.portal.example/NJ_Upload/" + news_img_url;
                }
                // The default picture shows while loading and on failure, and dontAnimate turns
                // off Glide's transition.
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
        // The divider is hidden only on the final row and shown again on every other row, because
        // a recycled holder may come from a row that was last.
        if (helper.getAdapterPosition() == this.getItemCount() - 1) {
            helper.setVisible(R.id.line_list, false);
        } else {
            helper.setVisible(R.id.line_list, true);
        }
    }
}
