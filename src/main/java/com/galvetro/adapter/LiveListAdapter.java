/*
 * Binds a video list entry to a tile with a cover picture and a shortened title. A missing cover
 * loads the local background mipmap; otherwise a relative path gets the upload host prefix and
 * loads with that same background as placeholder.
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
import com.galvetro.alive.bean.VodBean;
import com.galvetro.alive.util.TCUtils;

import java.util.List;

//热门直播列表的适配器
public class LiveListAdapter extends BaseQuickAdapter<VodBean.DataBean.DataListBean,BaseViewHolder> {
    public LiveListAdapter(int layoutResId, @Nullable List<VodBean.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VodBean.DataBean.DataListBean item) {
        String cover_url=item.getCover_url();
        if(TextUtils.isEmpty(cover_url)){
            Glide.with(mContext).load(R.mipmap.zb_bg).into((RoundedImageView)helper.getView(R.id.module_image));
        }else {
            String url=cover_url;
            // Only paths that begin with "http" count as absolute here, e.g. "a.jpg" becomes the
            // upload host URL ending in "/files/a.jpg".
            if(!cover_url.startsWith("http")){
                url="http://uploads.example/files/"+cover_url;
            }
            RequestOptions options=new RequestOptions()
                    .placeholder(R.mipmap.zb_bg);
            Glide.with(mContext).load(url).apply(options).into((RoundedImageView)helper.getView(R.id.module_image));
        }

        String media_name=item.getMedia_name();//标题
        // The title goes through TCUtils.getLimitString with a limit of 10 before display; an
        // empty title leaves the text view untouched.
        if(!TextUtils.isEmpty(media_name))
            helper.setText(R.id.module_name, TCUtils.getLimitString(media_name, 10));
    }
}
