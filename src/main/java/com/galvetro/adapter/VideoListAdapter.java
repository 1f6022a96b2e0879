/*
 * Binds one video entry into a row: title and publish date, each set to "" when empty, and a
 * thumbnail loaded with Glide into a RoundedImageView.
 */
package com.galvetro.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.bean.VideoEntity;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoEntity.DataBean.DataListBean,BaseViewHolder> {
    public VideoListAdapter(int layoutResId, @Nullable List<VideoEntity.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity.DataBean.DataListBean item) {
        String picUrl = item.getIMGURL();
        String videoTitle =item.getTITLE();
        String time=item.getPUBDATE();

        if (!TextUtils.isEmpty(videoTitle)) {
            helper.setText(R.id.homeListTitle, videoTitle);
        } else {
            helper.setText(R.id.homeListTitle, "");
        }
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.homeListItemTime,time);
        } else {
            helper.setText(R.id.homeListItemTime, "");
        }
        if (!TextUtils.isEmpty(picUrl)) {
            String pics;
            // relative paths are served from the upload server
            if(!picUrl.startsWith("http"))
            {
                pics="http://upload.example/NJ_Upload/"+picUrl;
            }else{
                pics=picUrl;
            }

            // default_pic1 shows while the image loads and again if the load fails. dontAnimate
            // turns off Glide's transition effect.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_pic1)
                    .dontAnimate()
                    .error(R.mipmap.default_pic1);
            Glide.with(mContext).load(pics).apply(requestOptions).into((RoundedImageView) helper.getView(R.id.img_title_video));
        } else {
            // With no URL at all, default_pic1 is loaded directly, so every row ends with some
            // image in place.
            Glide.with(mContext).load(R.mipmap.default_pic1).into((RoundedImageView) helper.getView(R.id.img_title_video));
        }


    }
}
