/*
 * Binds collection entries to rows that hold two alternative groups. An entry with an image URL
 * shows the image group with title, date, thumbnail and delete view. An entry without one shows
 * the text-only group, which has its own title, date and delete views. Each bind sets the
 * visibility of both groups, so a recycled row never shows the layout of its earlier entry. Delete
 * views carry the entry's content id as their tag, for the caller's listener.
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
import com.galvetro.bean.CollectListEntity;

import java.util.List;

public class CollectListNewAdapter extends BaseQuickAdapter<CollectListEntity.DataBean.DataListBean, BaseViewHolder> {
    private View.OnClickListener deleteClick;

    public CollectListNewAdapter(int layoutResId, @Nullable List<CollectListEntity.DataBean.DataListBean> data, View.OnClickListener deleteClick) {
        super(layoutResId, data);
        this.deleteClick = deleteClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListEntity.DataBean.DataListBean bean) {
        String IMGURL = bean.getIMGURL();
        String title = bean.getTITLE();
        String createdate = bean.getCREATEDATE();
        // Choosing the group by IMGURL decides which set of view ids the rest of the bind writes
        // to.
        if (!TextUtils.isEmpty(IMGURL)) {
            helper.getView(R.id.group_img_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_news_tittle, title);
            }
            if (!TextUtils.isEmpty(createdate)) {
                helper.setText(R.id.tv_news_time, createdate);
            }
            if (!TextUtils.isEmpty(IMGURL)) {
                // A relative value gets the upload base prepended, for example "x/y.png" becomes
                // the base followed by "x/y.png". Values starting with "http", including "https",
                // are loaded as they are.
                if (!IMGURL.startsWith("http")) {
                    IMGURL = "http://upload.example/files/" + IMGURL;
                }
                // dontAnimate skips the cross-fade, and default_pic1 covers both loading and
                // failure.
                RequestOptions opt = new RequestOptions().placeholder(R.mipmap.default_pic1).dontAnimate()
                        .error(R.mipmap.default_pic1);
                Glide.with(mContext).load(IMGURL).apply(opt)
                        .into((RoundedImageView) helper.getView(R.id.img_title_news));

            } else {
                Glide.with(mContext).load(R.mipmap.default_pic1)
                        .into((RoundedImageView) helper.getView(R.id.img_title_news));
            }

            // Only this group's delete view is tagged here. The other group's delete view is
            // tagged in the text-only branch below.
            if (deleteClick != null) {
                helper.getView(R.id.tv_news_delete).setTag(bean.getCONTENT_ID());
                helper.getView(R.id.tv_news_delete).setOnClickListener(deleteClick);
            }

        } else {
            // Here the text goes into the text-only group's separate "_new" views, not those of
            // the image group.
            helper.getView(R.id.group_img_view).setVisibility(View.GONE);
            helper.getView(R.id.group_noImg_view).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_news_tittle_new, title);
            }
            if (!TextUtils.isEmpty(createdate)) {
                helper.setText(R.id.tv_news_time_new, createdate);
            }
            // Without a listener, taps on this delete view do nothing new, though a recycled row
            // may keep a tag and handler from an earlier bind.
            if (deleteClick != null) {
                helper.getView(R.id.tv_news_delete_new).setTag(bean.getCONTENT_ID());
                helper.getView(R.id.tv_news_delete_new).setOnClickListener(deleteClick);
            }

        }

    }

}
