/*
 * Binds one answer in a question's detail list: the responder's nickname, time, content, location
 * and avatar. The location joins city and district names and is written when at least one is
 * non-empty. The avatar resolves relative paths against the upload host and uses the local avatar
 * icon when the URL is empty, while loading and on failure.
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
import com.galvetro.bean.NoticeDetailEntity;

import java.util.List;

//问题详情列表的适配器
public class NoticeDetailListAdapter extends BaseQuickAdapter<NoticeDetailEntity.DataBean.AnswerListBean,BaseViewHolder> {

    public NoticeDetailListAdapter(int layoutResId, @Nullable List<NoticeDetailEntity.DataBean.AnswerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailEntity.DataBean.AnswerListBean item) {

        String nick=item.getAnswerName();//昵称
        String sayTime=item.getCREATEDATE();//发表时间
        String content=item.getContent();//描述内容
        String city_name=item.getCITYName();//所在城市
        String district=item.getDISTRICTName();//所在区域
        String headImgUrl=item.getHEADIMGURL();//头像信息

        if(!TextUtils.isEmpty(nick)){
            helper.setText(R.id.tv_user_nick,nick);//昵称
        }

        if(!TextUtils.isEmpty(sayTime)){
            helper.setText(R.id.tv_say_date,sayTime);//发表时间
        }

        if(!TextUtils.isEmpty(content)){
            helper.setText(R.id.tv_content,content);//内容
        }

        if(!TextUtils.isEmpty(city_name)||!TextUtils.isEmpty(district)){
            // Null parts become "" before joining, so city "A" with a null district shows "A"
            // rather than "Anull"; an empty-string part adds nothing.
            helper.setText(R.id.tv_location,(city_name==null?"":city_name)+(district==null?"":district));//城市、区域
        }

        if(!TextUtils.isEmpty(headImgUrl)){
            String url=headImgUrl;
            // Any path without "http" in it gets the prefix, e.g. "h.png" becomes the upload host
            // URL ending in "/files/h.png".
            if(!headImgUrl.contains("http")){
                url="http://uploads.example/files/"+headImgUrl;
            }
            RequestOptions options=new RequestOptions()
                    .placeholder(R.mipmap.avatar_icon)
                    .dontAnimate()
                    .error(R.mipmap.avatar_icon);
            Glide.with(mContext).load(url).apply(options).into((RoundedImageView) helper.getView(R.id.img_user_head));
        }else {
            Glide.with(mContext).load(R.mipmap.avatar_icon).into((RoundedImageView) helper.getView(R.id.img_user_head));
        }
    }
}
