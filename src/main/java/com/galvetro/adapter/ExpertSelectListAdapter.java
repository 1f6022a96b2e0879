/*
 * Binds one expert row in the expert selection list: name, avatar, an online status label with a
 * background color, answer count, title and post name. A relative avatar path is joined to a fixed
 * upload base URL. The online label has two states, and its text and color are written on every
 * bind.
 */
package com.galvetro.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvetro.R;
import com.galvetro.bean.ExpertEntity;

import java.util.List;

/**
 *
 * 项目名:njtg
 * 包名: com.galvetro.adapter
 */
public class ExpertSelectListAdapter extends BaseQuickAdapter<ExpertEntity.DataBean.ExpertListBean, BaseViewHolder> {

    public ExpertSelectListAdapter(int layoutResId, @Nullable List<ExpertEntity.DataBean.ExpertListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertEntity.DataBean.ExpertListBean item) {
        //icon
        String imgurl = item.getIMGURL();
        //name
        String name = item.getNAME();
        //group_online or group_leave
        String isonline = item.getISONLINE();
        //回答数量
        String answercount = String.valueOf(item.getAnswerSum());
        //标签
        String categoryName = item.getTITLE();
        // 专家标签
        String expertTitle = item.getPostName();

        // The name is set only when non-empty, so a reused row with no name keeps its earlier
        // text.
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.tvExpertName, name);
        }

        // With an empty image path the default avatar is shown.
        if (!TextUtils.isEmpty(imgurl)) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.avatar_icon).dontAnimate().error(R.mipmap.avatar_icon);
            String url = "";
            // A path is taken as relative when it does not contain "http" anywhere. For example,
            // "x.png" gets the base URL prepended, while a full URL is used unchanged.
            if (!imgurl.contains("http")) {
                url = "http://upload.agri-service.example/NJ_Upload/" + imgurl;
            } else {
                url = imgurl;
            }
            Glide.with(mContext).load(url).apply(options).into((RoundedImageView) helper.getView(R.id.img_expert_head));
        } else {
            RoundedImageView head = helper.getView(R.id.img_expert_head);
            // Clearing cancels any Glide request still pending on this reused view. Without it, an
            // earlier row's load could finish later and replace the default avatar set on the next
            // line.
            Glide.with(mContext).clear(head);
            head.setImageResource(R.mipmap.avatar_icon);
        }

        // Only "N", "" or null give the gray offline label. Any other value, such as "Y" or "X",
        // gives the green online label.
        if (!TextUtils.isEmpty(isonline)) {
            if (TextUtils.equals("N", isonline)) {
                helper.setText(R.id.tvOnLine, "离线");
                helper.setBackgroundColor(R.id.tvOnLine, Color.parseColor("#808080"));
            } else {
                helper.setText(R.id.tvOnLine, "在线");
                helper.setBackgroundColor(R.id.tvOnLine, Color.parseColor("#00BC5E"));
            }

        } else {
            helper.setText(R.id.tvOnLine, "离线");
            helper.setBackgroundColor(R.id.tvOnLine, Color.parseColor("#808080"));
        }

        helper.setText(R.id.tvAnswerCount, "回答 " + answercount + " 个");

        // Title and post name are written only when non-empty, so on a reused row an empty value
        // leaves the earlier text in place.
        if (!TextUtils.isEmpty(categoryName)) {
            helper.setText(R.id.tvTitle, categoryName);
        }

        if (!TextUtils.isEmpty(expertTitle)) {
            helper.setText(R.id.tvPostName, expertTitle);
        }


    }


}
